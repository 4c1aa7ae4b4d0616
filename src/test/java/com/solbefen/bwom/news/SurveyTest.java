/*
 * Walks the coach tab of MainActivity through a run of surveys served by the test server, then
 * checks the stored history. The run has a start answer, a number answer given first as a bad
 * value, a yes/no answer, and a date answer given first as a past date. first is a depth-first
 * search over the view tree that returns the first match that is also shown. find and tap build on
 * first to locate a TextView by id and exact text. coachTab builds a fresh MainActivity and
 * selects tab index 3, and history turns the SurveyAdapter's questions into id=response pairs.
 */
package com.solbefen.bwom.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.solbefen.bwom.*;
import com.solbefen.bwom.newCode.domain.entities.Survey;
import com.solbefen.bwom.presentation.adapters.SurveyAdapter;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

public class SurveyTest extends AppTestCase {

    /** The first shown view under root that matches. */
    static View first(View root, Predicate<View> match) {
        // The parent is tested before its children, so the outermost shown match wins. A match
        // that is not shown is skipped, but its children are still searched.
        if (match.test(root) && root.isShown()) return root;
        // For a view that is not a ViewGroup the loop condition fails at once, so leaves cost no
        // iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View root, int id, String text) {
        // The && makes the TextView cast run only for views whose id matched, so every view with
        // that id must be a TextView or the cast throws.
        return root == null ? null : first(root, v -> v.getId() == id && ((TextView) v).getText().toString().equals(text));
    }

    /** Waits for the text to show, then taps it. */
    static void tap(View root, int id, String text) throws Exception {
        // find runs once inside the wait and again for the click, so the view must still be
        // present after the wait ends.
        waitFor(() -> find(root, id, text) != null);
        find(root, id, text).performClick();
    }

    private static ActivityController<MainActivity> coachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout_plan)).getTabAt(3).select();
        return controller;
    }

    private static String history(MainActivity main) {
        List<String> history = new ArrayList<>();
        for (Survey q : ((SurveyAdapter) ((RecyclerView) main.findViewById(R.id.my_coach_list)).getAdapter()).getQuestions())
            history.add(q.getQuestionId() + "=" + q.responseText());
        return history.toString();
    }

    private static String error() throws Exception {
        // The condition already holds, so this is a single pass of waitFor before the newest alert
        // dialog is read.
        waitFor(() -> true);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Picks the day so many days from now in the date field's picker. */
    private static String pick(EditText field, int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls month and year as needed, so passing -2 on the first of a month gives
        // a day in the previous month.
        day.add(Calendar.DAY_OF_MONTH, days);
        field.performClick();
        // This cast relies on the tap on the field having just opened a DatePickerDialog as the
        // newest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Returns the chosen day in dd/MM/yyyy form, which is how the test later expects the date
        // answer to appear in the history.
        return new SimpleDateFormat("dd/MM/yyyy").format(day.getTime());
    }

    @Test
    public void coachTabRunsTheSurveysAndShowsTheirHistory() throws Exception {
        signIn(newEmail(), "secret1");
        MainActivity main = coachTab().get();
        View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, R.id.coach_answer_text, "Yes, let's start") != null);
        // Records only the start position of each inserted range. The observer is added once the
        // first question is shown, so a start of 1 means the second row was appended.
        List<Integer> inserted = new ArrayList<>();
        ((RecyclerView) main.findViewById(R.id.my_coach_list)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { inserted.add(start); }
        });
        tap(screen, R.id.coach_answer_text, "Yes, let's start");
        EditText field = main.findViewById(R.id.my_coach_response_edittext);
        // The hint tells which answer type the open question expects, so matching it against the
        // number string shows that the age question has arrived.
        waitFor(() -> field.isShown() && field.getHint().toString().equals(main.getString(R.string.survey_response_type_number)));
        assertEquals("[1]", inserted.toString()); // the next question is added to the list, not changed in it
        field.setText("ten");
        // onEditorAction with action code 0 submits the typed text, as the keyboard's action key
        // would.
        field.onEditorAction(0);
        assertEquals("Value is not a number", error());
        field.setText("34");
        field.onEditorAction(0);
        // Once 34 is accepted, the next question offers tappable answers, and "No" is one of them.
        tap(screen, R.id.coach_answer_text, "No");
        waitFor(() -> field.getHint().toString().equals(main.getString(R.string.survey_response_type_date)));
        pick(field, -2);
        assertEquals("Date is in the past", error());
        String visit = pick(field, 10);
        // A valid date ends the run, and the main container switches to MyPlanFragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MyPlanFragment);

        // A second MainActivity rebuilds the coach tab from scratch, so the history compared below
        // is loaded again and not carried over from the first screen.
        ActivityController<MainActivity> back = coachTab();
        MainActivity again = back.get();
        waitFor(() -> find(again.getWindow().getDecorView(), R.id.coach_question, "Great, your goals are ready.") != null);
        String expected = "[demo01.start=Yes, let's start, demo01.age=34, demo02.test_finished=null, screening01.leaks=No, "
                + "screening01.next_visit=" + visit + ", screening02.finished=null]";
        assertEquals(expected, history(again));

        // leaving the app and coming back loads the history again, in place of the one shown
        back.pause().stop().restart().start().resume();
        // The latest dialog must be dismissed before the list is read again, and the comparison
        // below uses the same expected string.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(expected, history(again));
    }
}
