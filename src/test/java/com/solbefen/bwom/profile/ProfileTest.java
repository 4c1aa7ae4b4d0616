/*
 * Checks the profile, password change, account deletion, privacy pages, alliance codes and push
 * handling end to end. Screens are driven with Robolectric, while results are checked by calling
 * the test server's HTTP API directly. call sends a request with an optional Authorization header
 * and form body, and returns the status and body as strings. token reads the access token the app
 * keeps in shared preferences and is used as that header. next takes the next intent an activity
 * started, asserts its target and builds that activity, so screens are chained as the app would
 * open them.
 */
package com.solbefen.bwom.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.alliance.AllianceActivity;
import com.solbefen.bwom.presentation.custom.MessageEditText;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.login.LoginActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.privacy.PrivacyActivity;
import com.solbefen.bwom.presentation.profile.ProfileActivity;
import com.solbefen.bwom.receivers.BwomFirebaseMessagingService;
import com.solbefen.bwom.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class ProfileTest extends AppTestCase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String token() {
        // The preferences file name and key must match the ones the app writes. The result is null
        // when no token is stored, as after logout.
        return app().getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE).getString("access_token", null);
    }

    /** Asks the server directly; returns the HTTP status and the body. */
    private static String[] call(String method, String path, String auth, String form) throws Exception {
        // The path is appended straight to baseUrl with no slash in between, so baseUrl must end
        // with one, because the paths passed here do not start with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token is sent unchanged as the header value, with no scheme prefix added.
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws from getInputStream for error statuses, so codes of 400 and
        // above are read from getErrorStream. getResponseCode also sends the request.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(c.getResponseCode()), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    private static String loginStatus(String email, String password) throws Exception {
        // The values are joined without URL encoding, so emails and passwords must contain no '&'
        // or '='. Only the status is kept: 200 for accepted, 401 for a wrong password, 404 for a
        // deleted account, as the tests below expect.
        return call("POST", "v3/en/auth/login", null, "client_id=" + email + "&client_secret=" + password
                + "&grant_type=client_credentials&platform=Android")[0];
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must target the requested class before that activity is built from
        // it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View header(MainActivity main, int id) {
        // The drawer's user name and profile entry sit in the first header view of the
        // NavigationView.
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(id);
    }

    private static void drawerItem(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
    }

    private static String lastMessage() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returning "" when no alert exists lets callers compare against an expected message
        // inside waitFor without a null check.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void assertLoggedOutToInitial() {
        assertNull(UserController.getUser());
        assertNull(token());
        // The intro start is read from the application's shadow, not from an activity's.
        assertEquals(InitialActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean pushTracked(String category) {
        for (JsonElement r : server.records("analytics")) {
            JsonObject o = r.getAsJsonObject();
            // item_id is compared in its JSON form, with quotes, so a missing field turns into
            // "null" and never matches. Only the first record with that category decides the
            // result.
            if (("\"" + category + "\"").equals(String.valueOf(o.get("item_id"))))
                return "push_notification_received".equals(o.get("event").getAsString());
        }
        return false;
    }

    @Test
    public void profileFromDrawerSavesNameShownInDrawerAndLogsOut() throws Exception {
        String email = signIn(newEmail(), "secret1");
        MainActivity main = main(MainActivity.makeIntent(app()));
        assertEquals("Ana", ((TextView) header(main, R.id.menu_profile_username)).getText().toString());
        header(main, R.id.menu_profile_container).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals(email, ((TextView) profile.findViewById(R.id.profile_email)).getText().toString());
        EditText name = profile.findViewById(R.id.profile_name_input);
        assertEquals("Ana", name.getText().toString());

        name.setText("Berta");
        profile.findViewById(R.id.profile_save_name).performClick();
        // The saved message only appears once the server has answered, so the server check below
        // runs after the save is done.
        waitFor(() -> profile.getString(R.string.profile_name_saved).equals(lastMessage()));
        assertTrue(call("GET", "v3/en/user", token(), null)[1].contains("\"firstname\":\"Berta\""));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        // Handing the profile result back makes main start a fresh MainActivity and finish itself,
        // so the new header shows the saved name.
        shadowOf(main).receiveResult(ProfileActivity.makeIntent(main), Activity.RESULT_OK, null);
        MainActivity reloaded = next(main, MainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("Berta", ((TextView) header(reloaded, R.id.menu_profile_username)).getText().toString());

        // The profile screen built earlier is still used for logout after main has been replaced.
        profile.findViewById(R.id.profile_logout).performClick();
        assertLoggedOutToInitial();
    }

    @Test
    public void passwordChangeChecksTheOldOneAndDeletionEndsTheAccount() throws Exception {
        String email = signIn(newEmail(), "secret1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText oldPassword = profile.findViewById(R.id.profile_old_password_input);
        EditText newPassword = profile.findViewById(R.id.profile_new_password_input);

        oldPassword.setText("wrong1");
        newPassword.setText("secret2");
        profile.findViewById(R.id.profile_change_password).performClick();
        waitFor(() -> profile.getString(R.string.wrong_old_password).equals(lastMessage()));
        // After a wrong old password, the server must not accept the new one, which is shown by
        // 401.
        assertEquals("401", loginStatus(email, "secret2"));

        oldPassword.setText("secret1");
        profile.findViewById(R.id.profile_change_password).performClick();
        waitFor(() -> profile.getString(R.string.profile_password_changed).equals(lastMessage()));
        assertEquals("200", loginStatus(email, "secret2"));
        // After the change only the new password works, and the old one now gives 401.
        assertEquals("401", loginStatus(email, "secret1"));

        // The token is kept before deletion so the test can show afterwards that the server no
        // longer accepts it.
        String oldToken = token();
        // The confirmation is a support-library AlertDialog, so its positive button is fetched
        // from that class and tapped.
        profile.findViewById(R.id.profile_delete_account).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(profile::isFinishing);
        assertLoggedOutToInitial();
        assertEquals("401", call("GET", "v3/en/user", oldToken, null)[0]);
        // A 404 here, where a wrong password gives 401, shows the account itself is gone.
        assertEquals("404", loginStatus(email, "secret2"));
    }

    @Test
    public void privacyPagesOpenForTheDrawersTermsAndForNewsLinks() throws Exception {
        String email = signIn(newEmail(), "secret1");
        MainActivity main = main(MainActivity.makeIntent(app()));
        drawerItem(main, R.id.menu_terms);
        PrivacyActivity terms = next(main, PrivacyActivity.class);
        assertEquals(terms.getString(R.string.register_accept_terms_conditions),
                ((TextView) terms.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(terms.getString(R.string.register_terms_conditions_url),
                shadowOf((WebView) terms.findViewById(R.id.privacy_webView)).getLastLoadedUrl());

        // After a login the server's news comes with a link; tapping it opens the page of that URL.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((MessageEditText) login.findViewById(R.id.login_mail_input)).setText(email);
        ((MessageEditText) login.findViewById(R.id.login_pass_input)).setText("secret1");
        login.findViewById(R.id.login_enter_button).performClick();
        // The links container may not be inflated yet, so the check allows a null view before
        // waiting for it to gain children.
        waitFor(() -> login.findViewById(R.id.linksPlaceLocation) != null
                && ((ViewGroup) login.findViewById(R.id.linksPlaceLocation)).getChildCount() > 0);
        TextView link = (TextView) ((ViewGroup) login.findViewById(R.id.linksPlaceLocation)).getChildAt(0);
        Spanned text = (Spanned) link.getText();
        // The first ClickableSpan of the link's text is invoked directly, as a tap on the link
        // would invoke it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        PrivacyActivity page = next(login, PrivacyActivity.class);
        // The expected URL comes from the server's own news response, from the first link of the
        // first news item under payload.
        String url = JsonParser.parseString(call("GET", "v4/en/news", token(), null)[1]).getAsJsonObject().getAsJsonObject("payload")
                .getAsJsonArray("news").get(0).getAsJsonObject().getAsJsonArray("links").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.privacy_webView)).getLastLoadedUrl());
    }

    @Test
    public void allianceCodeFromDrawerAndDeepLinkBecomesTheMembership() throws Exception {
        signIn(newEmail(), "secret1");
        MainActivity main = main(MainActivity.makeIntent(app()));
        drawerItem(main, R.id.menu_alliance);
        AllianceActivity alliance = next(main, AllianceActivity.class);
        TextView membership = alliance.findViewById(R.id.alliance_membership);
        // The membership text starts in the no-membership state, which proves the current state
        // was loaded before a code is tried.
        waitFor(() -> alliance.getString(R.string.alliance_no_membership).equals(membership.getText().toString()));
        ((EditText) alliance.findViewById(R.id.alliance_code_input)).setText("NOPE");
        alliance.findViewById(R.id.alliance_apply_button).performClick();
        waitFor(() -> alliance.getString(R.string.alliance_code_error).equals(lastMessage()));

        // setClass makes the link explicit to InitialActivity, as if it were delivered to the
        // launcher.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwom://alliance/CORE2024")).setClass(app(), InitialActivity.class);
        InitialActivity initial = Robolectric.buildActivity(InitialActivity.class, link).setup().get();
        waitFor(initial::isFinishing);
        // Built from the forwarded intent, MainActivity starts AllianceActivity, whose code field
        // is filled from the link's param.
        MainActivity routed = main(shadowOf(initial).getNextStartedActivity());
        AllianceActivity fromLink = next(routed, AllianceActivity.class);
        assertEquals("CORE2024", ((EditText) fromLink.findViewById(R.id.alliance_code_input)).getText().toString());
        fromLink.findViewById(R.id.alliance_apply_button).performClick();
        TextView shown = fromLink.findViewById(R.id.alliance_membership);
        // The membership text is the formatted string with the membership name the server returns
        // for this code.
        waitFor(() -> fromLink.getString(R.string.alliance_membership, "Core Studio").equals(shown.getText().toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(fromLink).getResultCode());
        JsonArray memberships = JsonParser.parseString(call("GET", "v3/en/alliances", token(), null)[1])
                .getAsJsonObject().getAsJsonArray("payload");
        // Exactly one membership shows that the rejected code added nothing and the linked code
        // added one entry.
        assertEquals(1, memberships.size());
        assertEquals("core", memberships.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void pushTokenIsSavedAndReceivedOrTappedMessagesAreTracked() throws Exception {
        signIn(newEmail(), "secret1");
        String device = Utils.getDeviceId(app());
        String pushToken = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        main(MainActivity.makeIntent(app()));
        waitFor(() -> {
            for (JsonElement r : server.records("push-tokens")) {
                JsonObject o = r.getAsJsonObject();
                // A non-null user_id shows the saved device token is tied to the signed-in user,
                // not just to the device.
                if (pushToken.equals(o.get("device_token").getAsString()) && device.equals(o.get("device_id").getAsString())
                        && !o.get("user_id").isJsonNull()) return true;
            }
            return false;
        });

        // A random suffix makes the category unique, so pushTracked matches only the record for
        // this message.
        String received = "received-" + UUID.randomUUID();
        Robolectric.buildService(BwomFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("category", received)));
        waitFor(() -> pushTracked(received));

        String tapped = "tapped-" + UUID.randomUUID();
        // A launcher intent carrying a "category" extra stands for a tap on a notification, and
        // starting InitialActivity with it must send the tracking record.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), InitialActivity.class).putExtra("category", tapped);
        Robolectric.buildActivity(InitialActivity.class, launcher).setup();
        waitFor(() -> pushTracked(tapped));
    }
}
