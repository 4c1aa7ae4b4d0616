/*
 * Wraps two alliance API calls as Bolts tasks, each sending the app language and completing its
 * TaskCompletionSource from the Retrofit callback. A successful response yields the payload,
 * turned into a Membership in the second case. An unsuccessful server reply fails the task with an
 * Exception whose message is empty. A transport failure wraps the Throwable instead.
 */
package com.solbefen.bwom.domain.controllers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.AllianceRequest;
import com.solbefen.bwom.data.api.responses.AllianceResponse;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.newCode.domain.entities.Membership;
import com.solbefen.bwom.utils.LocaleHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class AllianceController {

    public static Task<AllianceResponse> applyAlliance(String allianceCode) {
        final TaskCompletionSource<AllianceResponse> taskCompletionSource = new TaskCompletionSource<>();

        // The alliance code travels in the request body, while the language goes as a separate
        // argument.
        Call<BaseResponse<AllianceResponse>> call = APIService.getInstance().getAPI().applyAlliance(LocaleHelper.getAppLanguage(), new AllianceRequest(allianceCode));
        call.enqueue(new Callback<BaseResponse<AllianceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AllianceResponse>> call, retrofit2.Response<BaseResponse<AllianceResponse>> response) {
                if (ResultHandler.isCallSuccessful(response)) {
                    taskCompletionSource.setResult(response.body().getPayload());
                } else {
                    // No error body is parsed here, so callers cannot tell an HTTP error from a
                    // reply with success false.
                    taskCompletionSource.setError(new Exception(""));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AllianceResponse>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        // The task is returned at once and completes later, when Retrofit calls back.
        return taskCompletionSource.getTask();
    }

    public static Task<Membership> getMembership() {
        final TaskCompletionSource<Membership> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<List<AllianceResponse>>> call = APIService.getInstance().getAPI().getMembership(LocaleHelper.getAppLanguage());
        call.enqueue(new Callback<BaseResponse<List<AllianceResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AllianceResponse>>> call, retrofit2.Response<BaseResponse<List<AllianceResponse>>> response) {
                if (ResultHandler.isCallSuccessful(response)) {
                    List<AllianceResponse> responses = response.body().getPayload();
                    // The whole payload list goes into one Membership; a null payload list is
                    // passed through unchanged.
                    taskCompletionSource.setResult(new Membership(responses));
                } else {
                    taskCompletionSource.setError(new Exception(""));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AllianceResponse>>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }
}
