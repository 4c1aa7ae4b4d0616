/*
 * Drives the login screen under Robolectric against the test server and checks the news screen
 * that a fresh account sees after signing in: its title, colors and two buttons. login fills in
 * the email and a fixed password, then taps enter. news looks up the fragment placed in the login
 * activity's content frame and returns its view only when that fragment is a NewsFragment. After
 * an answer, closesAndConfirms checks that login hands over to MainActivity and that the server
 * recorded the chosen option for the current user.
 */
package com.solbefen.bwom.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.solbefen.bwom.*;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.custom.MessageEditText;
import com.solbefen.bwom.presentation.login.LoginActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.news.NewsFragment;

import org.junit.Test;
import org.robolectric.*;

public class NewsTest extends AppTestCase {

    /**
     * Only the email varies, so the password here must match the one each test passes to signIn.
     */
    private static LoginActivity login(String email) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((MessageEditText) activity.findViewById(R.id.login_mail_input)).setText(email);
        ((MessageEditText) activity.findViewById(R.id.login_pass_input)).setText("secret1");
        activity.findViewById(R.id.login_enter_button).performClick();
        return activity;
    }

    private static View news(LoginActivity activity) {
        // The result is null both while no fragment has been placed and while another fragment
        // fills the frame, so callers can poll on it until the news appears.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return f instanceof NewsFragment ? f.getView() : null;
    }

    /** Waits for the screen to close and Main to open, and for the server to store the user's option. */
    private static void closesAndConfirms(LoginActivity activity, String option) throws Exception {
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The expected text is a prefix of the stored JSON that ends right after the option value,
        // so the check below uses contains and not equals. It also needs UserController to already
        // hold the logged-in user.
        String stored = "{\"user_id\":\"" + UserController.getUser().getId() + "\",\"id\":\"terms-2024\",\"selected_option\":\"" + option;
        waitFor(() -> server.records("news-confirmations").toString().contains(stored));
    }

    @Test
    public void newsAfterLoginIsShownAndItsAnswerIsConfirmedOncePerUser() throws Exception {
        // signIn returns the email of the account it sets up, and the UI login below reuses that
        // email.
        String email = signIn(newEmail(), "secret1");
        LoginActivity activity = login(email);
        waitFor(() -> news(activity) != null);
        View screen = news(activity);
        assertEquals("We have updated our terms", ((TextView) screen.findViewById(R.id.newsTitle)).getText().toString());
        assertEquals(0xFF3E9C84, ((ColorDrawable) screen.getBackground()).getColor());
        Button accept = screen.findViewById(R.id.accept_news_button), refuse = screen.findViewById(R.id.refuse_news_button);
        assertEquals("Accept", accept.getText().toString());
        assertEquals(0xFF1E5A4C, ((ColorDrawable) accept.getBackground()).getColor()); // a ColorsView name
        assertEquals("Not now", refuse.getText().toString());
        assertEquals(0xFF1E5A4C, refuse.getCurrentTextColor()); // "#1E5A4C"

        // In the confirmation records, accept is stored as "button1" and refuse as "button2", as
        // the two closesAndConfirms calls show.
        accept.performClick();
        closesAndConfirms(activity, "button1");
        // The same user logs in again, so the activity must finish without placing a news
        // fragment.
        LoginActivity again = login(email);
        waitFor(again::isFinishing);
        assertEquals(null, news(again)); // answered news is not shown again

        ((BwomApplication) RuntimeEnvironment.getApplication()).logoutUser();
        LoginActivity other = login(signIn(newEmail(), "secret1"));
        waitFor(() -> news(other) != null);
        news(other).findViewById(R.id.refuse_news_button).performClick();
        closesAndConfirms(other, "button2");
    }
}
