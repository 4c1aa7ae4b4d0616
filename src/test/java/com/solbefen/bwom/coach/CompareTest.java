/*
 * Tests the screen that compares a user's symptom answers with other users': reaching it through a
 * deep link, closing it after a server failure, and storing results that share a symptom id.
 * answer posts questionnaire pages straight to the test server, so the symptoms the screen fetches
 * come from those answers. nextStarted follows the chain of activities each screen starts. Both
 * helpers need signIn to have run first, because the token they send is the one signIn left in the
 * preferences that prefs reads.
 */
package com.solbefen.bwom.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.SymptomsController;
import com.solbefen.bwom.domain.models.realm.SymptomResult;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.compareresult.CompareActivity;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class CompareTest extends AppTestCase {

    /**
     * This is the preferences file the app itself uses. Its "access_token" entry holds the whole
     * Authorization header value, as the "Bearer expired" overwrite below shows.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE);
    }

    /** Answers a page of the initial questionnaire on the server for the signed-in user. */
    private static void answer(String page, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v3/en/tests/self_care").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The stored value is sent unchanged, so any scheme prefix written by signIn goes with it.
        c.setRequestProperty("Authorization", prefs().getString("access_token", null));
        try (OutputStream out = c.getOutputStream()) {
            // The body is built by concatenation and page serves as both page_id and question. For
            // example, answer("leaks", "leaks_yes") sends
            // {"test_id":"self_care","page_id":"leaks","data":[{"question":"leaks","answers":["leaks_yes"]}]}.
            // Values are not escaped, so they must not contain quotes.
            out.write(("{\"test_id\":\"self_care\",\"page_id\":\"" + page + "\",\"data\":[{\"question\":\"" + page
                    + "\",\"answers\":[\"" + value + "\"]}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request, so a rejected answer fails the test here
        // and not later on the compare screen.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Polls the activity's started intents until one targets screen. The one-element array lets
     * the lambda keep the match between polls. Once a match is found it is reused, so later polls
     * take nothing more from the queue. Intents for other screens taken along the way are dropped.
     */
    private static Intent nextStarted(Activity a, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started = next[0] == null ? shadowOf(a).getNextStartedActivity() : next[0];
            if (started != null && started.getComponent().getClassName().equals(screen.getName())) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void youVsOthersDeepLinkShowsTheUserAgainstOthers() throws Exception {
        // Three answers: the postpartum moment, leaks present and urgency absent.
        signIn(newEmail(), "secret1");
        answer("moment", "postpartum");
        answer("leaks", "leaks_yes");
        answer("urgency", "urgency_no");

        // setPackage keeps the view intent inside this app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwom://youvsothers"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each screen is built from the intent the previous one started, so the link passes from
        // the initial screen through main to the comparison.
        Activity initial = Robolectric.buildActivity(InitialActivity.class, link).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(initial, MainActivity.class)).setup().get();
        Activity compare = Robolectric.buildActivity(CompareActivity.class, nextStarted(main, CompareActivity.class)).setup().get();

        RecyclerView list = compare.findViewById(R.id.compare_recicler_view);
        // The list fills asynchronously, so the test waits until its adapter holds three items
        // before reading it.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<SymptomResult> stored = SymptomsController.getSymptoms();
        // The three answers are stored as a single result for the postpartum moment.
        assertEquals(1, stored.size());
        assertEquals("After giving birth", stored.get(0).getVitalMomentLabel());

        List<String> shown = CoachTest.texts(list);
        // Present symptoms show the share of others who have them, absent ones the share who don't.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                compare.getString(R.string.comparation_description, "Ana"),
                "After giving birth: Urine leaks with effort", "45%", "Almost half of new mothers leak in the first months.",
                "After giving birth: Sudden urge to urinate", "84%",
                "After giving birth: Pain during intercourse", "70%")));
    }

    @Test
    public void aServerFailureShowsTheErrorAndCloses() throws Exception {
        signIn(newEmail(), "secret1");
        // Replacing the token with an invalid one makes the screen's first request fail.
        prefs().edit().putString("access_token", "Bearer expired").commit();
        Activity compare = Robolectric.buildActivity(CompareActivity.class,
                CompareActivity.makeIntent(RuntimeEnvironment.getApplication())).setup().get();
        // ProgressDialog extends AlertDialog, so the instanceof check skips the loading dialog and
        // waits for the error alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().length() > 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the click posted, including the finish.
        ShadowLooper.idleMainLooper();
        assertTrue(compare.isFinishing());
        assertEquals(BaseActivity.FINISH_FROM_ALERT, shadowOf(compare).getResultCode());
    }

    @Test
    public void resultsSharingASymptomKeepTheirOwnAnswers() throws Exception {
        // Two results for different moments both contain the symptom "leaks", one present and one
        // absent.
        SymptomResult[] results = new Gson().fromJson("[{\"vital_moment\":\"pregnant\",\"symptoms\":[{\"symptom_id\":\"leaks\",\"presence\":true}]},"
                + "{\"vital_moment\":\"menopause\",\"symptoms\":[{\"symptom_id\":\"leaks\",\"presence\":false}]}]", SymptomResult[].class);
        // storeSympoms is private and static, so it is reached by reflection and invoked with a
        // null receiver.
        Method store = SymptomsController.class.getDeclaredMethod("storeSympoms", List.class); // as a fetch stores them
        store.setAccessible(true);
        store.invoke(null, java.util.Arrays.asList(results));
        List<SymptomResult> stored = SymptomsController.getSymptoms();
        // Each stored result keeps its own presence value: true for the pregnant result and false
        // for the menopause one.
        assertTrue(stored.get(0).getSymptoms().get(0).isPresence());
        assertFalse(stored.get(1).getSymptoms().get(0).isPresence());
    }
}
