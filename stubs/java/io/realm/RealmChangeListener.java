// Stand-in for Realm Java's io.realm.RealmChangeListener: called after a commit of the Realm stand-in.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
