/*
 * Checks the onboarding questionnaire, the daily plan timeline, opening an article, and deep-link
 * routing. Screens are driven under Robolectric and checked against records on the test server.
 * texts flattens every shown TextView under a view into one pipe-separated string, and the screen
 * checks and cell lookups match titles against it. cell finds a plan row by its text, then
 * descends with tagged to the view that carries its HomeItem tag: that view takes clicks, and its
 * id shows the cell type. coldStart resets the static MainFragment.fragment and drains the
 * application's started-activity queue before each launch, so each route reads only the intent it
 * produced.
 */
package com.solbefen.bwom.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.knowledge.KnowledgeActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.MainFragment;
import com.solbefen.bwom.presentation.main.deeplinks.Navigation;
import com.solbefen.bwom.presentation.main.router.Router;
import com.solbefen.bwom.presentation.register.RegisterActivity;
import com.solbefen.bwom.presentation.test.InitialTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The 4000dp height lets the plan list lay out many rows at once, which matters because cell only
 * searches children currently attached to the RecyclerView.
 */
@Config(qualifiers = "w411dp-h4000dp")
public class PlanTest extends AppTestCase {

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Each text is followed by '|', so the texts of neighbouring views cannot run together
        // into a false match. TextViews that are not shown are left out, but group children are
        // still visited.
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static RecyclerView plan(Activity main) {
        return main.findViewById(R.id.custom_plan_recycler);
    }

    /** The cell (the view tagged with its HomeItem) whose text holds the given title. */
    private static View cell(RecyclerView list, String title) {
        // Only attached children are searched, so a row scrolled out of layout gives null, just as
        // a missing title does.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title)) return tagged(list.getChildAt(i));
        return null;
    }

    private static View tagged(View v) {
        // A tagged view is returned before its children are searched, so the outermost tagged view
        // wins.
        if (v.getTag() instanceof HomeItem) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tagged(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private Activity mainWithPlan() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screen(main).contains("Kegel basics"));
        return main;
    }

