/*
 * Turns the outcome of a Bolts task or a Retrofit call into a result or an error on a
 * TaskCompletionSource. isCallSuccessful is the single success test that both manageAPIResponse
 * variants use, and the controllers use it too. On failure, both variants read the error body as a
 * BaseResponse whose payload string is parsed again as an ErrorResponse. The error key then
 * becomes the error message: the activity variant resolves it to a localized string, while the
 * other passes the raw key. Both fall back to a generic error when that parsing fails.
 */
package com.solbefen.bwom.data.error;

import android.text.TextUtils;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.gson.Gson;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.ErrorResponse;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ResultHandler {

    public static <T> Void manageTaskResult(Task<T> task, TaskCompletionSource<T> completionSource) {
        // A task is only treated as a success when it finished and has no error; a cancelled or
        // unfinished task also goes to the error branch, carrying whatever getError returns.
        if (task.getError() == null && task.isCompleted()) {
            completionSource.setResult(task.getResult());
        } else {
            completionSource.setError(task.getError());
        }
        // Returning Void lets a Bolts continuation lambda return this call directly.
        return null;
    }

    @Deprecated
    public static <T> void manageAPIResponse(BaseActivity activity, retrofit2.Response<BaseResponse<T>> response, TaskCompletionSource taskCompletionSource) {
        if (isCallSuccessful(response)) {
            taskCompletionSource.setResult(response.body().getPayload());
        } else {
            if (response.errorBody() != null) {
                try {
                    // The error body is read as a string, which consumes it, so it can only be
                    // parsed once per response.
                    BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                    // The payload arrives as a nested JSON string and needs a second Gson pass to
                    // become an ErrorResponse.
                    ErrorResponse errorResponse1 = new Gson().fromJson(errorResponse.getPayloadString(), ErrorResponse.class);
                    if (!TextUtils.isEmpty(errorResponse1.getErrorKey())) {
                        try {
                            // Dashes become underscores to form a string resource name in the
                            // package named here. An unknown name gives id 0, getString then
                            // throws, and the inner catch drops through to the generic error.
                            int resID = activity.getResources().getIdentifier(errorResponse1.getErrorKey().replace("-", "_"), "string", "com.solbefen.womalaandroid");
                            String errorText = activity.getString(resID);
                            if (UserController.getUser() != null) {
                                // The resource text may hold a %1$s placeholder, which is filled
                                // with the current user's first name when a user exists.
                                errorText = errorText.replace("%1$s", UserController.getUser().getFirstName());
                            }
                            taskCompletionSource.setError(new Exception(errorText));
                            return;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached on any failure to parse the body or resolve the key, and when there is no
            // error body.
            taskCompletionSource.setError(new Exception(activity.getString(R.string.api_generic_error)));
        }
    }

    /**
     * Same flow without an activity: the raw error key becomes the message, and the fallback is
     * the literal key api_generic_error rather than resolved text.
     */
    public static <T> void manageAPIResponse(retrofit2.Response<BaseResponse<T>> response, TaskCompletionSource taskCompletionSource) {
        if (isCallSuccessful(response)) {
            taskCompletionSource.setResult(response.body().getPayload());
        } else {
            if (response.errorBody() != null) {
                try {
                    BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                    ErrorResponse errorResponse1 = new Gson().fromJson(errorResponse.getPayloadString(), ErrorResponse.class);
                    if (!TextUtils.isEmpty(errorResponse1.getErrorKey())) {
                        try {
                            String errorText = errorResponse1.getErrorKey();
                            taskCompletionSource.setError(new Exception(errorText));
                            return;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            taskCompletionSource.setError(new Exception("api_generic_error"));
        }
    }

    public static <T> boolean isCallSuccessful(retrofit2.Response<BaseResponse<T>> response) {
        // The HTTP status, a non-null body and the body's own success flag must all hold, so a 200
        // reply with success false counts as a failure.
        return response.isSuccessful() && response.body() != null && response.body().isSuccess();
    }
}
