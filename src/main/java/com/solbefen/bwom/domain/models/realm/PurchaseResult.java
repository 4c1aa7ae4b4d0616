/*
 * Stores one store purchase as a Realm row keyed by its purchase token. getPurchaseProduct returns
 * the developer payload with the fixed DEVELOPER_PAYLOAD text removed.
 */
package com.solbefen.bwom.domain.models.realm;

import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.base.BaseActivity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PurchaseResult extends RealmObject {

    public String packageName;
    public String productId;
    public long purchaseTime;
    @PrimaryKey
    public String purchaseToken;
    public String developerPayload;
    public boolean autoRenewing;
    public String purchaseSignature;

    public final static String DEVELOPER_PAYLOAD = "EJiocmdmti/2Ks4164q3c5KEq30=";

    /**
     * A null payload, or one equal to the constant, gives "". Otherwise every occurrence of the
     * constant is removed, so payload = DEVELOPER_PAYLOAD + "X" returns "X", and a payload that
     * lacks the constant comes back unchanged.
     */
    public String getPurchaseProduct(){
        if (developerPayload != null && !DEVELOPER_PAYLOAD.equals(developerPayload)) {
            return developerPayload.replace(DEVELOPER_PAYLOAD,  "");
        }
        return "";
    }

    public boolean needToSycn(BaseActivity activity) {
        UserController.getUser();
        return true;
    }
}
