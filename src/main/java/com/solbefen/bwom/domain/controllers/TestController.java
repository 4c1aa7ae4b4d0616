/*
 * Wraps three test and coach endpoints of the app's API as Bolts tasks, so callers can chain on
 * results instead of handling Retrofit callbacks. Each method builds its call with the current app
 * language from LocaleHelper. It enqueues the call so it runs off the calling thread, and returns
 * the task of a fresh TaskCompletionSource straight away. Any HTTP response, whatever its status,
 * is handed to ResultHandler.manageAPIResponse with that source to settle it, while a transport
 * failure settles it with an error wrapping the Throwable. No state is kept between calls.
 */
package com.solbefen.bwom.domain.controllers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.TestPageOptionRequest;
import com.solbefen.bwom.data.api.requests.TestPageRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;
import com.solbefen.bwom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestController {

    public static final String INITIAL_TEST = "self_care";

    // ---------------- Load First Question -----------------------------------

    public static Task<TestPageResponse> loadFirstQuestion(BaseActivity activity, String testName) {
        // Settled later by one of the callbacks below; the task returned at the end stays pending
        // until then.
        final TaskCompletionSource<TestPageResponse> tcs = new TaskCompletionSource<>();

        Call<BaseResponse<TestPageResponse>> call = APIService.getInstance().getAPI().getTestFirstQuestion(LocaleHelper.getAppLanguage(), testName);
        call.enqueue(new Callback<BaseResponse<TestPageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<TestPageResponse>> call, Response<BaseResponse<TestPageResponse>> response) {
                ResultHandler.manageAPIResponse(activity, response, tcs);
            }

            @Override
            public void onFailure(Call<BaseResponse<TestPageResponse>> call, Throwable t) {
                // Network and conversion failures arrive here instead of onResponse; wrapping
                // keeps the task's error an Exception, with the original Throwable as its cause.
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    // ---------------- Send Question Result -----------------------------------

    public static Task<TestPageResponse> sendQuestionResult(BaseActivity activity, String testName, String pageId,  String question, List<String> answer) {
        final TaskCompletionSource<TestPageResponse> tcs = new TaskCompletionSource<>();
        // The request body takes a list of options, but each call sends only one question with its
        // answers, so this list always has exactly one element.
        List<TestPageOptionRequest> options = new ArrayList<>();

        TestPageOptionRequest option = new TestPageOptionRequest();
        option.setQuestion(question);
        option.setAnswers(answer);

        options.add(option);
        // Besides the test name and page id, the body carries the device id read from Utils.
        TestPageRequest params = new TestPageRequest(testName, pageId, Utils.getDeviceId(activity), options);

        // testName is passed twice, once as a call argument and once inside params.
        Call<BaseResponse<TestPageResponse>> call = APIService.getInstance().getAPI().sendTestQuestionResponse(LocaleHelper.getAppLanguage(), testName, params);
        call.enqueue(new Callback<BaseResponse<TestPageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<TestPageResponse>> call, Response<BaseResponse<TestPageResponse>> response) {
                ResultHandler.manageAPIResponse(activity, response, tcs);
            }

            @Override
            public void onFailure(Call<BaseResponse<TestPageResponse>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    /**
     * Same pattern as loadFirstQuestion, but it needs only the language, and the coach
     * conversation comes back in the same TestPageResponse shape used for test pages.
     */
    public static Task<TestPageResponse> fetchCoachConversation(BaseActivity activity) {
        final TaskCompletionSource<TestPageResponse> tcs = new TaskCompletionSource<>();
        Call<BaseResponse<TestPageResponse>> call = APIService.getInstance().getAPI().getCoachConversation(LocaleHelper.getAppLanguage());
        call.enqueue(new Callback<BaseResponse<TestPageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<TestPageResponse>> call, Response<BaseResponse<TestPageResponse>> response) {
                ResultHandler.manageAPIResponse(activity, response, tcs);
            }

            @Override
            public void onFailure(Call<BaseResponse<TestPageResponse>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }
}
