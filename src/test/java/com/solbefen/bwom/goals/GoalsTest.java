/*
 * Walks the goals list on the main screen: listing with progress, pausing and reactivating a goal
 * through its option dialog, and the goal detail's second tab. It then follows the purchase screen
 * to a pending test and opens ObjectivesActivity. texts, screen and await are shared with
 * ExerciseTest. They flatten the shown TextViews of a view tree, each followed by "|", so
 * assertions can match runs of neighbouring texts such as "title|4 weeks|2 exercises|".
 */
package com.solbefen.bwom.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;
import com.solbefen.bwom.presentation.objectives.ObjectiveDetailActivity;
import com.solbefen.bwom.presentation.objectives.ObjectivePurchaseActivity;
import com.solbefen.bwom.presentation.objectives.ObjectivesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class GoalsTest extends AppTestCase {

    /**
     * Depth-first, parents before children. A TextView counts only if it and all its ancestors are
     * visible, and groups are always searched.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void await(Activity a, String text) throws Exception {
        waitFor(() -> screen(a).contains(text));
    }

    /** The list row whose text holds the goal's title. */
    private static View row(RecyclerView list, String title) {
        // Only laid-out children are searched, so a row scrolled out of view is not found and an
        // AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        throw new AssertionError("no goal " + title);
    }

    private static View card(RecyclerView list, String title) {
        return row(list, title).findViewById(R.id.cell_objective_card);
    }

    private static boolean showsProgress(RecyclerView list, String title) {
        View progress = row(list, title).findViewById(R.id.cell_objective_progress);
        // A goal shows progress only if the progress area is shown and its weeks container holds
        // at least one week view.
        return progress.isShown() && ((ViewGroup) progress.findViewById(R.id.cell_objective_progress_weeks_container)).getChildCount() > 0;
    }

    /**
     * The first option of the latest dialog is used both to pause and to reactivate a goal.
     */
    private static void chooseFirstOption() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_icon_options_container)).getChildAt(0).performClick();
    }

    @Test
    public void goalsAreListedWithProgressShowTheirDetailActivateAndLeadToTheirTest() throws Exception {
        signIn(newEmail(), "secret1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After this tap the plan recycler lists the goals, awaited by their section title.
        main.findViewById(R.id.header_right_button).performClick();
        RecyclerView list = main.findViewById(R.id.custom_plan_recycler);
        await(main, "Intimate wellbeing");
        String shown = screen(main);
        assertTrue(shown, shown.contains("Strengthen your pelvic floor") && shown.contains("Bladder control"));
        assertTrue(showsProgress(list, "Strengthen your pelvic floor"));
        assertTrue(!showsProgress(list, "Bladder control"));

        // pause the free goal, then activate it again: each time the list is reloaded from the server
        card(list, "Strengthen your pelvic floor").performClick();
        chooseFirstOption();
        // A paused row shows title, weeks, exercise count and then the play label, which confirms
        // the pause took effect.
        String paused = "Strengthen your pelvic floor|4 weeks|2 exercises|" + main.getString(R.string.custom_plan_objective_detail_play_objective);
        await(main, paused);
        assertTrue(!showsProgress(list, "Strengthen your pelvic floor"));
        card(list, "Strengthen your pelvic floor").performClick();
        chooseFirstOption();
        // Waiting for the paused text to disappear confirms the list was reloaded after
        // reactivation.
        waitFor(() -> !screen(main).contains(paused) && screen(main).contains("Intimate wellbeing"));
        assertTrue(showsProgress(list, "Strengthen your pelvic floor"));

        // the goal's detail: exercises, habits and curiosities on its second tab
        Activity detail = Robolectric.buildActivity(ObjectiveDetailActivity.class,
                ObjectiveDetailActivity.makeIntent(main, "strength")).setup().get();
        assertTrue(screen(detail).contains("Strengthen your pelvic floor"));
        detail.findViewById(R.id.objective_detail_tab_right).performClick();
        // The second tab must hold five rows, matching the five titles checked below.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.objective_detail_list)).getChildCount() == 5);
        shown = screen(detail);
        for (String title : new String[]{"Kegel basics", "Bridge with squeeze", "Drink water regularly", "Squeeze before you lift", "A hammock of muscles"})
            assertTrue(shown, shown.contains(title));

        // a goal with a pending test offers the test first
        card(list, "Bladder control").performClick();
        // A goal with a pending test opens the purchase screen for a result instead of the detail.
        Intent purchase = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ObjectivePurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        Activity offer = Robolectric.buildActivity(ObjectivePurchaseActivity.class, purchase).setup().get();
        View chat = offer.findViewById(R.id.objective_detail_chat_container);
        assertTrue(chat.isShown());
        chat.performClick();
        Intent test = shadowOf(offer).getNextStartedActivityForResult().intent;
        assertEquals(MyCoachActivity.class.getName(), test.getComponent().getClassName());
        // The test activity's extras must name the test "pelvic_check".
        assertTrue(String.valueOf(test.getExtras()), String.valueOf(test.getExtras()).contains("pelvic_check"));

        // ObjectivesActivity, which nothing starts, is declared and lists the same goals
        Intent intent = ObjectivesActivity.makeIntent(main);
        // resolveActivity returns non-null only if the activity is declared in the manifest.
        assertTrue(main.getPackageManager().resolveActivity(intent, 0) != null);
        Activity objectives = Robolectric.buildActivity(ObjectivesActivity.class, intent).setup().get();
        await(objectives, "Intimate wellbeing");
        assertTrue(screen(objectives).contains("Strengthen your pelvic floor|4 weeks|2 exercises|Pause goal|Bladder control"));

        // pausing from the detail shows play and keeps its second tab's five items
        detail.findViewById(R.id.objective_detail_play_pause_button).performClick();
        chooseFirstOption();
        await(detail, detail.getString(R.string.custom_plan_objective_detail_play_objective));
        // After the pause, the second tab's adapter still holds all five items.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.objective_detail_list)).getAdapter().getItemCount());
    }
}
