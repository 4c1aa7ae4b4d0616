// Stand-in for Realm Java's io.realm.RealmObject: base class of the objects kept by the Realm stand-in.
package io.realm;

public abstract class RealmObject {

    // transient: Gson skips them, and the store does not treat them as model fields
    transient Realm realm;
    transient boolean realmDeleted;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        realm.remove(this);
    }

    public final boolean isValid() {
        return !realmDeleted;
    }

    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        realm().addListener(this, listener);
    }

    public final <E extends RealmObject> void removeChangeListener(RealmChangeListener<E> listener) {
        realm().removeListener(this, listener);
    }

    private Realm realm() {
        return realm != null ? realm : Realm.getDefaultInstance();
    }
}
