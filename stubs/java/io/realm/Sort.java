// Stand-in for Realm Java's io.realm.Sort: sort order for the Realm stand-in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
