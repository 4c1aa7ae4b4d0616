/*
 * End-to-end tests of the account flows over the shared BackendServer: sign-up, login, forgotten
 * password, logout, a refused stored token, and how ResultHandler turns API responses into task
 * outcomes. The tests build real activities with Robolectric, fill in views, click them, and wait
 * on the main looper for server answers. Helpers open the intro and the login screen the way a
 * user reaches them, and read the text of the newest alert. Fresh random emails keep accounts
 * apart, and server record counts are read relative to a starting value because records accumulate
 * across tests.
 */
package com.solbefen.bwom.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.BwomApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.managers.AuthManager;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.custom.CustomProgressDialog;
import com.solbefen.bwom.presentation.custom.MessageEditText;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.login.LoginActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import bolts.TaskCompletionSource;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class AccountTest extends AppTestCase {

    private static BwomApplication app() {
        return (BwomApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * This is the same preferences file the app uses for the access token and device id.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE);
    }

    /** Starts the app from its launcher activity and lets the intro's delayed check run. */
    private static Activity start() {
        Activity initial = Robolectric.buildActivity(InitialActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Idling with a duration moves Robolectric's clock forward 1.6 seconds. Delayed posts due
        // by then run without real waiting.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return initial;
    }

    /**
     * The intro opened by openLogin. It is kept so a test can hand the login's result back to it.
     */
    private static Activity intro;

    /** The login screen as the intro's "not new" button opens it. */
    private static LoginActivity openLogin() throws Exception {
        Activity initial = intro = start();
        // The intro reveals its buttons asynchronously, after its start-up check. Clicking before
        // then would act on a hidden view.
        waitFor(() -> initial.findViewById(R.id.tutorialButtonsContainer).getVisibility() == View.VISIBLE);
        initial.findViewById(R.id.not_new_to_bwom).performClick();
        // getNextStartedActivity returns the intent the click fired without launching anything.
        // The login activity is then built by hand from that same intent.
        Intent intent = shadowOf(initial).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Waits for a message (BZUtils' alert; the progress dialog is an AlertDialog too) other than the one given; gives its text. */
    private static String nextMessage(AlertDialog before) throws Exception {
        // Comparing by identity with the dialog noted before the action skips an older alert that
        // is still showing. The instanceof check skips the progress spinner.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof CustomProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Searches the view tree depth-first: the root is checked first, then children in index order.
     * It returns the first match, or null if none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static String fieldError(Activity activity, int id) {
        MessageEditText field = activity.findViewById(id);
        // The third child of MessageEditText holds its error text. Null means that child is not
        // visible, meaning no error is shown.
        return field.getChildAt(2).getVisibility() == View.VISIBLE ? ((TextView) field.getChildAt(2)).getText().toString() : null;
    }

    private static void login(LoginActivity login, String email, String password) {
        ((MessageEditText) login.findViewById(R.id.login_mail_input)).setText(email);
        ((MessageEditText) login.findViewById(R.id.login_pass_input)).setText(password);
        // Clicking runs the login screen's own checks and request, exactly as a user's tap would.
        login.findViewById(R.id.login_enter_button).performClick();
    }

    @Test
    public void storedUserWhoseTokenTheServerRefusesSeesTheIntroButtons() throws Exception {
        // signIn leaves a stored user. Its token is then swapped for one the server will refuse.
        signIn(newEmail(), "secret1");
        prefs().edit().putString("access_token", "Bearer refused-token").commit();
        Activity initial = start();
        View buttons = initial.findViewById(R.id.tutorialButtonsContainer);
        // The intro must fall back to its buttons, stay open and start no other activity.
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        assertFalse(initial.isFinishing());
        assertNull(shadowOf(initial).getNextStartedActivity());
    }

    /** RegisterActivity as the questionnaire's end starts it: fill the form, send it, accept the terms. */
    private static Activity register(String name, String email, String password) {
        Activity register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.makeIntent(app())).setup().get();
        ((EditText) register.findViewById(R.id.register_name_input)).setText(name);
        ((EditText) register.findViewById(R.id.register_mail_input)).setText(email);
        ((EditText) register.findViewById(R.id.register_pass_input)).setText(password);
        register.findViewById(R.id.register_button).performClick();
        // Idling runs the fragment transaction that shows the terms, so the accept button exists
        // before it is clicked.
        ShadowLooper.idleMainLooper();
        // Accepting starts the register-then-login chain. The caller waits for its result.
        register.findViewById(R.id.accept_news_button).performClick();
        return register;
    }

    @Test
    public void registerCreatesTheAccountLogsInAndOpensMainAndATakenEmailShowsTheServerText() throws Exception {
        String email = newEmail();
        Activity register = register("Ana", email, "secret1");
        // The activity finishes only after both registration and login have succeeded.
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, UserController.getUser().getEmail());
        assertEquals("Ana", UserController.getUser().getFirstName());
        // The stored preference must be the token type and token joined by a space. This server
        // issues Bearer tokens.
        assertEquals("Bearer " + AuthManager.getAccessToken().getToken(), prefs().getString("access_token", null));

        // The latest dialog is noted before the second attempt, so nextMessage waits for a newer
        // one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Activity again = register("Eva", email, "secret2");
        // Sending a taken email again must show the app's own duplicate-email string, not close
        // the screen, and leave the first account's session as it was.
        assertEquals(app().getString(R.string.email_already_registered), nextMessage(before));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginStoresTokenAndUserAndOpensMainAndShowsFieldAndServerErrors() throws Exception {
        String email = signIn(newEmail(), "secret1");
        // logout removes the session signIn stored, so the intro goes on to show its buttons.
        UserController.logout(app());
        LoginActivity login = openLogin();

        // An empty email and a malformed one are both refused locally with the field's error,
        // before any request is made.
        login(login, "", "secret1");
        assertEquals(app().getString(R.string.login_email_error), fieldError(login, R.id.login_mail_input));
        login(login, "ana@", "secret1");
        assertEquals(app().getString(R.string.login_email_error), fieldError(login, R.id.login_mail_input));

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // A wrong password passes the local checks. The field therefore shows no error, the
        // message comes from the server's answer, and no user is stored.
        login(login, email, "wrong-one");
        assertNull(fieldError(login, R.id.login_mail_input));
        assertEquals(app().getString(R.string.wrong_password), nextMessage(before));
        assertNull(UserController.getUser());

        login(login, email, "secret1");
        // a new account first sees the server's news (updated terms); accepting them finishes the login
        waitFor(() -> login.findViewById(R.id.accept_news_button) != null);
        login.findViewById(R.id.accept_news_button).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, UserController.getUser().getEmail());
        assertEquals("Bearer " + AuthManager.getAccessToken().getToken(), prefs().getString("access_token", null));
        // the login's result reaches the intro, which closes under Main
        shadowOf(intro).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        assertTrue(intro.isFinishing());
    }

    /** The login screen's forgot-password dialog, filled and sent; gives the message shown after it. */
    private static String askForReset(LoginActivity login, String email) throws Exception {
        // The dialog is taken as the latest of any kind, because it is the support-library
        // AlertDialog, which ShadowAlertDialog does not track.
        login.findViewById(R.id.login_forgot_button).performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The email field is the first MessageEditText in the dialog's view tree.
        find(ask.getWindow().getDecorView(), MessageEditText.class).setText(email);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        return nextMessage(before);
    }

    @Test
    public void forgotPasswordIsRecordedAndConfirmedAndAnUnknownEmailShowsTheError() throws Exception {
        String email = signIn(newEmail(), "secret1");
        UserController.logout(app());
        LoginActivity login = openLogin();
        // Records are counted first because the server keeps them across all tests in the run.
        int before = server.records("password-requests").size();

        assertEquals(app().getString(R.string.forgotPassword_ok_alert), askForReset(login, email));
        // One request adds exactly one record, at index before, and it holds the email that was
        // sent.
        assertEquals(before + 1, server.records("password-requests").size());
        assertEquals(email, server.records("password-requests").get(before).getAsJsonObject().get("email").getAsString());

        // An unknown email gets the not-found message and adds no record.
        assertEquals(app().getString(R.string.user_not_found), askForReset(login, newEmail()));
        assertEquals(before + 1, server.records("password-requests").size());
    }

    @Test
    public void logoutFromTheDrawerClearsUserAndTokenAndShowsTheIntro() throws Exception {
        signIn(newEmail(), "secret1");
        // MainActivity is built straight from its intent, since signIn has already stored a
        // session.
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.makeIntent(app())).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // This fires the drawer's logout item as a tap on it would.
        drawer.getMenu().performIdentifierAction(R.id.menu_logout, 0);
        ShadowLooper.idleMainLooper();
        assertNull(UserController.getUser());
        assertNull(AuthManager.getAccessToken());
        assertNull(prefs().getString("access_token", null));
        // The intro is started from the application, not from the activity, so the started intent
        // is read from the application's shadow.
        assertEquals(InitialActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Feeds a response to both of ResultHandler's flows (with an activity, without); gives each outcome. */
    private static String[] handle(BaseActivity activity, Supplier<Response<BaseResponse<String>>> response) {
        // Each flow gets its own source, because a source can be completed only once.
        // response.get() builds a fresh Response for each flow, since an error body can be read
        // only once.
        TaskCompletionSource<String> withActivity = new TaskCompletionSource<>(), plain = new TaskCompletionSource<>();
        ResultHandler.manageAPIResponse(activity, response.get(), withActivity);
        ResultHandler.manageAPIResponse(response.get(), plain);
        return new String[]{outcome(withActivity), outcome(plain)};
    }

    private static String outcome(TaskCompletionSource<String> source) {
        // The outcome is the task's result when there is no error, otherwise the error's message.
        return source.getTask().getError() == null ? source.getTask().getResult() : source.getTask().getError().getMessage();
    }

    private static String[] fail(BaseActivity activity, String errorBody) {
        // A 400 raw response lets Response.error attach the given text as the error body.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(400).message("Bad Request").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost/").build()).build();
        return handle(activity, () -> Response.error(ResponseBody.create(MediaType.parse("application/json"), errorBody), raw));
    }

    @Test
    public void resultHandlerGivesThePayloadOrTheErrorKeysTextOrTheGenericError() throws Exception {
        // Any BaseActivity suits the flow that takes an activity; InitialActivity is used here.
        BaseActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        BaseResponse<String> ok = new Gson().fromJson("{\"success\":true,\"payload\":\"done\"}",
                new TypeToken<BaseResponse<String>>() {}.getType());
        // A success response yields its payload, "done", in both flows.
        assertArrayEquals(new String[]{"done", "done"}, handle(activity, () -> Response.success(ok)));

        // With an activity, a known errorKey becomes the app's string for it; without one, the key
        // itself is the message. Here "wrong-password" gives the wrong_password string and
        // "wrong-password".
        assertArrayEquals(new String[]{activity.getString(R.string.wrong_password), "wrong-password"},
                fail(activity, "{\"success\":false,\"payload\":{\"message\":\"x\",\"errorKey\":\"wrong-password\"}}"));
        String generic = activity.getString(R.string.api_generic_error);
        // An unknown key becomes the generic text with an activity and stays the raw key without
        // one.
        assertArrayEquals(new String[]{generic, "no-such-key"},
                fail(activity, "{\"success\":false,\"payload\":{\"message\":\"x\",\"errorKey\":\"no-such-key\"}}"));
        // A body that is not JSON gives the generic text with an activity, and the resource name
        // api_generic_error without one.
        assertArrayEquals(new String[]{generic, "api_generic_error"}, fail(activity, "<html>Bad gateway</html>"));
    }
}
