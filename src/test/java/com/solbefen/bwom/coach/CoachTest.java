/*
 * Tests the coach conversation end to end and the question rule of CoachController directly. The
 * helpers lay a view out on a 1080 by 20000 pixel area and gather the visible TextViews
 * depth-first; texts, option and type build on that to read the chat, find an answer button by its
 * label and answer through the input field. The first test follows a goal from Main into the coach
 * conversation and back, the second checks that three screens resolve from their intents and open,
 * and the third calls CoachController with no UI at all.
 */
package com.solbefen.bwom.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.CoachController;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.presentation.comment.CommentActivity;
import com.solbefen.bwom.presentation.conversation.ConversationFaqActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.medicaltest.MedicalTestActivity;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;
import com.solbefen.bwom.presentation.objectives.ObjectivePurchaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoachTest extends AppTestCase {

    /** Lays the view out on a tall screen and collects the visible TextViews under it. */
    static List<TextView> shown(View v) {
        // A measure and layout pass with exact sizes fixes the views' bounds before collecting;
        // the 20000 px height gives a long conversation room for its rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        List<TextView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        // A TextView is added before anything beneath it; isShown also checks the parents, so text
        // under a hidden parent is skipped.
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Returns the text of each shown TextView in tree order; every call lays the view out again.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : shown(v)) out.add(t.getText().toString());
        return out;
    }

    private static View list(Activity a) {
        // The list and field ids in these helpers come from the com.solbefen.womalaandroid R
        // class, not from the R the rest of the file uses.
        return a.findViewById(com.solbefen.womalaandroid.R.id.my_coach_list);
    }

    private static TextView option(Activity a, String label) {
        // Returns the first shown answer text with exactly that label, or null while no such
        // option is on screen, which lets waitFor poll for it.
        for (TextView t : shown(list(a))) if (t.getId() == R.id.coach_answer_text && t.getText().toString().equals(label)) return t;
        return null;
    }

    private static void type(Activity a, String text) {
        EditText field = a.findViewById(com.solbefen.womalaandroid.R.id.my_coach_response_edittext);
        // Fails at once if the text field is hidden, as it is while answer options are offered.
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(text);
        // The done editor action submits the typed answer, as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void coachConversationOpensFromAGoalWithoutTestAndIsAnsweredOnTheServer() throws Exception {
        signIn(newEmail(), "secret1");
        // Main's coach tab opens the coach screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 must show the coach tab title and the coach's greeting.
        main.getMainFragment().selectTab(3);
        waitFor(() -> texts(main.findViewById(R.id.main_container)).containsAll(Arrays.asList(
                main.getString(R.string.custom_plan_tab_my_coach), "Hi! I'm your coach. Shall we get to know each other?")));

        // A goal without a test of its own offers the coach conversation in its chat, which fetches it from the server.
        waitFor(ObjectivesController.getObjectives(main, true)::isCompleted);
        // Built only after the objectives reload has finished, so the screen has the "intimacy"
        // goal's data.
        Activity goal = Robolectric.buildActivity(ObjectivePurchaseActivity.class, ObjectivePurchaseActivity.makeIntent(main, "intimacy")).setup().get();
        View chat = goal.findViewById(R.id.objective_detail_chat_container);
        // The chat entry shows while the goal has no test of its own.
        assertTrue(chat.isShown());
        chat.performClick();
        Intent intent = shadowOf(goal).getNextStartedActivity();
        Activity coach = Robolectric.buildActivity(MyCoachActivity.class, intent).setup().get();
        waitFor(() -> texts(list(coach)).contains("Hello! I'm your coach. In a few words, what would you like to improve?"));
        // Each answer is typed only after waitFor has seen the question it answers, so the input
        // never runs ahead of the server's next page.
        type(coach, "Fewer leaks");
        waitFor(() -> texts(list(coach)).contains("When did your last period start?"));
        assertTrue(texts(list(coach)).contains("Fewer leaks"));
        type(coach, "05/03/2020");
        waitFor(() -> texts(list(coach)).contains("At what time of day would you like to practise?"));
        type(coach, "14:30");
        waitFor(() -> option(coach, "Worried") != null);
        // While options are offered, the text field is gone from the layout.
        assertEquals(View.GONE, coach.findViewById(com.solbefen.womalaandroid.R.id.my_coach_response_edittext).getVisibility());
        option(coach, "Worried").performClick();
        waitFor(() -> option(coach, "Not now") != null);
        option(coach, "Not now").performClick();
        // The end page's action "timeline" closes the screen with the timeline result.
        waitFor(coach::isFinishing);
        assertEquals(2222, shadowOf(coach).getResultCode());

        // Opened again, the goal's test is completed and it offers its buy button.
        waitFor(ObjectivesController.getObjectives(main, true)::isCompleted);
        // The objectives are reloaded first, so the goal's test now shows as completed.
        Activity again = Robolectric.buildActivity(ObjectivePurchaseActivity.class, ObjectivePurchaseActivity.makeIntent(main, "intimacy")).setup().get();
        assertTrue(again.findViewById(R.id.objective_detail_buy_button).isShown());
        // With the test done, the buy button shows and the chat entry is hidden.
        assertFalse(again.findViewById(R.id.objective_detail_chat_container).isShown());
    }

    @Test
    public void faqCommentAndMedicalTestOpenFromTheirManifestIntents() throws Exception {
        signIn(newEmail(), "secret1");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each screen must resolve through the package manager; the class name is the failure
        // message.
        for (Class<?> screen : Arrays.asList(ConversationFaqActivity.class, CommentActivity.class, MedicalTestActivity.class))
            assertTrue(screen.getName(), app.getPackageManager().resolveActivity(new Intent(app, screen), 0) != null);

        Activity faq = Robolectric.buildActivity(ConversationFaqActivity.class, new Intent(app, ConversationFaqActivity.class)).setup().get();
        assertTrue(texts(faq.getWindow().getDecorView()).contains(faq.getString(R.string.label_start)));
        // The left navigation item finishes the FAQ screen.
        faq.findViewById(R.id.navitation_left_item).performClick();
        assertTrue(faq.isFinishing());

        Activity comment = Robolectric.buildActivity(CommentActivity.class, new Intent(app, CommentActivity.class)).setup().get();
        // The comment screen shows the name placeholder string and an input field.
        assertTrue(texts(comment.getWindow().getDecorView()).contains(comment.getString(R.string.register_placeholder_name)));
        assertTrue(comment.findViewById(R.id.comment_edittext).isShown());
        comment.findViewById(R.id.comment_button_cancel).performClick();
        assertTrue(comment.isFinishing());

        Activity medical = Robolectric.buildActivity(MedicalTestActivity.class, new Intent(app, MedicalTestActivity.class)).setup().get();
        assertTrue(texts(medical.getWindow().getDecorView()).containsAll(Arrays.asList(
                medical.getString(R.string.label_medical_test_title), medical.getString(R.string.label_start))));
        assertTrue(medical.findViewById(R.id.medical_test_icon).isShown());
    }

    @Test
    public void nextQuestionRuleOfCoachController() {
        // With nothing stored, ten questions "0".."9" are seeded; the next question is the one with id + 1.
        assertEquals("0", CoachController.getNextQuestion(-1).getId());
        // getNextQuestion takes the previous id, so 2 yields the fourth question, whose id is "3".
        CoachQuestion fourth = CoachController.getNextQuestion(2);
        assertEquals("3", fourth.getId());
        assertEquals("Pregunta 3?", fourth.getQuestion());
        // Question "9" is the last one, so nothing follows it.
        assertNull(CoachController.getNextQuestion(9));
        // A stored answer stays: seeding happens only while no question is stored.
        CoachController.setAnswerToQuestion(fourth, "1");
        assertEquals("1", CoachController.getNextQuestion(2).getSelectedAnswer());
        // Only multiple-choice questions (type 1) get options: 1, 2 or 4 of them.
        for (int i = -1; i < 9; i++) {
            // i runs from -1 to 8, so questions "0" to "9" are each checked once.
            CoachQuestion q = CoachController.getNextQuestion(i);
            // A null answer list counts as zero options.
            int options = q.getAnswers() == null ? 0 : q.getAnswers().size();
            // A question that is not type 1 must have no options and a type of 0 or 2, since type
            // 1 takes the other branch.
            assertTrue(q.getType() == 1 ? options == 1 || options == 2 || options == 4 : options == 0 && q.getType() >= 0 && q.getType() <= 2);
        }
    }
}
