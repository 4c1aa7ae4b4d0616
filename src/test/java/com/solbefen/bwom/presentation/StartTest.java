/*
 * Checks what the launcher entry point does with and without a stored user. launch resolves the
 * app's MAIN/LAUNCHER intent through the package manager, asserts that it lands on
 * InitialActivity, and builds that activity with the same intent. Without a user, the intro
 * buttons stay invisible until the main looper is advanced by 1600 ms, and then the pager and both
 * buttons show. With a signed-in user, the activity finishes after that delay and starts
 * MainActivity.
 */
package com.solbefen.bwom.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.BwomApplication;
import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestCase {

    private Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager checks that the manifest really declares
        // InitialActivity as the launcher, not just that the class exists.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(InitialActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(InitialActivity.class, launcher).setup().get();
    }

    @Test
    public void withoutUserTheIntroShowsItsPagesAndTwoButtons() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BwomApplication);
        Activity activity = launch();
        View buttons = activity.findViewById(R.id.tutorialButtonsContainer);
        // This check must come before the looper is advanced, since the container only turns
        // VISIBLE after the 1600 ms delay.
        assertEquals(View.INVISIBLE, buttons.getVisibility());

        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // More than one page shows that the intro is the paged tutorial and not a single screen.
        assertTrue(((ViewPager) activity.findViewById(R.id.initial_view_pager)).getAdapter().getCount() > 1);
        assertEquals(activity.getString(R.string.initial_new_user),
                ((TextView) activity.findViewById(R.id.new_to_bwom)).getText().toString());
        assertTrue(activity.findViewById(R.id.not_new_to_bwom).isShown());
    }

    @Test
    public void withStoredUserTheUserIsFetchedAndMainOpens() throws Exception {
        signIn(newEmail(), "secret1");
        Activity activity = launch();
        // The same 1600 ms delay must pass before the activity goes on to fetch the user and
        // forward to MainActivity.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
