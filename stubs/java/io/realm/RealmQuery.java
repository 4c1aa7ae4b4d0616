// Stand-in for Realm Java's io.realm.RealmQuery: filters and sorts the in-memory store of the Realm stand-in.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, value, false);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this::run);
    }

    /** The store is in memory, so the results are loaded at once. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean equal) {
        Realm.field(clazz, fieldName);
        // Each condition reads a Java field by its exact name, so linked paths such as a.b, which
        // Realm Java accepts, are rejected here as invalid field names.
        conditions.add(row -> Realm.same(Realm.value(row, fieldName), value) == equal);
        return this;
    }

    private List<E> run() {
        List<E> found = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            boolean match = true;
            for (Predicate<Object> condition : conditions) match &= condition.test(row);
            if (match) found.add(row);
        }
        if (sortField != null) found.sort(Realm.order(sortField, sortOrder));
        return found;
    }
}
