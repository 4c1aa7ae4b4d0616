/*
 * Follows an exploration from its plan cell through a two-step survey to a result screen that the
 * answers decide. It then checks that a server failure, while answering or while loading, shows
 * the generic error and leaves no progress dialog showing. tap, find and first come from
 * SurveyTest. A new user is signed in before each further run.
 */
package com.solbefen.bwom.news;

import static com.solbefen.bwom.news.SurveyTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solbefen.bwom.*;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.enums.ExerciseType;
import com.solbefen.bwom.presentation.exploration.view.ExplorationDetailActivity;
import com.solbefen.bwom.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

public class ExplorationTest extends AppTestCase {

    /**
     * Matches plan cells whose tag is a HomeItem of type EXPLORATION.
     */
    private static final Predicate<View> EXPLORATION_CELL =
            v -> v.getTag() instanceof HomeItem && ((HomeItem) v.getTag()).getType() == ExerciseType.EXPLORATION;

    private static Intent next(Activity activity) throws Exception {
        // peekNextStartedActivity waits without taking the intent, which is then taken once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Activity open(Intent intent, String steps) throws Exception {
        ExplorationDetailActivity detail = Robolectric.buildActivity(ExplorationDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.exploration_survey_list);
        // Rows load asynchronously, so the step label is checked only after the list has children.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(steps, ((TextView) detail.findViewById(R.id.exploration_steps)).getText().toString());
        return detail;
    }

    /** Step 1 is answered by tapping, step 2 by ticking and pressing next; returns the screen that opens. */
    private static String answer(Intent cell, String lift, String pain, String noticed) throws Exception {
        Activity first = open(cell, "Step 1 of 2");
        View step1 = first.findViewById(R.id.exploration_survey_list);
        // Step 1 takes two taps, one per question.
        tap(step1, R.id.exploration_answer_text, lift);
        tap(step1, R.id.exploration_answer_text, pain);
        Activity step2 = open(next(first), "Step 2 of 2");
        ((View) find(step2.findViewById(R.id.exploration_survey_list), R.id.exploration_answer_check_text, noticed).getParent()).performClick();
        step2.findViewById(R.id.exploration_next_button).performClick();
        // Only the last segment of the short class name is kept. For example,
        // ".presentation.x.ExplorationResultOkActivity" becomes "ExplorationResultOkActivity".
        return next(step2).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void explorationCellOpensItsStepsAndTheAnswersDecideTheResult() throws Exception {
        signIn(newEmail(), "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView plan = main.findViewById(R.id.custom_plan_recycler);
        waitFor(() -> { // scrolling down loads the next days of the plan
            // Each poll scrolls 150 px further until an exploration cell is laid out.
            if (first(plan, EXPLORATION_CELL) == null) plan.scrollBy(0, 150);
            return first(plan, EXPLORATION_CELL) != null;
        });
        first(plan, EXPLORATION_CELL).performClick();
        Intent intent = next(main);
        Activity detail = open(intent, "Step 1 of 2");
        assertEquals("Get to know your body", ((TextView) detail.findViewById(R.id.exploration_title_head)).getText().toString());
        assertNotNull(find(detail.findViewById(R.id.exploration_survey_list), R.id.exploration_simple_question, "When you squeezed, could you feel your pelvic floor lift?"));

        // These answers lead to the OK result, while the next set leads to the doctor result.
        assertEquals("ExplorationResultOkActivity", answer(intent, "Yes, clearly", "No", "Nothing unusual"));
        signIn(newEmail(), "secret1");
        assertEquals("ExplorationResultDoctorActivity", answer(intent, "Only a little", "Yes", "A bulge or lump"));

        // the server failing, on sending an answer and on loading: the error shows and the screen is freed
        signIn(newEmail(), "secret1");
        Activity failing = open(intent, "Step 1 of 2");
        // The token expires after the screen has loaded, so the first failure comes from sending
        // an answer.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.solbefen.womalaandroid", 0).edit()
                .putString("access_token", "Bearer expired").commit();
        tap(failing.findViewById(R.id.exploration_survey_list), R.id.exploration_answer_text, "Yes, clearly");
        waitFor(() -> failedAndFree(failing));
        // The first error is dismissed, so the check after reloading sees a newly shown dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // A freshly built detail loads with the expired token. The check reuses failing only for
        // its string resource.
        Robolectric.buildActivity(ExplorationDetailActivity.class, intent).setup();
        waitFor(() -> failedAndFree(failing));
    }

    /** The latest dialog is the generic error, and no progress dialog is left showing. */
    private static boolean failedAndFree(Activity a) {
        // The message must equal the generic API error, and any ProgressDialog still showing makes
        // the check false.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().equals(a.getString(R.string.api_generic_error))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }
}
