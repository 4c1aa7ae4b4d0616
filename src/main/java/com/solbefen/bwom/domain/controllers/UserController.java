/*
 * Reads and changes the signed-in user, both in the local Realm store and on the server. Remote
 * operations enqueue a Retrofit call and return a Bolts task that the callback settles.
 * fetchAndSaveUser and updateAPIUser also inspect successful responses themselves, and updateUser
 * chains the update with a fresh fetch so the stored user matches the server. Local reads all go
 * through UserManager.getUser, so user results are the stored User rather than the object from the
 * response. logout clears Realm and the saved access token, and the subscription checks walk the
 * stored user's purchases.
 */
package com.solbefen.bwom.domain.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.bzutils.BZUtils;
import com.solbefen.bwom.BwomApplication;
import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.ChangePasswordRequest;
import com.solbefen.bwom.data.api.requests.DeleteAccountRequest;
import com.solbefen.bwom.data.api.requests.UpdateUserRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.LoginResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.managers.UserManager;
import com.solbefen.bwom.domain.models.realm.User;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserController {


    // ---------------- User Information -----------------------------------

    public static User getUser() {
        return UserManager.getUser();
    }

    // ---------------- Action Management -----------------------------------

    private static Task<Void> saveUser(User user) {
        return UserManager.saveUser(user);
    }

    /**
     * Wipes every Realm object, not only the user, in one transaction. It then drops access_token
     * from the same preferences file that AuthManager.getAccessToken(BwomApplication) reads, so
     * that method returns null afterwards.
     */
    public static void logout(BwomApplication application) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();

        SharedPreferences prefs = application.getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE);
        prefs.edit().remove("access_token").apply();
    }

    public static Task<User> fetchAndSaveUser(BaseActivity activity) {
        final TaskCompletionSource<User> tcs = new TaskCompletionSource<>();

        Call<BaseResponse<LoginResponse>> call = APIService.getInstance().getAPI().getUserDetail(LocaleHelper.getAppLanguage());

        call.enqueue(new Callback<BaseResponse<LoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<LoginResponse>> call, Response<BaseResponse<LoginResponse>> response) {

                // On success the payload is handled here rather than by ResultHandler, because the
                // user has to be written to Realm before the task resolves.
                if (ResultHandler.isCallSuccessful(response)) {
                    if (response.body().getPayload().getUser() != null) {
                        // The returned task is not awaited, but UserManager.saveUser commits
                        // before returning, so the getUser() read on the next line already sees
                        // the new data.
                        UserController.saveUser(response.body().getPayload().getUser());
                        tcs.setResult(getUser());
                    } else {
                        // A success response without a user still fails the task, with an
                        // Exception that has no message or cause.
                        tcs.setError(new Exception());
                    }
                } else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LoginResponse>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    public static Task<Void> changePassword(BaseActivity activity, String passwordOld, String passwordNew) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        Call<BaseResponse<List<Void>>> call = APIService.getInstance().getAPI().changePassword(LocaleHelper.getAppLanguage(), new ChangePasswordRequest(passwordOld, passwordNew));

        call.enqueue(new Callback<BaseResponse<List<Void>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Void>>> call, Response<BaseResponse<List<Void>>> response) {
                ResultHandler.manageAPIResponse(activity, response, tcs);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Void>>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    public static Task<Void> deleteAccount(BaseActivity activity) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        // The id and email sent for deletion come from the stored user, so a user must be stored
        // before this is called.
        User user = getUser();
        Call<BaseResponse<Void>> call = APIService.getInstance().getAPI().deleteAccount(LocaleHelper.getAppLanguage(), new DeleteAccountRequest(user.getId(), user.getEmail()));

        call.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                ResultHandler.manageAPIResponse(activity, response, tcs);
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }


    /**
     * Runs two requests in order: the profile update first, then the fetch that stores the
     * server's copy, which onSuccessTask starts only if the update succeeded. continueWith runs
     * either way and moves the outcome onto a separate completion source, so an error from either
     * step reaches the caller, and on success the caller gets the freshly stored user.
     */
    public static Task<User> updateUser(BaseActivity activity, String username) {
        final TaskCompletionSource<User> taskCompletionSource = new TaskCompletionSource<>();

        updateAPIUser(activity, username)
                .onSuccessTask(task -> fetchAndSaveUser(activity))
                .continueWith(task -> {
                    if (task.getError() != null || !task.isCompleted())
                        taskCompletionSource.setError(task.getError());
                    else {
                        taskCompletionSource.setResult(getUser());
                    }
                    return null;
                });
        return taskCompletionSource.getTask();
    }

    private static Task<User> updateAPIUser(BaseActivity activity, String userName) {
        final TaskCompletionSource<User> tcs = new TaskCompletionSource<>();

        User user = getUser();

        // The request always sends a birth date, so this value is used when the stored user has
        // none; otherwise the stored date is formatted below.
        String dateOfBirth = "1970-01-01 00:00:00";
        if (user.getDateOfBirth() != null)
            dateOfBirth = BZUtils.dateToString(user.getDateOfBirth(), "yyyy-MM-dd HH:mm:ss");

        String lang = LocaleHelper.getAppLanguage();

        // Only the name comes from the caller, trimmed of surrounding spaces. Email, birth date
        // and city are the stored values, and the app language goes both in the call and in the
        // body.
        Call<BaseResponse<List<User>>> call = APIService.getInstance().getAPI().updateUser(lang, new UpdateUserRequest(userName.trim(), "", user.getEmail(), dateOfBirth, user.getCity(), lang));

        call.enqueue(new Callback<BaseResponse<List<User>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<User>>> call, Response<BaseResponse<List<User>>> response) {
                // The users in the response are not read; the task resolves with the stored user,
                // which keeps the old name until updateUser's follow-up fetch saves the new one.
                if (ResultHandler.isCallSuccessful(response)) {
                    tcs.setResult(getUser());
                } else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<User>>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    // ---------------- User Management -----------------------------------

    public static boolean userHasSubscriptionActive() {
        // userHasPurchases must run first: it null-checks the chain from the user down to its user
        // purchases, which the other two helpers then dereference unchecked. Active means at least
        // one subscription or at least one plan.
        return userHasPurchases() && (userHasSubscriptions() || userHasPlans());
    }

    private static boolean userHasPurchases() {
        return getUser() != null && getUser().getPurchases() != null && getUser().getPurchases().getUserPurchases() != null;
    }

    private static boolean userHasSubscriptions() {
        return getUser().getPurchases().getUserPurchases().getSubscriptions() != null &&
                !getUser().getPurchases().getUserPurchases().getSubscriptions().isEmpty();
    }

    private static boolean userHasPlans() {
        return getUser().getPurchases().getUserPurchases().getPlans() != null &&
                !getUser().getPurchases().getUserPurchases().getPlans().isEmpty();
    }

    /**
     * The User from getUser is live in Realm, so its setter has to run inside a write transaction.
     * With no stored user nothing is written, but the Realm instance is still closed.
     */
    public static void updateUserLanguage(String code) {
        Realm realm = Realm.getDefaultInstance();
        User user = getUser();
        if(user != null) {
            realm.beginTransaction();
            user.setRegisterLang(code);
            realm.commitTransaction();
        }
        realm.close();
    }
}
