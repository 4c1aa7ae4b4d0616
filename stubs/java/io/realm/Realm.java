// Stand-in for Realm Java's io.realm.Realm: a small in-memory object store (the real one needs Android-only native code).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps every row in memory as the very objects handed to it, and one instance serves all threads:
 * unlike Realm Java, nothing is written to disk and no thread check is made, so instances, queries
 * and objects may be used from any thread.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context appContext;
    private static RealmConfiguration defaultConfiguration;
    private static Realm defaultInstance;
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** getDefaultInstance calls not yet closed, per thread; at none the instance is closed on that thread. */
    private final ThreadLocal<int[]> opened = ThreadLocal.withInitial(() -> new int[1]);

    private static final class Listener {
        final Object owner;
        final RealmChangeListener<Object> listener;
        final Looper looper = Looper.myLooper();

        @SuppressWarnings("unchecked")
        Listener(Object owner, RealmChangeListener<?> listener) {
            this.owner = owner;
            this.listener = (RealmChangeListener<Object>) listener;
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    static synchronized Context context() {
        if (appContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return appContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** One shared instance per database file; a new application context (a new test) starts an empty store. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        if (defaultInstance == null || !defaultInstance.configuration.sameFile(defaultConfiguration)) {
            defaultInstance = new Realm(defaultConfiguration);
        }
        // Opens are counted per calling thread on the one shared instance, whereas Realm Java
        // caches a separate instance for each thread, each with its own count.
        defaultInstance.opened.get()[0]++;
        return defaultInstance;
    }

    public String getPath() {
        return configuration.path;
    }

    public void close() {
        if (opened.get()[0] > 0) opened.get()[0]--;
    }

    private void checkOpen() {
        if (opened.get()[0] == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Ends the write transaction without notifying listeners; as after a failed executeTransaction, changes stay. */
    public void cancelTransaction() {
        checkInTransaction();
        writeLock.unlock();
    }

    public void beginTransaction() {
        checkOpen();
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        writeLock.unlock();
        notifyListeners();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // no rollback: changes made before the failure stay
            if (writeLock.isHeldByCurrentThread()) writeLock.unlock();
            throw e;
        }
        if (writeLock.isHeldByCurrentThread()) commitTransaction();
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (this) {
            return store(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (this) {
            List<RealmObject> table = tables.remove(clazz);
            if (table != null) for (RealmObject row : table) row.realmDeleted = true;
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject row : table) row.realmDeleted = true;
            }
            tables.clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // ---- store internals ----

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Stores the object (or copies its fields into the stored row with the same primary key), and its linked objects. */
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object, Map<Object, Object> visited) {
        Object done = visited.get(object);
        if (done != null) return (E) done;
        Class<?> type = object.getClass();
        List<RealmObject> table = tables.computeIfAbsent(type, k -> new ArrayList<>());
        Field key = primaryKey(type);
        RealmObject existing = null;
        for (RealmObject row : table) {
            if (row == object || (key != null && Objects.equals(read(key, row), read(key, object)))) {
                existing = row;
                break;
            }
        }
        // The row kept is the caller's own object when its key is new, or else the existing row
        // with the fields copied in; Realm Java instead returns a managed copy and leaves the
        // argument unmanaged.
        RealmObject target = existing != null ? existing : object;
        visited.put(object, target);
        for (Field field : fields(type).values()) {
            Object value = read(field, object);
            if (value instanceof RealmObject) {
                value = store((RealmObject) value, visited);
                // The caller's object has its link fields replaced by the stored rows, which Realm
                // Java never does to the argument.
                write(field, object, value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmObject) list.set(i, store((RealmObject) list.get(i), visited));
                }
            }
            if (target != object) write(field, target, value);
        }
        if (existing == null) table.add(object);
        target.realm = this;
        target.realmDeleted = false;
        return (E) target;
    }

    synchronized <E> List<E> rows(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        List<E> copy = new ArrayList<>();
        if (table != null) for (RealmObject row : table) copy.add(clazz.cast(row));
        return copy;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        synchronized (this) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
            // A removed row keeps its field values readable and only isValid turns false, whereas
            // reading a deleted object in Realm Java throws IllegalStateException.
            object.realmDeleted = true;
        }
    }

    // ---- change listeners: run after each commit, on the registering thread's Looper ----

    synchronized void addListener(Object owner, RealmChangeListener<?> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        for (Listener l : listeners) if (l.owner == owner && l.listener == listener) return;
        listeners.add(new Listener(owner, listener));
    }

    synchronized void removeListener(Object owner, RealmChangeListener<?> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.removeIf(l -> l.owner == owner && l.listener == listener);
    }

    private synchronized boolean registered(Listener listener) {
        return listeners.contains(listener);
    }

    private void notifyListeners() {
        List<Listener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        Looper here = Looper.myLooper();
        for (Listener l : current) {
            Runnable call = () -> {
                if (!registered(l)) return;
                if (l.owner instanceof RealmResults) ((RealmResults<?>) l.owner).refresh();
                l.listener.onChange(l.owner);
            };
            if (l.looper == null || l.looper == here) call.run();
            else new Handler(l.looper).post(call);
        }
    }

    // ---- reflection on model fields (Java field names, superclass fields included) ----

    static Map<String, Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> found = new LinkedHashMap<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    found.putIfAbsent(f.getName(), f);
                }
            }
            return found;
        });
    }

    static Field field(Class<?> type, String name) {
        Field f = fields(type).get(name);
        if (f == null) throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
        return f;
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type).values()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object value(Object object, String name) {
        return read(field(object.getClass(), name), object);
    }

    private static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).longValue() == ((Number) b).longValue();
        return Objects.equals(a, b);
    }

    /** Orders by one field; nulls first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> order(String name, Sort sort) {
        Comparator<E> ascending = (x, y) -> {
            Object a = value(x, name), b = value(y, name);
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            return ((Comparable) a).compareTo(b);
        };
        return sort == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}
