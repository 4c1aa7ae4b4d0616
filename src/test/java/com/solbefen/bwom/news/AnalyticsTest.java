/*
 * Verifies that opening the launcher activity with a "category" extra records a push event in two
 * places: the server's "analytics" records and the Amplitude SDK's stored events. It checks this
 * first with no user signed in, then for a signed-in user. The Amplitude events are read by
 * reflection from the SDK's private database helper.
 */
package com.solbefen.bwom.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.google.gson.*;
import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.initial.InitialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class AnalyticsTest extends AppTestCase {

    /** The events the Amplitude SDK keeps for upload, read through its own database helper. */
    private static List<JSONObject> amplitudeEvents() {
        // dbHelper is a private field of the Amplitude client, so it is read by reflection. Its
        // getEvents is then called with −1 for both long parameters.
        Object db = ReflectionHelpers.getField(Amplitude.getInstance(), "dbHelper");
        return ReflectionHelpers.callInstanceMethod(db, "getEvents", from(long.class, -1L), from(long.class, -1L));
    }

    private static void openFromPush(String category) {
        // The intent copies a launcher start, with the push's category added as an extra.
        Robolectric.buildActivity(InitialActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitialActivity.class).putExtra("category", category)).setup();
    }

    @Test
    public void openingTheAppFromAPushTracksTheEventOnTheServerAndInAmplitude() throws Exception {
        // before any login, the event is tracked without a user
        openFromPush("news_digest");
        // Before login no user id is available, so the event is matched only by its item id.
        waitFor(() -> server.records("analytics").toString().contains("\"item_id\":\"news_digest\"")
                && amplitudeEvents().toString().contains("news_digest"));

        signIn(newEmail(), "secret1");
        String userId = UserController.getUser().getId();
        openFromPush("session_reminder");

        JsonObject[] sent = new JsonObject[1];
        JSONObject[] logged = new JSONObject[1];
        // Each poll rescans every record and keeps the last match by this user's id and event
        // name. This way, events left from before sign-in are ignored.
        waitFor(() -> { // this user's event, on the server and in Amplitude
            for (JsonElement r : server.records("analytics"))
                if (r.toString().contains("\"user_id\":\"" + userId) && r.toString().contains("push_notification_received")) sent[0] = r.getAsJsonObject();
            for (JSONObject e : amplitudeEvents())
                if (e.toString().contains(userId) && e.optString("event_type").equals("push_notification_received_app")) logged[0] = e;
            return sent[0] != null && logged[0] != null;
        });
        // The server stores the category as item_id, while Amplitude stores it as elementId in
        // event_properties.
        assertEquals("session_reminder", sent[0].get("item_id").getAsString());
        assertEquals("session_reminder", logged[0].getJSONObject("event_properties").getString("elementId"));
    }
}
