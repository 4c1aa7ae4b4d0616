/*
 * Supports end-to-end tests that run the app's activities under Robolectric against a local
 * BackendServer, which serves data from stubs/backend/data. The server starts only while the
 * shared field is still null, so later test classes reuse it. Each class start publishes its
 * address in a system property. Tests then drive the UI and call waitFor to run the main looper
 * while replies arrive on other threads. signIn creates an account over plain HTTP and stores the
 * login the way the app does, so a test can begin already signed in.
 */
package com.solbefen.bwom;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbefen.backend.BackendServer;
import com.solbefen.bwom.data.api.responses.LoginResponse;
import com.solbefen.bwom.domain.managers.AuthManager;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the back-end replacement on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer(new File("stubs/backend/data"));
            server.start(0);
        }
        // This is set on every class start, even when the server was already running. post joins
        // baseUrl directly to paths without a leading slash, so the base must end in one.
        System.setProperty("bwom.api.url", server.baseUrl());
    }

    /** Idles the main looper until the condition holds (answers from the server come on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms, about 10 seconds of sleeping plus looper
        // work, before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One final idle runs any work posted during the last sleep, so the check after the loop
        // sees it too.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    protected static String newEmail() {
        // Eight characters of a random UUID give each call its own address, so tests do not
        // collide on the server's stored accounts.
        return "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Registers an account on the server and stores its login in the app, as a finished login leaves it. */
    protected static String signIn(String email, String password) throws Exception {
        // The registration reply is not checked; only the login reply is parsed.
        String form = "email=" + enc(email) + "&first_name=Ana&password=" + enc(password)
                + "&device_id=test&platform=Android&accept_terms=1";
        post("v3/en/auth/register", form);
        JsonObject login = JsonParser.parseString(post("v3/en/auth/login", "client_id=" + enc(email)
                + "&client_secret=" + enc(password) + "&grant_type=client_credentials&platform=Android")).getAsJsonObject();
        // Gson is given the date pattern used by the dates inside the login payload.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        LoginResponse response = gson.fromJson(login.get("payload"), LoginResponse.class);
        AuthManager.saveLogin(response);
        // commit writes synchronously, unlike apply, so the token is stored before the test starts
        // any activity. The value has the same "type token" form RegisterActivity writes.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE)
                .edit().putString("access_token", response.getAccessToken().getTokenType() + " "
                        + response.getAccessToken().getToken()).commit();
        return email;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 and above is read from the error stream. getInputStream would throw for such
        // codes, so this way the caller gets the body in every case.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
