/*
 * Groups a user's plans and subscriptions in two Realm lists, keyed by a random long id.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

public class UserPurchasesPurchases extends RealmObject {
    @PrimaryKey
    private long  id;
    private RealmList<UserPlan> plans;
    private RealmList<UserSubscription> subscriptions;

    /**
     * Gson uses this no-arg constructor, so a parsed object whose JSON has no "id" still gets a
     * random key; the id has no getter or setter.
     */
    public UserPurchasesPurchases() {
        this.id = new Random().nextLong();
    }

    public RealmList<UserSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(RealmList<UserSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public RealmList<UserPlan> getPlans() {
        return plans;
    }

    public void setPlans(RealmList<UserPlan> plans) {
        this.plans = plans;
    }
}
