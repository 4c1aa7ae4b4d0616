/*
 * Drives the exercise detail screen. The tests cover downloading audio after a storage permission
 * request, timing playback and pause on Robolectric's media player, and moving between the intro,
 * position and pattern audios. They also check that a completion event reaches the server.
 * registerAudios runs after the activity is built, because it needs the directory
 * ExercisesController gives for that activity, so the shadow player knows how long each file
 * lasts. exerciseEvents counts server records for an exercise, and each test compares that count
 * with the one it took before acting.
 */
package com.solbefen.bwom.goals;

import static com.solbefen.bwom.goals.GoalsTest.await;
import static com.solbefen.bwom.goals.GoalsTest.screen;
import static com.solbefen.bwom.goals.GoalsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ExercisesController;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.exercise.ExerciseDetailActivity;
import com.solbefen.bwom.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * A tall 400×2400dp screen lets more rows and views be laid out at once.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class ExerciseTest extends AppTestCase {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Robolectric's media player learns how long each downloaded file plays (the seed's seconds). */
    private static void registerAudios(BaseActivity activity, String identifier, int... seconds) {
        // Files are named identifier-type.mp3 in the order intro, position, pattern. Each gets a
        // length of seconds[i] × 1000 ms and a preparation delay of 0, so at least three seconds
        // values must be passed.
        String[] types = {"intro", "position", "pattern"};
        for (int i = 0; i < 3; i++) {
            File file = new File(ExercisesController.getAbsolutePath(activity), identifier + "-" + types[i] + ".mp3");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()),
                    new ShadowMediaPlayer.MediaInfo(seconds[i] * 1000, 0));
        }
    }

    private static View tagged(View v) {
        // A view tagged with a HomeItem is returned even if it has children, and an untagged view
        // that is not a group gives null.
        if (v.getTag() instanceof HomeItem || !(v instanceof ViewGroup)) return v.getTag() instanceof HomeItem ? v : null;
        // Depth-first search: the first child subtree with a match is searched once to test it and
        // once more to return the view.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (tagged(((ViewGroup) v).getChildAt(i)) != null) return tagged(((ViewGroup) v).getChildAt(i));
        return null;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String label(Activity a) {
        return ((TextView) a.findViewById(R.id.audio_type)).getText().toString();
    }

    private static boolean ready(Activity a) {
        return a.findViewById(R.id.play_pause).getVisibility() == View.VISIBLE;
    }

    private static int exerciseEvents(String identifier) {
        // The limit of −1 keeps trailing empty parts, so n occurrences of the item_id text give n
        // + 1 parts. For example, "a X b X" splits into 3 parts and counts 2.
        return server.records("events").toString().split("\"item_id\":\"" + identifier + "\"", -1).length - 1;
    }

    @Test
    public void exerciseFromThePlanDownloadsItsAudioPlaysItAndReportsCompletion() throws Exception {
        signIn(newEmail(), "secret1");
        int before = exerciseEvents("kegel-basics");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, "Kegel basics");
        RecyclerView plan = main.findViewById(R.id.custom_plan_recycler);
        View cell = null;
        // The loop stops at the first laid-out row whose texts include the title, then takes the
        // tagged view inside it.
        for (int i = 0; cell == null && i < plan.getChildCount(); i++)
            if (texts(plan.getChildAt(i)).contains("Kegel basics")) cell = tagged(plan.getChildAt(i));
        cell.performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ExerciseDetailActivity.class.getName(), intent.getComponent().getClassName());

        BaseActivity exercise = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        // Intro, position and pattern last 3, 2 and 5 seconds.
        registerAudios(exercise, "kegel-basics", 3, 2, 5);
        await(exercise, "0:05");
        assertTrue(screen(exercise).contains("Kegel basics|") && screen(exercise).contains("0:02"));
        // The arrow shows the exercise's further text, and back_arrow returns to the audio
        // controls.
        click(exercise, R.id.arrow);
        await(exercise, "squeeze them for three seconds");
        click(exercise, R.id.back_arrow);

        // the player asks for the storage permission before it downloads
        click(exercise, R.id.exercise_audio_button);
        // Tapping the audio button only requests the permission, with request code 1501.
        assertEquals(1501, shadowOf(exercise).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric records the request but does not answer it, so the grant is set and the
        // result is delivered by hand.
        exercise.onRequestPermissionsResult(1501, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        File file = new File(ExercisesController.getAbsolutePath(exercise), "kegel-basics-pattern.mp3");
        waitFor(() -> ready(exercise));
        // The downloaded pattern file must exceed 8000 × 5 bytes, which is 8000 bytes per second
        // of its five seconds.
        assertTrue(file.length() > 8000 * 5);
        assertTrue(screen(exercise), screen(exercise).contains("00:05"));

        ProgressBar progress = exercise.findViewById(R.id.audio_progress_bar);
        click(exercise, R.id.play_pause_audio);
        // Idling the main looper for 2000 ms advances Robolectric's clock by 2 seconds.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(screen(exercise), screen(exercise).contains("00:02"));
        int played = progress.getProgress();
        // 2 of the pattern's 5 seconds is 40 %. That matches the 400–499 range if progress runs on
        // a scale of 1000.
        assertTrue("" + played, played >= 400 && played < 500);
        click(exercise, R.id.play_pause_audio);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // While paused, progress may move by less than 50 over another 2 seconds.
        assertTrue("" + progress.getProgress(), progress.getProgress() < played + 50);
        // No event is sent for audio that has not finished.
        assertEquals(before, exerciseEvents("kegel-basics"));

        click(exercise, R.id.play_pause_audio);
        // 3100 ms after resuming covers the remaining ~3 seconds, so the audio reaches its end and
        // the event follows.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        waitFor(() -> exerciseEvents("kegel-basics") == before + 1);
        assertTrue(server.records("events").toString().contains("exercise_listened"));
    }

    @Test
    public void audiosGoIntroPositionPatternAndStopAtTheEnds() throws Exception {
        signIn(newEmail(), "secret1");
        int before = exerciseEvents("bridge");
        // With the permission granted up front, the player does not request it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        BaseActivity exercise = Robolectric.buildActivity(ExerciseDetailActivity.class,
                ExerciseDetailActivity.makeIntent(RuntimeEnvironment.getApplication(), "bridge")).setup().get();
        registerAudios(exercise, "bridge", 3, 2, 6);
        await(exercise, "0:06");
        click(exercise, R.id.arrow);
        // why_audio selects the intro audio.
        click(exercise, R.id.why_audio);
        int why = R.string.exercise_detail_audio_status_why, posture = R.string.exercise_detail_audio_status_posture,
                pattern = R.string.exercise_detail_audio_status_exercise, back = R.id.previous_audio, next = R.id.next_audio;
        assertEquals(exercise.getString(why), label(exercise));
        waitFor(() -> ready(exercise));
        // intro -> position -> pattern; nothing before the intro and nothing after the pattern
        int[][] steps = {{back, why}, {next, posture}, {back, why}, {next, posture}, {next, pattern}, {next, pattern}, {back, posture}};
        for (int[] step : steps) {
            click(exercise, step[0]);
            assertEquals(exercise.getString(step[1]), label(exercise));
        }

        // only the pattern audio counts as doing the exercise
        waitFor(() -> ready(exercise));
        ProgressBar progress = exercise.findViewById(R.id.audio_progress_bar);
        click(exercise, R.id.play_pause_audio);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // After 1 of its 2 seconds, progress must be at least half.
        assertTrue(progress.getProgress() >= 500);
        // Another 1100 ms passes its end, after which progress is back at 0.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(0, progress.getProgress()); // played to its end and prepared again
        // The sleep lets work on other threads finish before the looper runs. The count must stay
        // the same because this was not the pattern audio.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(before, exerciseEvents("bridge"));
    }
}
