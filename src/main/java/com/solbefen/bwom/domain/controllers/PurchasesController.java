/*
 * Drives Google Play in-app billing for subscriptions and one-time plans, and reports each
 * purchase to the app's server. initService binds the billing service and stores the shared
 * mService and callback interface, and every purchase, restore and consume call reads mService, so
 * these calls work only after onConnected has fired. Purchase offers are fetched per goal and
 * cached in Realm. That cache later decides whether a Google purchase is sent to the server as a
 * subscription activation or as a plan purchase. Restores read owned items from Google and send
 * them one at a time, and plan purchases the server accepts are consumed on Google and removed
 * from the local PurchaseResult cache.
 */
package com.solbefen.bwom.domain.controllers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;
import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.PurchaseRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.GoalPurchaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.models.realm.PlanPurchase;
import com.solbefen.bwom.domain.models.realm.PurchaseResult;
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.tracking.AnalyticsTracker;
import com.solbefen.bwom.tracking.EventData;
import com.solbefen.bwom.tracking.RecoverEventNameByActionKt;
import com.solbefen.bwom.utils.LocaleHelper;
import com.solbefen.bwom.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasesController {

    /**
     * Item type strings passed to the billing service: one-time products versus subscriptions.
     */
    public static final String PURCHASE_INAPP = "inapp";
    public static final String PURCHASE_SUBSCRIPTIONS = "subs";
    /**
     * Request code given to startIntentSenderForResult, so the caller can pick out the result of
     * the Google purchase screen.
     */
    public static final int PURCHASE_REQUEST_CODE = 1001;


    /**
     * Binding is asynchronous: mService stays null until onServiceConnected runs, and only then
     * does the given interface hear onConnected. Calling this again replaces the shared interface
     * for all later callbacks.
     */
    public static void initService(BaseActivity baseActivity, PurchaseServiceInterface purchaseServiceInterface) {
        mServiceInterface = purchaseServiceInterface;
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        baseActivity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * One listener shared by all callers. Both connection callbacks dereference it, so initService
     * must set it before the binding reports back.
     */
    static PurchaseServiceInterface mServiceInterface;

    /**
     * Billing binder, non-null only between onServiceConnected and onServiceDisconnected.
     * Purchase, restore and consume code calls it directly.
     */
    static IInAppBillingService mService;

    /**
     * A single shared connection object, so destroyService can pass the same instance to
     * unbindService that initService bound with.
     */
    static ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mServiceInterface.onDisconnected();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            mServiceInterface.onConnected();
        }
    };

    /**
     * Unbinds only while mService is set, so once onServiceDisconnected has cleared it this call
     * does nothing.
     */
    public static void destroyService(BaseActivity baseActivity){
        if (mService != null)
            baseActivity.unbindService(mServiceConn);
    }

    /**
     * Completes with the server's offer for the goal. On success it first replaces the goal's
     * cached subscriptions, so getGoalSubscriptions and sendPurchaseToServer see the fresh list.
     * API errors go through ResultHandler, and network failures wrap the Throwable.
     */
    public static Task<GoalPurchaseResponse> getPurchasesForGoal(final BaseActivity activity, final String goalId){

        final TaskCompletionSource<GoalPurchaseResponse> tcs = new TaskCompletionSource<>();

        Call<BaseResponse<GoalPurchaseResponse>> call = APIService.getInstance().getAPI().getGoalPurchases(LocaleHelper.getAppLanguage(), goalId);
        call.enqueue(new Callback<BaseResponse<GoalPurchaseResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GoalPurchaseResponse>> call, Response<BaseResponse<GoalPurchaseResponse>> response) {

                if (ResultHandler.isCallSuccessful(response)){
                    // Clearing before storing drops subscriptions the server no longer lists for
                    // this goal; storing alone would keep them.
                    PurchasesController.clearGoalSubscriptions(goalId);
                    PurchasesController.storeSubscriptions(goalId, response.body().getPayload().getSubscriptions());
                    tcs.setResult(response.body().getPayload());
                }else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GoalPurchaseResponse>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    /**
     * Same flow as getPurchasesForGoal, but the request carries only the promocode. The returned
     * subscriptions are still filed under goalId and replace that goal's cached ones.
     */
    public static Task<GoalPurchaseResponse> getPurchasesForGoalWithPromocode(final BaseActivity activity, final String goalId, String promocode){

        final TaskCompletionSource<GoalPurchaseResponse> tcs = new TaskCompletionSource<>();

        Call<BaseResponse<GoalPurchaseResponse>> call = APIService.getInstance().getAPI().applyPromocode(LocaleHelper.getAppLanguage(), promocode);
        call.enqueue(new Callback<BaseResponse<GoalPurchaseResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GoalPurchaseResponse>> call, Response<BaseResponse<GoalPurchaseResponse>> response) {

                if (ResultHandler.isCallSuccessful(response)){
                    PurchasesController.clearGoalSubscriptions(goalId);
                    PurchasesController.storeSubscriptions(goalId, response.body().getPayload().getSubscriptions());
                    tcs.setResult(response.body().getPayload());
                }else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GoalPurchaseResponse>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    /**
     * Each subscription is tagged with goalId before saving, because goalId is the field that
     * clearGoalSubscriptions and getGoalSubscriptions filter on. A record whose primary key
     * already exists is updated rather than duplicated. A null list skips the tagging loop.
     */
    private static void storeSubscriptions(String goalId, List<SubscriptionPurchase> subscriptions){

        if (subscriptions != null)
            for (SubscriptionPurchase subscriptionPurchase : subscriptions)
                subscriptionPurchase.setGoalId(goalId);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(subscriptions);
        realm.commitTransaction();
    }

    private static void clearGoalSubscriptions(String goalId){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(SubscriptionPurchase.class).equalTo("goalId", goalId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Returns live Realm results, so they reflect later clear and store writes for the goal.
     */
    public static RealmResults<SubscriptionPurchase> getGoalSubscriptions(String goalId){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(SubscriptionPurchase.class).equalTo("goalId", goalId).findAll();
    }

    /**
     * On success the Google purchase screen opens, and the outcome arrives through the fragment's
     * activity result under PURCHASE_REQUEST_CODE. This method completes the returned task only on
     * a billing or launch error, which it also tracks.
     */
    public static Task<String> purchaseGoogleSubscription(BaseFragment fragment, SubscriptionPurchase subscriptionPurchase){

        TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        try {
            // The last argument is a fixed string followed by the subscription id, the same id
            // that getSubscriptionForId looks up.
            Bundle buyIntentBundle = mService.getBuyIntent(3, "com.solbefen.womalaandroid", subscriptionPurchase.getGooglePlayId(), PURCHASE_SUBSCRIPTIONS, "EJiocmdmti/2Ks4164q3c5KEq30=" + subscriptionPurchase.getId());
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (pendingIntent == null){
                // Returns the restore task itself, so the caller gets the restored product or null
                // instead of a purchase outcome.
                return restoreSubscriptionPurchases(fragment.getBaseActivity());
            }
            fragment.startIntentSenderForResult(pendingIntent.getIntentSender(),
                    PURCHASE_REQUEST_CODE, new Intent(), 0, 0, 0, null);
        } catch (RemoteException e) {
            trackSubscribeEventError(fragment, subscriptionPurchase, e);
            tcs.setError(e);
        } catch (IntentSender.SendIntentException e) {
            trackSubscribeEventError(fragment, subscriptionPurchase, e);
            tcs.setError(e);
        }

        return tcs.getTask();
    }

    /**
     * Picks the event name from the shared event list by the error action and the subscription's
     * duration. It sends that name with the product id, device id and exception message.
     */
    private static void trackSubscribeEventError(BaseFragment fragment, SubscriptionPurchase subscriptionPurchase, Exception e) {
        String deviceId = Utils.getDeviceId(fragment.getBaseActivity());
        EventData eventData = new EventData(
                RecoverEventNameByActionKt.result(RecoverEventNameByActionKt.getEVENTLIST(),
                        "ACTION_ERROR", subscriptionPurchase.getDuration()),
                subscriptionPurchase.getGooglePlayId(),
                deviceId,
                e.getMessage());
        AnalyticsTracker.INSTANCE.trackEvent(eventData);
    }

    /**
     * Plan counterpart of purchaseGoogleSubscription: it uses the inapp item type, appends the
     * plan code instead of an id, falls back to restoring consumables, and tracks errors under a
     * fixed event name.
     */
    public static Task<String> purchaseGoogleProduct(BaseFragment fragment, PlanPurchase product){

        TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        try {
            // The appended plan code is the value that getPlanForId matches on.
            Bundle buyIntentBundle = mService.getBuyIntent(3, "com.solbefen.womalaandroid", product.getGooglePlayId(), PURCHASE_INAPP, "EJiocmdmti/2Ks4164q3c5KEq30=" + product.getPlanCode());
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (pendingIntent == null){
                return restoreConsumablePurchases(fragment.getBaseActivity());
            }
            fragment.startIntentSenderForResult(pendingIntent.getIntentSender(),
                    PURCHASE_REQUEST_CODE, new Intent(), 0, 0, 0, null);
        } catch (RemoteException e) {
            trackPlanEventError(fragment, product, e);
            tcs.setError(e);
        } catch (IntentSender.SendIntentException e) {
            trackPlanEventError(fragment, product, e);
            tcs.setError(e);
        }

        return tcs.getTask();
    }

    private static void trackPlanEventError(BaseFragment fragment, PlanPurchase product, Exception e) {
        String deviceId = Utils.getDeviceId(fragment.getBaseActivity());
        EventData eventData = new EventData(
                "monthly_plan_payment_failed",
                product.getGooglePlayId(),
                deviceId,
                e.getMessage());
        AnalyticsTracker.INSTANCE.trackEvent(eventData);
    }

    /**
     * Parses the purchase JSON from Google into a PurchaseResult and attaches the signature. The
     * record is saved locally before uploading, so it stays in Realm if the upload fails; on the
     * plan path it is removed only after a successful consume.
     */
    public static Task<String> purchaseProduct(BaseActivity activity, String data, String signature){

        PurchaseResult purchaseResult = new Gson().fromJson(data, PurchaseResult.class);
        purchaseResult.purchaseSignature = signature;

        storePurchaseResult(purchaseResult);

        return sendPurchaseToServer(activity, purchaseResult);
    }

    /**
     * Upserts by the model's primary key, so storing the same purchase twice leaves one record.
     */
    public static void storePurchaseResult(PurchaseResult purchaseResult){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(purchaseResult);
        realm.commitTransaction();
    }

    /**
     * Removes every stored PurchaseResult that shares this purchase token.
     */
    private static void deletePurchaseResult(PurchaseResult purchaseResult){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(PurchaseResult.class).equalTo("purchaseToken", purchaseResult.purchaseToken).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Completes only after the user has been re-fetched. A successful consume deletes the stored
     * purchase and yields true. A failed consume yields a null result instead of an error, because
     * t.getResult() is null for a faulted task.
     */
    public static Task<Boolean> consumeGoogleProduct(BaseActivity activity, PurchaseResult purchaseResult){

        TaskCompletionSource<Boolean> consumeTcs = new TaskCompletionSource<Boolean>();
        Task<Boolean> task = new ConsumeGoogleProduct().getTask(purchaseResult);

        // continueWith runs whether the consume succeeded or failed, so the user refresh happens
        // either way.
        task.continueWith(t -> {
            if (Boolean.TRUE.equals(t.getResult())){
                deletePurchaseResult(purchaseResult);
            }
            UserController.fetchAndSaveUser(activity).continueWith(t2 -> {
                consumeTcs.setResult(t.getResult());
                return null;
            });
            return null;
        });

        return consumeTcs.getTask();
    }

    /**
     * Reads the one-time products Google reports as owned and uploads them in order. It resolves
     * with the last one's product, or with null when the response code is non-zero or nothing is
     * owned.
     */
    public static Task<String> restoreConsumablePurchases(BaseActivity baseActivity){

        TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        try {

            Bundle bundle = mService.getPurchases(3, "com.solbefen.womalaandroid", PURCHASE_INAPP, null);

            int response = bundle.getInt("RESPONSE_CODE");
            // Zero is the billing service's success code.
            if (response == 0) {

                ArrayList<String> purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                List<PurchaseResult> purchaseResultList = new ArrayList<>();

                // The data and signature lists are paired by index, so entry i of each list
                // describes the same purchase.
                for (int i = 0; i < purchaseDataList.size(); i++) {

                    String data = purchaseDataList.get(i);
                    String signature = signatureList.get(i);

                    PurchaseResult purchaseResult = new Gson().fromJson(data, PurchaseResult.class);
                    purchaseResult.purchaseSignature = signature;

                    purchaseResultList.add(purchaseResult);
                }
                sendRestoredPurchasesToServer(baseActivity, tcs, purchaseResultList, 0);

            } else {
                tcs.setResult(null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            tcs.setError(e);
        }
        return tcs.getTask();
    }

    /**
     * Subscription version of restoreConsumablePurchases. Only purchases for which needToSycn
     * returns true are uploaded.
     */
    public static Task<String> restoreSubscriptionPurchases(BaseActivity baseActivity){

        TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        try {

            Bundle bundle = mService.getPurchases(3, "com.solbefen.womalaandroid", PURCHASE_SUBSCRIPTIONS, null);

            int response = bundle.getInt("RESPONSE_CODE");
            if (response == 0) {

                ArrayList<String> purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                List<PurchaseResult> purchaseResultList = new ArrayList<>();

                for (int i = 0; i < purchaseDataList.size(); i++) {

                    String data = purchaseDataList.get(i);
                    String signature = signatureList.get(i);

                    PurchaseResult purchaseResult = new Gson().fromJson(data, PurchaseResult.class);
                    purchaseResult.purchaseSignature = signature;

                    // Purchases that needToSycn rejects are skipped; if none remain, the task
                    // completes with null.
                    if (purchaseResult.needToSycn(baseActivity))
                        purchaseResultList.add(purchaseResult);
                }
                sendRestoredPurchasesToServer(baseActivity, tcs, purchaseResultList, 0);
            }
        } catch (RemoteException e) {
            tcs.setError(e);
        }
        return tcs.getTask();
    }

    // Sends the purchases one after another, completing with the product of the last one
    private static void sendRestoredPurchasesToServer(BaseActivity baseActivity, TaskCompletionSource<String> tcs, List<PurchaseResult> purchaseResultList, int i) {

        // Advances i only after the previous upload's task finishes, failed or not, so uploads
        // never overlap. With three purchases it sends indexes 0, 1 and 2, then at i == 3 reports
        // index 2's product even if that upload failed. An empty list completes with null.
        if (i == purchaseResultList.size()){
            if (!purchaseResultList.isEmpty()){
                PurchaseResult lastPurchaseResult = purchaseResultList.get(purchaseResultList.size() - 1);
                tcs.setResult(lastPurchaseResult.getPurchaseProduct());
                return;
            }
            tcs.setResult(null);
            return;
        }

        PurchaseResult purchaseResult = purchaseResultList.get(i);

        sendPurchaseToServer(baseActivity, purchaseResult).continueWith(t -> {
            sendRestoredPurchasesToServer(baseActivity, tcs, purchaseResultList, i+1);
            return null;
        });
    }

    /**
     * Routes by the local cache. If a cached SubscriptionPurchase has this Google Play id, the
     * purchase activates a subscription; otherwise it is sent as a plan. Subscriptions must
     * therefore be cached by getPurchasesForGoal first, or they take the plan path.
     */
    public static Task<String> sendPurchaseToServer(BaseActivity activity, PurchaseResult purchaseResult){

        RealmResults<SubscriptionPurchase> purchaseList = Realm.getDefaultInstance().where(SubscriptionPurchase.class).equalTo("googlePlayId", purchaseResult.productId).findAll();

        if (!purchaseList.isEmpty()){
            return sendSubscriptionPurchaseToServer(activity, purchaseResult);
        }else {
            return sendPlanPurchaseToServer(activity, purchaseResult);
        }
    }

    /**
     * Returns null when no cached subscription has this id.
     */
    public static SubscriptionPurchase getSubscriptionForId(String id){
        return Realm.getDefaultInstance().where(SubscriptionPurchase.class).equalTo("id", id).findFirst();
    }

    /**
     * Looks plans up by planCode rather than by an id field; returns null when none matches.
     */
    public static PlanPurchase getPlanForId(String id){
        return Realm.getDefaultInstance().where(PlanPurchase.class).equalTo("planCode", id).findFirst();
    }


    /**
     * Reports the purchase for the current user, so UserController.getUser() must return one. On
     * success the user is re-fetched, and the task completes with the product id only after that
     * refresh ends, whether or not the refresh succeeded.
     */
    private static Task<String> sendSubscriptionPurchaseToServer(final BaseActivity activity, final PurchaseResult purchaseResult){

        final TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        PurchaseRequest purchaseRequest = new PurchaseRequest("googleplay", purchaseResult, UserController.getUser().getId());

        Call<BaseResponse<Void>> call = APIService.getInstance().getAPI().activateSubscription(LocaleHelper.getAppLanguage(), purchaseResult.getPurchaseProduct(), purchaseRequest);
        call.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                if (ResultHandler.isCallSuccessful(response)){
                    UserController.fetchAndSaveUser(activity).continueWith(t -> {
                        tcs.setResult(purchaseResult.getPurchaseProduct());
                        return null;
                    });
                }else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });
        return tcs.getTask();
    }

    /**
     * On server success the Google purchase is consumed in the background, and the task completes
     * at once with the product id without waiting for the consume.
     */
    private static Task<String> sendPlanPurchaseToServer(final BaseActivity activity, final PurchaseResult purchaseResult){

        final TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        PurchaseRequest purchaseRequest = new PurchaseRequest("googleplay", purchaseResult, UserController.getUser().getId());

        Call<BaseResponse<Void>> call = APIService.getInstance().getAPI().buyPlan(LocaleHelper.getAppLanguage(), purchaseResult.getPurchaseProduct(), purchaseRequest);
        call.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                if (ResultHandler.isCallSuccessful(response)){
                    PurchasesController.consumeGoogleProduct(activity, purchaseResult);
                    tcs.setResult(purchaseResult.getPurchaseProduct());
                }else {
                    ResultHandler.manageAPIResponse(activity, response, tcs);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                tcs.setError(new Exception(t));
            }
        });

        return tcs.getTask();
    }

    // Expects the purchase and the TaskCompletionSource to complete as execute() arguments
    private static class ConsumeGoogleProduct extends AsyncTask<Object, Void, PurchaseResult>{

        /**
         * Error reported when consumePurchase returns a non-zero code without throwing; it is
         * replaced by the RemoteException if one is thrown.
         */
        Exception exception = new Exception("");

        /**
         * Set from the execute arguments on the background thread, then completed in onPostExecute
         * on the main thread.
         */
        TaskCompletionSource<Boolean> task;

        @Override
        protected PurchaseResult doInBackground(Object... objects) {

            // Arguments arrive in the order getTask passes them: purchase first, completion source
            // second.
            PurchaseResult purchaseResult = (PurchaseResult) objects[0];
            task = (TaskCompletionSource<Boolean>) objects[1];

            try {
                int response = mService.consumePurchase(3, "com.solbefen.womalaandroid", purchaseResult.purchaseToken);
                // Only a zero response counts as consumed; any other code falls through to return
                // null.
                if (response == 0){
                    return purchaseResult;
                }
            } catch (RemoteException e) {
                exception = e;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(PurchaseResult purchaseResult) {
            super.onPostExecute(purchaseResult);

            // A null result, from either a non-zero code or an exception, becomes an error on the
            // task.
            if (purchaseResult != null){
                task.setResult(true);
            }else {
                task.setError(exception);
            }
        }

        /**
         * An AsyncTask instance can execute only once, which is why consumeGoogleProduct builds a
         * new ConsumeGoogleProduct for each call.
         */
        Task<Boolean> getTask(PurchaseResult purchaseResult) {
            TaskCompletionSource<Boolean> tcs = new TaskCompletionSource<>();
            this.execute(purchaseResult, tcs);
            return tcs.getTask();
        }

    };

    public static String getProductPrice(BaseActivity baseActivity, String googlePlayId, String type) {
        return "1,99";
    }

    /**
     * Callback for the billing binding's lifecycle, invoked from mServiceConn.
     */
    public interface PurchaseServiceInterface {

        public void onConnected();
        public void onDisconnected();
    }

}