    @Test
    public void questionnaireAnsweredPageByPageLeadsToRegister() throws Exception {
        Activity intro = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // Advancing the main looper by 1600 ms lets the intro's delayed step run. StartTest shows
        // the intro buttons become visible only after that delay.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        intro.findViewById(R.id.new_to_bwom).performClick();
        // The questionnaire is started for a result, so its intent is taken from the for-result
        // queue and not from getNextStartedActivity.
        Intent started = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals(InitialTestActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<InitialTestActivity> controller = Robolectric.buildActivity(InitialTestActivity.class, started).setup();
        String[] questions = {"Which stage of life", "Do you leak", "rush to the toilet", "pain or discomfort", "train your pelvic floor"};
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.question_text)).getText().toString().contains(questions[0]));
        // recreate replaces the activity instance, so the loop fetches controller.get() on every
        // turn instead of keeping the first one.
        controller.recreate(); // turning the phone keeps the test on screen
        for (String question : questions) {
            Activity test = controller.get();
            // The questions must appear in the order of the array, one page per turn.
            waitFor(() -> ((TextView) test.findViewById(R.id.question_text)).getText().toString().contains(question));
            RecyclerView options = test.findViewById(R.id.responses_list);
            // The first option is always chosen, and the click goes to the container inside the
            // cell, which is the view that handles selection.
            options.getChildAt(0).findViewById(R.id.initial_test_cell_container).performClick();
            test.findViewById(R.id.next_finish_button).performClick();
        }
        // peek leaves the intent queued, so the assertion below can still take it with
        // getNextStartedActivityForResult.
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivityForResult() != null);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void dailyPlanShowsTheServerTimelineChangesDayAndMarksACompletedItemDone() throws Exception {
        signIn(newEmail(), "secret1");
        Activity main = mainWithPlan();
        String shown = screen(main);
        for (String title : new String[]{"Welcome, Ana!", "Kegel basics", "What is the pelvic floor?", "A hammock of muscles"})
            assertTrue(shown, shown.contains(title));

        // reaching the end of the day (app bar collapsed, last cell visible) pages in the next day
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        // Both titles show up only after the next day has been paged in below the current one.
        waitFor(() -> screen(main).contains("Drink water regularly") && screen(main).contains("Bridge with squeeze"));

        // Counting first lets the event this tap causes be found by index: get(before) is the
        // first record added afterwards.
        int before = server.records("events").size();
        View curiosity = cell(plan(main), "A hammock of muscles");
        curiosity.performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(KnowledgeActivity.class.getName(), detail.getComponent().getClassName());
        Activity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, detail).setup().get();
        // opening the item completes it: EventController.sendEvent tells the server
        waitFor(() -> server.records("events").size() > before);
        String sent = server.records("events").get(before).toString();
        assertTrue(sent, sent.contains("\"event\":\"curiosity_read\"") && sent.contains("\"item_id\":\"c-hammock\""));
        knowledge.onBackPressed();
        // The test hands RESULT_OK back to main by hand, as if the detail screen had finished. The
        // plan then refreshes the cell.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, null);
        // The cell is looked up again on every poll because a refresh can bind the row to a
        // different view.
        waitFor(() -> cell(plan(main), "A hammock of muscles") != null
                && ((HomeItem) cell(plan(main), "A hammock of muscles").getTag()).getCuriosity().isCompleted());
        // A completed curiosity is shown with the evaluation cell, so its tagged view's id changes
        // to that layout id.
        assertEquals(R.id.my_plan_article_evaluation, cell(plan(main), "A hammock of muscles").getId());
    }

    @Test
    public void articleCellOpensKnowledgeWithContentFetchedByUrl() throws Exception {
        signIn(newEmail(), "secret1");
        Activity main = mainWithPlan();
        cell(plan(main), "What is the pelvic floor?").performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, detail).setup().get();
        WebView web = knowledge.findViewById(R.id.knoledge_webView);
        // The article is loaded as data with a base URL, not by URL, so the shadow's last
        // loadDataWithBaseURL call carries the fetched HTML.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Your pelvic floor is a layer of muscles"));
        assertEquals("What is the pelvic floor?", ((TextView) knowledge.findViewById(R.id.knowledge_title)).getText().toString());
        assertEquals("3 min", ((TextView) knowledge.findViewById(R.id.knowledge_read_time)).getText().toString());
        // Opening an article also sends an event naming its item id, just as opening a curiosity
        // does.
        waitFor(() -> server.records("events").toString().contains("\"item_id\":\"k-pelvic-floor\""));
    }

    private static Intent link(String uri) {
        // No target class is set, so the intent only carries the action and the parsed URI for
        // routing.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** A deep link taken by the launcher activity as Android hands it over on a cold start. */
    private static Activity coldStart(Intent intent) throws Exception {
        // Clearing the static fragment means no MainActivity counts as alive. routerBranches shows
        // that a live one makes the router select a tab instead of starting MainActivity.
        MainFragment.fragment = null;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity initial = Robolectric.buildActivity(InitialActivity.class, intent).setup().get();
        // The launcher activity finishes after forwarding the link, so waiting for that ensures
        // the forwarded intent has been queued.
        waitFor(initial::isFinishing);
        return initial;
    }

    @Test
    public void eachDeepLinkOpensItsScreenForALoggedInUser() throws Exception {
        signIn(newEmail(), "secret1");
        // Each row holds the link path, the expected NAVIGATION_PATH extra, and the expected
        // NAVIGATION_PARAM extra. Its last field says what MainActivity must show: "plan" for the
        // loaded timeline, "goals" for the selected header button, "tabN" for tab N, or else the
        // simple name of the activity it must start.
        String[][] routes = {
                {"timeline", null, null, "plan"},
                {"timeline/exercice/kegel-basics", "TIMELINE_EXERCISE", "kegel-basics", "ExerciseDetailActivity"},
                {"timeline/blog/k-pelvic-floor", "TIMELINE_BLOG", "k-pelvic-floor", "KnowledgeActivity"},
                {"timeline/curiosity/c-hammock", "TIMELINE_CURIOSITY", "c-hammock", "KnowledgeActivity"},
                {"timeline/habit/h-water", "TIMELINE_HABIT", "h-water", "plan"},
                {"objectives", "OBJECTIVES", null, "goals"},
                {"foryou", "FORYOU", null, "tab2"},
                {"foryou/product/p1", "FORYOU_PRODUCT", "p1", "tab2"},
                {"mycoach", "MYCOACH", null, "tab3"},
                {"profile", "PROFILE", null, "ProfileActivity"},
                {"nextsession", "NEXTSESSION", null, "ProgramSessionActivity"},
                {"youvsothers", "YOUVSOTHERS", null, "CompareActivity"},
                {"calendar", "CALENDAR", null, "tab1"},
                {"calendar/newnote", "CALENDAR_NEWNOTE", null, "tab1"},
                {"calendar/newnote/exercise", "CALENDAR_NEWNOTE_EXERCISE", null, "tab1"},
                {"calendar/newnote/bathroom", "CALENDAR_NEWNOTE_BATHROOM", null, "tab1"},
                {"calendar/newnote/urine_leak", "CALENDAR_NEWNOTE_URINELEAK", null, "tab1"},
                {"calendar/newnote/sex", "CALENDAR_NEWNOTE_SEX", null, "tab1"},
                {"alliance/PARTNER1", "ALLIANCE", "PARTNER1", "AllianceActivity"}};
        for (String[] r : routes) {
            // The forwarded intent is read from the shadow of the InitialActivity that coldStart
            // returns.
            Intent toMain = shadowOf(coldStart(link("bwom://" + r[0]))).getNextStartedActivity();
            // The path is the assertion message, so a failure names the route it came from.
            assertEquals(r[0], MainActivity.class.getName(), toMain.getComponent().getClassName());
            assertEquals(r[0], r[1], toMain.getStringExtra(Navigation.NAVIGATION_PATH));
            assertEquals(r[0], r[2], toMain.getStringExtra(Navigation.NAVIGATION_PARAM));

            Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            TabLayout tabs = main.findViewById(R.id.tab_layout_plan);
            if (r[3].equals("plan")) waitFor(() -> screen(main).contains("Kegel basics"));
            else if (r[3].equals("goals")) waitFor(() -> main.findViewById(R.id.header_right_button).isSelected());
            else if (r[3].startsWith("tab")) waitFor(() -> tabs.getSelectedTabPosition() == r[3].charAt(3) - '0');
            else waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                    && shadowOf(main).peekNextStartedActivity().getComponent().getClassName().endsWith("." + r[3]));
        }

        // an intent that is no deep link (not a VIEW) falls back to the intro buttons
        Activity initial = coldStart(new Intent(Intent.ACTION_SEND, Uri.parse("bwom://timeline")));
        // A non-VIEW intent leaves the intro's buttons visible and forwards nothing.
        assertEquals(View.VISIBLE, initial.findViewById(R.id.tutorialButtonsContainer).getVisibility());
        assertNull(shadowOf(initial).getNextStartedActivity());
    }

    @Test
    public void routerBranches() throws Exception {
        // With the static fragment cleared, every case below must start MainActivity instead of
        // switching a tab.
        MainFragment.fragment = null;
        // Only onCreate is run, which is enough for the activity to serve as the context the
        // Router starts activities from.
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).create().get();
        Router router = new Router(activity, new Navigation());
        // Each case is a URI, then null if nothing must start or "" if MainActivity must start,
        // then the expected path and param extras. The query string is ignored, so
        // foryou/x/7?utm_source=mail gives FORYOU_PRODUCT with param 7. The second segment is not
        // checked for foryou or calendar, so x works there. A trailing slash after
        // calendar/newnote starts nothing, while calendar/newnote without it does. An alliance
        // link with no code passes "" as its param.
        String[][] cases = {
                {"bwom://", "", null, null}, {"bwom://timeline", "", null, null},
                {"bwom://timeline/blog", "", "TIMELINE_BLOG", null}, {"bwom://timeline/other/9", null},
                {"bwom://foryou/x/7?utm_source=mail", "", "FORYOU_PRODUCT", "7"}, {"bwom://foryou/x", "", "FORYOU_PRODUCT", null},
                {"bwom://calendar/x/sex", "", "CALENDAR_NEWNOTE_SEX", null}, {"bwom://calendar/newnote", "", "CALENDAR_NEWNOTE", null},
                {"bwom://calendar/newnote/", null},
                {"bwom://calendar/x/y/", null}, {"bwom://alliance", "", "ALLIANCE", ""}, {"bwom://nowhere/1", null}};
        for (String[] c : cases) {
            router.dispatchIntent(link(c[0]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (c[1] == null) {
                assertNull(c[0], started);
                continue;
            }
            // The null check lets a case that started nothing fail with its URI as the message,
            // instead of throwing on getComponent.
            assertEquals(c[0], MainActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
            assertEquals(c[0], c[2], started.getStringExtra(Navigation.NAVIGATION_PATH));
            assertEquals(c[0], c[3], started.getStringExtra(Navigation.NAVIGATION_PARAM));
        }
        // An intent with no data must make dispatchIntent throw IllegalArgumentException. Reaching
        // the AssertionError line means it did not.
        try {
            router.dispatchIntent(new Intent(Intent.ACTION_VIEW));
            throw new AssertionError("no data accepted");
        } catch (IllegalArgumentException expected) {
        }

        // with Main alive, a tab link selects the tab there and starts nothing
        signIn(newEmail(), "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        router.dispatchIntent(link("bwom://mycoach"));
        // The expected index comes from MainFragment.TAB_COACH_INDEX, so the check follows that
        // constant rather than a hard-coded number.
        assertEquals(MainFragment.TAB_COACH_INDEX, ((TabLayout) main.findViewById(R.id.tab_layout_plan)).getSelectedTabPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
