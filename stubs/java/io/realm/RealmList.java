// Stand-in for Realm Java's io.realm.RealmList: a plain list of linked objects for the Realm stand-in.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<>(null, () -> {
            ArrayList<E> sorted = new ArrayList<>(this);
            sorted.sort(Realm.order(fieldName, Sort.ASCENDING));
            return sorted;
        });
    }
}
