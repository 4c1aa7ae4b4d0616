/*
 * Reports usage events to the server, each carrying the app language, a user id, a device id or os
 * value, fixed version and platform strings, and a local timestamp to the second. sendEvent
 * requires a logged-in user. On success it marks the matching plan element completed through
 * PlanRepository, and on failure it resolves the error text through the activity.
 * sendAnalyticEvent works without a user and fails with the HTTP code instead. The track methods
 * are shortcuts that fix the event name for sendEvent.
 */
package com.solbefen.bwom.domain.controllers;

import android.util.Log;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.bzutils.BZUtils;
import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;
import com.solbefen.bwom.utils.Utils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;

public class EventController {
    // Events
    public static final String EVENT_REGISTRATION = "register_successfully_processed";
    /**
     * These values are sent to the server verbatim as event names, so changing one changes what
     * the server receives.
     */
    public static final String EVENT_LOGIN = "login_successfully_processed";
    public static final String EVENT_USER_ALREADY_LOGIN = "resumed_app";
    public static final String EVENT_KNOWLEDGE = "post_read";
    public static final String EVENT_PRACTICE = "practice_read";
    public static final String EVENT_CURIOSITY = "curiosity_read";
    public static final String EVENT_EXERCISE = "exercise_listened";
    public static final String EVENT_HABIT = "habit_read";
    public static final String EVENT_PUSH_NOTIFICATION_RECEIVED = "push_notification_received";


    /**
     * getUser() must be non-null here, because getId is called on it directly.
     */
    public static Task<Void> sendEvent(final BaseActivity activity, final String event, String item_id) {
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

        // The timestamp uses the device clock and default zone with no zone marker.
        Call<BaseResponse<Void>> call = APIService.getInstance().getAPI().sendEvent(
                LocaleHelper.getAppLanguage(),
                event,
                UserController.getUser().getId(),
                Utils.getDeviceId(activity),
                "2.5.8",
                "Android",
                BZUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"),
                item_id);

        call.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, retrofit2.Response<BaseResponse<Void>> response) {
                if (ResultHandler.isCallSuccessful(response)) {
                    // The plan update runs before setResult, so continuations on the task run
                    // after it.
                    new PlanRepository().updateElementCompleted(event, item_id);
                    completionSource.setResult(null);
                } else {
                    // Error replies go through the activity variant, which turns the server's
                    // error key into localized text.
                    ResultHandler.manageAPIResponse(activity, response, completionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                completionSource.setError(new Exception(t));
            }
        });

        return completionSource.getTask();
    }

    /**
     * Without a logged-in user no user id is sent. os is sent in the position where sendEvent sends
     * the device id.
     */
    public static Task<Void> sendAnalyticEvent(final String event, String item_id, String os, String version) {
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

        // Unlike sendEvent, a missing user is sent as a null id instead of failing.
        Call<BaseResponse<Void>> call = APIService.getInstance().getAPI().sendAnalitycEvent(
                LocaleHelper.getAppLanguage(),
                event,
                UserController.getUser() != null ? UserController.getUser().getId() : null,
                os,
                "2.5.8",
                "Android",
                BZUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"),
                item_id,
                version);

        call.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, retrofit2.Response<BaseResponse<Void>> response) {
                // A server response completes the task: with a result when the call succeeds,
                // with an error otherwise.
                Log.d("", "test");
                if (ResultHandler.isCallSuccessful(response)) {
                    completionSource.setResult(null);
                } else {
                    // A 200 reply with success false still fails here, and its message then
                    // reports code 200.
                    completionSource.setError(new Exception("Analytic event request failed with code " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                completionSource.setError(new Exception(t));
            }
        });

        return completionSource.getTask();
    }

    public static Task<Void> trackHabit(final BaseActivity activity, String item_id) {
        // Each track method only supplies the event name; completion and plan updates follow
        // sendEvent.
        return sendEvent(activity, EVENT_HABIT, item_id);
    }

    public static Task<Void> trackExercise(final BaseActivity activity, String item_id) {
        return sendEvent(activity, EVENT_EXERCISE, item_id);
    }

    public static Task<Void> trackPractice(final BaseActivity activity, String item_id) {
        return sendEvent(activity, EVENT_PRACTICE, item_id);
    }

    public static Task<Void> trackCuriosity(final BaseActivity activity, String item_id) {
        return sendEvent(activity, EVENT_CURIOSITY, item_id);
    }

    public static Task<Void> trackKnowledge(final BaseActivity activity, String item_id) {
        return sendEvent(activity, EVENT_KNOWLEDGE, item_id);
    }
}
