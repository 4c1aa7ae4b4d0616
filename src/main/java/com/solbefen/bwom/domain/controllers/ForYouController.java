/*
 * Fetches recommended products and sends user suggestions through the shared API client, each as a
 * Bolts task that a Retrofit callback completes. Both calls send the app language and follow one
 * pattern: a transport failure ends the task with an error wrapping the Throwable, and an HTTP
 * response is passed to ResultHandler along with the task source.
 */
package com.solbefen.bwom.domain.controllers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.SuggestionRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.ProductsResponse;
import com.solbefen.bwom.data.api.responses.SuggestionResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForYouController {

    public static Task<ProductsResponse> getRecommendedProducts(final BaseActivity activity) {
        final TaskCompletionSource<ProductsResponse> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<ProductsResponse>> call = APIService.getInstance()
                .getAPI().getProducts(LocaleHelper.getAppLanguage());

        call.enqueue(new Callback<BaseResponse<ProductsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductsResponse>> call, Response<BaseResponse<ProductsResponse>> response) {
                // Only a response that ResultHandler counts as successful is unwrapped here, and
                // its payload becomes the task result. Every other response, including error
                // bodies, goes to manageAPIResponse, which also gets the task source to settle.
                if (ResultHandler.isCallSuccessful(response)) {
                    taskCompletionSource.setResult(response.body().getPayload());
                } else {
                    ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductsResponse>> call, Throwable t) {
                // Network and conversion failures arrive here instead of onResponse, and wrapping
                // keeps the original Throwable as the cause.
                taskCompletionSource.setError(new Exception(t));
            }

        });
        return taskCompletionSource.getTask();
    }

    public static Task<Void> sendSuggestion(final BaseActivity activity, String suggestion) {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<SuggestionResponse>> call = APIService.getInstance()
                .getAPI().sendSuggestion(LocaleHelper.getAppLanguage(), new SuggestionRequest(suggestion));

        call.enqueue(new Callback<BaseResponse<SuggestionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SuggestionResponse>> call, Response<BaseResponse<SuggestionResponse>> response) {
                // Suggestions have no success branch: every HTTP response, successful or not, goes
                // to manageAPIResponse, so that call decides the outcome of the Void task in both
                // cases.
                ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
            }

            @Override
            public void onFailure(Call<BaseResponse<SuggestionResponse>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }

        });
        return taskCompletionSource.getTask();
    }
}
