/*
 * Downloads the symptom catalogue in the app language and replaces the local Realm copy with it. A
 * successful fetch clears the three symptom tables, stores the payload, and completes with a fresh
 * query of the stored results rather than the payload itself. API errors go through ResultHandler,
 * and network failures wrap the Throwable.
 */
package com.solbefen.bwom.domain.controllers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.domain.models.realm.SymptomResult;
import com.solbefen.bwom.domain.models.realm.SysptomStatic;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymptomsController {

    public static Task<List<SymptomResult>> fetchSymptoms(final BaseActivity activity){

        final TaskCompletionSource<List<SymptomResult>> tcs = new TaskCompletionSource<>();

        Call<BaseResponse<List<SymptomResult>>> call = APIService.getInstance().getAPI().getSymptoms(LocaleHelper.getAppLanguage());
        call.enqueue(new Callback<BaseResponse<List<SymptomResult>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SymptomResult>>> call, Response<BaseResponse<List<SymptomResult>>> response) {

                if (ResultHandler.isCallSuccessful(response)){
                    // Deleting first drops symptoms, items and statics the server no longer
                    // returns; copyToRealmOrUpdate alone would only add or update records.
                    SymptomsController.deleteSymptoms();
                    SymptomsController.storeSympoms(response.body().getPayload());
                    tcs.setResult(SymptomsController.getSymptoms());
                }else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SymptomResult>>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    private static void storeSympoms(List<SymptomResult> symptomResults){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(symptomResults);
        realm.commitTransaction();
        realm.close();
    }

    private static void deleteSymptoms(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clears whole tables, not only the records reachable from SymptomResult.
        realm.delete(SymptomResult.class);
        realm.delete(SymptomItem.class);
        realm.delete(SysptomStatic.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The instance is left open because closing it would invalidate the returned results.
     */
    public static List<SymptomResult> getSymptoms(){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(SymptomResult.class).findAll();
    }
}
