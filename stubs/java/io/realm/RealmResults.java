// Stand-in for Realm Java's io.realm.RealmResults: a query result list of the Realm stand-in, re-run when its listeners fire.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Supplier<List<E>> query;
    private volatile List<E> rows;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
        // The rows are a snapshot taken here and redone only when a change listener fires, whereas
        // Realm Java results update after every commit on a Looper thread.
        this.rows = query.get();
    }

    void refresh() {
        rows = query.get();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm().addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm().removeListener(this, listener);
    }

    public boolean deleteAllFromRealm() {
        Realm realm = realm();
        realm.checkInTransaction();
        List<E> deleted = rows;
        rows = new ArrayList<>();
        for (E row : deleted) realm.remove((RealmObject) row);
        return !deleted.isEmpty();
    }

    private Realm realm() {
        return realm != null ? realm : Realm.getDefaultInstance();
    }
}
