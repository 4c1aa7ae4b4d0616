// Stand-in for the Play Store billing service (Play billing v3) under Robolectric: answers unpaid, no purchase ever completes.
package com.android.vending.billing;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import org.robolectric.Shadows;

public class BillingStandIn extends IInAppBillingService.Stub {

    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_PACKAGE = "com.android.vending";
    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    protected final Application app;

    public BillingStandIn(Application app) {
        this.app = app;
    }

    /** Makes the app's bindService(BIND_ACTION, package com.android.vending) connect to a new unpaid stand-in. */
    public static BillingStandIn install(Application app) {
        return install(app, new BillingStandIn(app));
    }

    /** Same, with a given service (e.g. a test's subclass). */
    public static <T extends BillingStandIn> T install(Application app, T service) {
        Intent bind = new Intent(BIND_ACTION).setPackage(PLAY_PACKAGE);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(PLAY_PACKAGE, BillingStandIn.class.getName()), service);
        return service;
    }

    /** A purchase screen that is never answered: the intent names an activity nothing provides. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage(PLAY_PACKAGE)
                .putExtra("sku", sku).putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, purchase,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    /** Nothing owned. */
    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    /** Nothing owned, so nothing to consume. */
    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        return RESULT_ITEM_NOT_OWNED;
    }
}
