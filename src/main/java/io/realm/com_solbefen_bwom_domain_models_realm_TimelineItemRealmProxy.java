/*
 * Maps the TimelineItem model onto Realm storage. Each instance of the class below is bound to one
 * row of the "TimelineItem" table through a ProxyState, and its realmGet$/realmSet$ overrides work
 * on that row. They use column indices that TimelineItemColumnInfo resolves by property name from
 * the schema. The string field day is the primary key: its setter ignores calls during
 * construction and throws afterwards, so the key is fixed when the row is created. The static
 * helpers handle JSON import, copyOrUpdate/copy/update and insert/insertOrUpdate: they create a
 * row keyed by day, or with an update flag reuse the matching one, and fill the two integers, the
 * sales link and eight link lists, recursing into the linked types' helpers with a cache keyed by
 * source object; createDetachedCopy goes the other way. A proxy is built only while the
 * thread-local object context holds its realm, row and column info, which callers set just before
 * construction and clear afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.GenericItemTimeLine;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineItem;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed view of a TimelineItem: its accessors replace the superclass fields with reads and
 * writes on the bound row. The SuppressWarnings annotation silences all warnings for the whole
 * class, including the unchecked casts between the model, RealmModel and RealmObjectProxy used
 * throughout.
 */
@SuppressWarnings("all")
public class com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy extends com.solbefen.bwom.domain.models.realm.TimelineItem
    implements RealmObjectProxy, com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface {

    /**
     * Holds the column indices of the TimelineItem table, looked up by property name from the live
     * schema so the accessors never depend on column order. Proxies receive an instance through
     * the object context. The two copy methods let the library take a snapshot of it. Any new
     * index field has to be set in the schema constructor and also copied in copy(ColumnInfo,
     * ColumnInfo), otherwise copies carry 0 for it.
     */
    static final class TimelineItemColumnInfo extends ColumnInfo {
        /**
         * Each index is the native column position of the property with the same name; accessors
         * pass it straight to Row and Table calls, so a mismatched index would read or write
         * another column without any error here.
         */
        long dayIndex;
        long dayPositionIndex;
        long totalDaysIndex;
        long exercisesIndex;
        long curiositiesIndex;
        long habitsIndex;
        long knowledgesIndex;
        long salesIndex;
        long messagesIndex;
        long practicesIndex;
        long explorationsIndex;
        long itemsIndex;

        /**
         * Built from the schema of an open Realm. super(12) sizes the base class for the twelve
         * properties declared in createExpectedObjectSchemaInfo. Each addColumnDetails call
         * records a property and returns its column index; both name arguments are the same string
         * for every property here.
         */
        TimelineItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TimelineItem");
            this.dayIndex = addColumnDetails("day", "day", objectSchemaInfo);
            this.dayPositionIndex = addColumnDetails("dayPosition", "dayPosition", objectSchemaInfo);
            this.totalDaysIndex = addColumnDetails("totalDays", "totalDays", objectSchemaInfo);
            this.exercisesIndex = addColumnDetails("exercises", "exercises", objectSchemaInfo);
            this.curiositiesIndex = addColumnDetails("curiosities", "curiosities", objectSchemaInfo);
            this.habitsIndex = addColumnDetails("habits", "habits", objectSchemaInfo);
            this.knowledgesIndex = addColumnDetails("knowledges", "knowledges", objectSchemaInfo);
            this.salesIndex = addColumnDetails("sales", "sales", objectSchemaInfo);
            this.messagesIndex = addColumnDetails("messages", "messages", objectSchemaInfo);
            this.practicesIndex = addColumnDetails("practices", "practices", objectSchemaInfo);
            this.explorationsIndex = addColumnDetails("explorations", "explorations", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super(src, mutable) handles the base-class state
         * and mutability flag, and copy(src, this) then transfers the twelve index fields that
         * only this subclass declares.
         */
        TimelineItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new holder with the same twelve indices; the mutable flag is passed through
         * unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TimelineItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be TimelineItemColumnInfo, otherwise the casts throw
         * ClassCastException. Each index is assigned one by one; a field left out here would stay
         * 0 in the destination, and accessors on that copy would then hit column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TimelineItemColumnInfo src = (TimelineItemColumnInfo) rawSrc;
            final TimelineItemColumnInfo dst = (TimelineItemColumnInfo) rawDst;
            dst.dayIndex = src.dayIndex;
            dst.dayPositionIndex = src.dayPositionIndex;
            dst.totalDaysIndex = src.totalDaysIndex;
            dst.exercisesIndex = src.exercisesIndex;
            dst.curiositiesIndex = src.curiositiesIndex;
            dst.habitsIndex = src.habitsIndex;
            dst.knowledgesIndex = src.knowledgesIndex;
            dst.salesIndex = src.salesIndex;
            dst.messagesIndex = src.messagesIndex;
            dst.practicesIndex = src.practicesIndex;
            dst.explorationsIndex = src.explorationsIndex;
            dst.itemsIndex = src.itemsIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller gets the same description of the twelve properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table, taken from the object context during injection; every
     * accessor reads its index from here.
     */
    private TimelineItemColumnInfo columnInfo;
    /**
     * Holds the proxy's Realm, row, default-value flag and excluded field names. It stays null
     * until realm$injectObjectContext runs, and that null is what the injection method tests to
     * run its body only once.
     */
    private ProxyState<TimelineItem> proxyState;
    /**
     * Lazily created wrappers for the eight link lists. Each is filled on the first call of the
     * matching getter and returned unchanged afterwards. The list setters write through a freshly
     * fetched OsList and leave these fields alone.
     */
    private RealmList<ObjExercise> exercisesRealmList;
    private RealmList<Curiosity> curiositiesRealmList;
    private RealmList<Habit> habitsRealmList;
    private RealmList<Knowledge> knowledgesRealmList;
    private RealmList<TimelineMessage> messagesRealmList;
    private RealmList<Practice> practicesRealmList;
    private RealmList<Exploration> explorationsRealmList;
    private RealmList<GenericItemTimeLine> itemsRealmList;

    /**
     * Package-private, and used by this class only right after BaseRealm.objectContext has been
     * set to the target row and column info, as in createOrUpdateUsingJsonObject and copyOrUpdate.
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException. Marking construction finished moves every setter from its construction
     * branch to the normal write branch.
     */
    com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row described by the thread-local object context. The early return
     * makes repeated calls harmless: only the first call copies realm, row, column info,
     * acceptDefaultValue and the excluded field names, so a later call cannot rebind the proxy to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TimelineItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TimelineItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayIndex);
    }

    /**
     * The key can never be changed through this setter: during construction the call is ignored,
     * and afterwards every call throws RealmException, even one that passes the current value.
     */
    public void realmSet$day(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment when
            // RealmObject.create() is called to prevent duplicated primary key values.
            return;
        }
        // Validity is checked first, so on a closed Realm the caller gets that error instead of
        // the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'day' cannot be changed after object was created.");
    }

    /**
     * The integer is stored as a 64-bit long and narrowed with an int cast that keeps only the low
     * 32 bits: a stored 4294967297 would read back as 1. Values written through
     * realmSet$dayPosition start as int, so they read back unchanged.
     */
    public int realmGet$dayPosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayPositionIndex);
    }

    /**
     * Two modes. During construction the value is written only when the object context accepts
     * default values, and then through the Table with a final true argument that marks it as a
     * default write; with acceptDefaultValue false the value is dropped. After construction the
     * value goes straight to the row once the Realm is checked as valid.
     */
    public void realmSet$dayPosition(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table-level setter addresses the cell by column and row index, so the row's own
            // index is fetched and passed explicitly.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dayPositionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dayPositionIndex, value);
    }

    /**
     * Same narrowing as dayPosition: the stored long is cast to int.
     */
    public int realmGet$totalDays() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalDaysIndex);
    }

    /**
     * Same two-mode write as realmSet$dayPosition, aimed at the totalDays column.
     */
    public void realmSet$totalDays(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalDaysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalDaysIndex, value);
    }

    /**
     * Returns a managed list bound to the exercises column. The validity check runs on every call,
     * cached or not. The wrapper is built once per proxy, so repeated calls return the same
     * RealmList instance.
     */
    public RealmList<ObjExercise> realmGet$exercises() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (exercisesRealmList != null) {
            return exercisesRealmList;
        } else {
            // getModelList fetches the native list stored in this row's exercises column; the
            // wrapper gets the element class and the proxy's Realm so it can turn stored row
            // indices into ObjExercise objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesIndex);
            exercisesRealmList = new RealmList<ObjExercise>(ObjExercise.class, osList, proxyState.getRealm$realm());
            return exercisesRealmList;
        }
    }

    /**
     * Replaces the stored exercises list with the elements of value. During construction it first
     * checks the object context: nothing happens when defaults are rejected or when "exercises" is
     * excluded, and an unmanaged list is rebuilt with each unmanaged element copied into the
     * Realm. Then every element must pass checkValidObject as a managed object of this Realm. A
     * null value leaves the stored list empty.
     */
    public void realmSet$exercises(RealmList<ObjExercise> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded names are the link keys found in the JSON by createOrUpdateUsingJsonObject,
            // which fills those lists itself after the object exists; writing a default here would
            // only be replaced.
            if (proxyState.getExcludeFields$realm().contains("exercises")) {
                return;
            }
            // A managed list is used as it is. An unmanaged one is replaced by a new list, so the
            // caller's list is not changed. Null and already-managed elements are kept unchanged,
            // and each unmanaged element is swapped for the managed object that copyToRealm
            // returns.
            if (value != null && !value.isManaged()) {
                // copyToRealm is a method of Realm, hence the cast of the proxy's BaseRealm before
                // the loop.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ObjExercise> original = value;
                value = new RealmList<ObjExercise>();
                for (ObjExercise item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the construction and normal paths share the code; value may now be the list
        // rebuilt in the block above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Worked case: stored [A, B] and value [B, A] have equal sizes, so the loop calls
            // setRow(0, row of B) and then setRow(1, row of A) without removing anything. Each row
            // index is read from the element's own proxy state.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ObjExercise linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when sizes differ or value is null, and the stored list is emptied first.
            // Example: stored [A, B, C] and value [D] end as [D] after removeAll and one addRow; a
            // null value returns with the list left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Elements are appended in the order of value, each checked just before its row index
            // is added; if a check throws partway, the elements before it stay appended.
            for (int i = 0; i < objects; i++) {
                ObjExercise linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the curiosities column, built the same way as the exercises wrapper but
     * with Curiosity as element class.
     */
    public RealmList<Curiosity> realmGet$curiosities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (curiositiesRealmList != null) {
            return curiositiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.curiositiesIndex);
            curiositiesRealmList = new RealmList<Curiosity>(Curiosity.class, osList, proxyState.getRealm$realm());
            return curiositiesRealmList;
        }
    }

    /**
     * Replaces the curiosities list using the same rules as realmSet$exercises. The exclusion key
     * is "curiosities" and unmanaged Curiosity elements are copied in during construction. Equal
     * sizes overwrite slot by slot; any other case clears and re-appends.
     */
    public void realmSet$curiosities(RealmList<Curiosity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("curiosities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Curiosity> original = value;
                value = new RealmList<Curiosity>();
                for (Curiosity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.curiositiesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Curiosity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Curiosity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached Habit list for the habits column; the native list is fetched on the first call only.
     */
    public RealmList<Habit> realmGet$habits() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (habitsRealmList != null) {
            return habitsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.habitsIndex);
            habitsRealmList = new RealmList<Habit>(Habit.class, osList, proxyState.getRealm$realm());
            return habitsRealmList;
        }
    }

    /**
     * Replaces the habits list with the same two-phase logic. Construction honours
     * acceptDefaultValue and the "habits" exclusion and copies unmanaged Habit elements in; after
     * that, elements must be valid managed objects of this Realm.
     */
    public void realmSet$habits(RealmList<Habit> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("habits")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Habit> original = value;
                value = new RealmList<Habit>();
                for (Habit item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.habitsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Habit linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Habit linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached Knowledge list for the knowledges column, created once per proxy on first access.
     */
    public RealmList<Knowledge> realmGet$knowledges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (knowledgesRealmList != null) {
            return knowledgesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.knowledgesIndex);
            knowledgesRealmList = new RealmList<Knowledge>(Knowledge.class, osList, proxyState.getRealm$realm());
            return knowledgesRealmList;
        }
    }

    /**
     * Replaces the knowledges list. The "knowledges" exclusion and default-value rules apply only
     * during construction; the equal-size overwrite and clear-and-append paths apply to every
     * call.
     */
    public void realmSet$knowledges(RealmList<Knowledge> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("knowledges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Knowledge> original = value;
                value = new RealmList<Knowledge>();
                for (Knowledge item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.knowledgesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Knowledge linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Knowledge linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Resolves the single sales link. A null link returns null. Otherwise realm.get builds a
     * TimelineMessage for the linked row index, with acceptDefaultValue false and no excluded
     * fields. Nothing is cached here, unlike the lists, so each call resolves the link again.
     */
    public TimelineMessage realmGet$sales() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.salesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TimelineMessage.class, proxyState.getRow$realm().getLink(columnInfo.salesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the sales link. During construction the usual context rules apply: nothing
     * happens when defaults are rejected or "sales" is excluded. An unmanaged TimelineMessage is
     * first copied into the Realm, and the write goes through the Table with the default flag set.
     * After construction an unmanaged value is not copied, so checkValidObject must accept it
     * before row.setLink stores its row index.
     */
    public void realmSet$sales(TimelineMessage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sales")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // During construction a null value clears the link as well; it is not skipped.
            if (value == null) {
                row.nullifyLink(columnInfo.salesIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.salesIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Normal path: validity first, then a null value clears the link and returns before
            // any object check.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.salesIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.salesIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached list for the messages column. It is independent of the sales link even though both
     * point at TimelineMessage.
     */
    public RealmList<TimelineMessage> realmGet$messages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (messagesRealmList != null) {
            return messagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.messagesIndex);
            messagesRealmList = new RealmList<TimelineMessage>(TimelineMessage.class, osList, proxyState.getRealm$realm());
            return messagesRealmList;
        }
    }

    /**
     * Replaces the messages list under the usual rules, with "messages" as exclusion key. Elements
     * are TimelineMessage objects stored in this list's own column, so changing the list never
     * touches sales.
     */
    public void realmSet$messages(RealmList<TimelineMessage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("messages")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TimelineMessage> original = value;
                value = new RealmList<TimelineMessage>();
                for (TimelineMessage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.messagesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TimelineMessage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TimelineMessage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached Practice list for the practices column, fetched from the row once and reused.
     */
    public RealmList<Practice> realmGet$practices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (practicesRealmList != null) {
            return practicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.practicesIndex);
            practicesRealmList = new RealmList<Practice>(Practice.class, osList, proxyState.getRealm$realm());
            return practicesRealmList;
        }
    }

    /**
     * Replaces the practices list. During construction unmanaged Practice elements are copied via
     * copyToRealm; after construction they must already be managed.
     */
    public void realmSet$practices(RealmList<Practice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("practices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Practice> original = value;
                value = new RealmList<Practice>();
                for (Practice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.practicesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Practice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Practice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached Exploration list for the explorations column.
     */
    public RealmList<Exploration> realmGet$explorations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (explorationsRealmList != null) {
            return explorationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.explorationsIndex);
            explorationsRealmList = new RealmList<Exploration>(Exploration.class, osList, proxyState.getRealm$realm());
            return explorationsRealmList;
        }
    }

    /**
     * Replaces the explorations list, with "explorations" as exclusion key and the same in-place
     * versus clear-and-append choice based on equal sizes.
     */
    public void realmSet$explorations(RealmList<Exploration> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("explorations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Exploration> original = value;
                value = new RealmList<Exploration>();
                for (Exploration item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.explorationsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exploration linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exploration linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached GenericItemTimeLine list for the items column.
     */
    public RealmList<GenericItemTimeLine> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsRealmList = new RealmList<GenericItemTimeLine>(GenericItemTimeLine.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the items list. The "items" exclusion applies during construction only; a null
     * value clears the stored list in either phase.
     */
    public void realmSet$items(RealmList<GenericItemTimeLine> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GenericItemTimeLine> original = value;
                value = new RealmList<GenericItemTimeLine>();
                for (GenericItemTimeLine item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GenericItemTimeLine linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GenericItemTimeLine linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class name "TimelineItem", twelve persisted
     * properties and zero computed ones. For day the three flags mean primary key, indexed and not
     * required, so a null key is allowed. The two integers are required, which is why both JSON
     * paths reject null for them. The link properties name their target classes: eight LIST links
     * and sales as a single OBJECT link.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TimelineItem", 12, 0);
        builder.addPersistedProperty("day", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dayPosition", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalDays", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("exercises", RealmFieldType.LIST, "ObjExercise");
        builder.addPersistedLinkProperty("curiosities", RealmFieldType.LIST, "Curiosity");
        builder.addPersistedLinkProperty("habits", RealmFieldType.LIST, "Habit");
        builder.addPersistedLinkProperty("knowledges", RealmFieldType.LIST, "Knowledge");
        builder.addPersistedLinkProperty("sales", RealmFieldType.OBJECT, "TimelineMessage");
        builder.addPersistedLinkProperty("messages", RealmFieldType.LIST, "TimelineMessage");
        builder.addPersistedLinkProperty("practices", RealmFieldType.LIST, "Practice");
        builder.addPersistedLinkProperty("explorations", RealmFieldType.LIST, "Exploration");
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "GenericItemTimeLine");
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the index holder for a concrete schema; the name lookups in TimelineItemColumnInfo
     * run here.
     */
    public static TimelineItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimelineItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the model's simple class name, the same string the schema uses as the class name.
     */
    public static String getSimpleClassName() {
        return "TimelineItem";
    }

    /**
     * Exposes the internal class name as a constant string.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TimelineItem";
    }

    /**
     * Creates or updates a managed TimelineItem from a JSONObject. With update true it first looks
     * for a row whose day matches the JSON. If one is found, a proxy is bound to it and only the
     * keys present in the JSON change it. Otherwise a new object is created with the JSON day as
     * key, and a missing day key throws IllegalArgumentException. The integers are set next, then
     * each link field, whose children are built by the linked type's proxy with the same update
     * flag.
     */
    public static TimelineItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity nine matches the nine link fields, eight lists plus sales, that can be excluded
        // from default values.
        final List<String> excludeFields = new ArrayList<String>(9);
        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TimelineItem.class);
            long pkColumnIndex = ((TimelineItemColumnInfo)realm.getSchema().getColumnInfo(TimelineItem.class)).dayIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true for an absent key. So with update set and no day
            // key, the lookup searches for a row whose key is null; if one exists, that row is
            // updated and the missing-key error below is not reached.
            if (json.isNull("day")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("day"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from the thread-local context. The context
                // is pointed at the found row with acceptDefaultValue false just before
                // construction, and cleared in finally even if construction throws, so the next
                // object built on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TimelineItem.class), false, Collections.<String> emptyList());
                    obj = new com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Every link key present in the JSON is
        // added to excludeFields so creation skips its default value; the JSON content for it is
        // written further down.
        if (obj == null) {
            if (json.has("exercises")) {
                excludeFields.add("exercises");
            }
            if (json.has("curiosities")) {
                excludeFields.add("curiosities");
            }
            if (json.has("habits")) {
                excludeFields.add("habits");
            }
            if (json.has("knowledges")) {
                excludeFields.add("knowledges");
            }
            if (json.has("sales")) {
                excludeFields.add("sales");
            }
            if (json.has("messages")) {
                excludeFields.add("messages");
            }
            if (json.has("practices")) {
                excludeFields.add("practices");
            }
            if (json.has("explorations")) {
                excludeFields.add("explorations");
            }
            if (json.has("items")) {
                excludeFields.add("items");
            }
            // The day key decides creation: explicit null creates an object with a null key, a
            // string becomes the key, and absence throws. The true argument lets default values of
            // fields not excluded be written.
            if (json.has("day")) {
                if (json.isNull("day")) {
                    obj = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy) realm.createObjectInternal(TimelineItem.class, null, true, excludeFields);
                } else {
                    obj = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy) realm.createObjectInternal(TimelineItem.class, json.getString("day"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'day'.");
            }
        }
        // From here the same code serves a found row and a new one; fields whose keys are absent
        // keep their stored or default values.
        final com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) obj;
        // A present but null dayPosition is rejected because the column is required; getInt throws
        // JSONException if the value is neither a number nor a numeric string.
        if (json.has("dayPosition")) {
            if (json.isNull("dayPosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dayPosition' to null.");
            } else {
                objProxy.realmSet$dayPosition((int) json.getInt("dayPosition"));
            }
        }
        // totalDays follows the same rule: absent keeps the old value, null throws, and anything
        // else goes through getInt.
        if (json.has("totalDays")) {
            if (json.isNull("totalDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDays' to null.");
            } else {
                objProxy.realmSet$totalDays((int) json.getInt("totalDays"));
            }
        }
        // A null exercises value clears the stored list through realmSet$exercises(null).
        // Otherwise the managed list is cleared and refilled in JSON order, each element created,
        // or updated when update is true, by the ObjExercise proxy. An empty JSON array leaves the
        // list empty.
        if (json.has("exercises")) {
            if (json.isNull("exercises")) {
                objProxy.realmSet$exercises(null);
            } else {
                // clear runs before getJSONArray, so a value that is not an array throws
                // JSONException with the stored list already emptied.
                objProxy.realmGet$exercises().clear();
                JSONArray array = json.getJSONArray("exercises");
                for (int i = 0; i < array.length(); i++) {
                    ObjExercise item = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$exercises().add(item);
                }
            }
        }
        // curiosities: null clears the stored list; an array rebuilds it in order from Curiosity
        // objects made by that type's JSON helper.
        if (json.has("curiosities")) {
            if (json.isNull("curiosities")) {
                objProxy.realmSet$curiosities(null);
            } else {
                objProxy.realmGet$curiosities().clear();
                JSONArray array = json.getJSONArray("curiosities");
                for (int i = 0; i < array.length(); i++) {
                    Curiosity item = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$curiosities().add(item);
                }
            }
        }
        // habits: same clear-then-refill handling, each array entry turned into a Habit by the
        // Habit proxy.
        if (json.has("habits")) {
            if (json.isNull("habits")) {
                objProxy.realmSet$habits(null);
            } else {
                objProxy.realmGet$habits().clear();
                JSONArray array = json.getJSONArray("habits");
                for (int i = 0; i < array.length(); i++) {
                    Habit item = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$habits().add(item);
                }
            }
        }
        // knowledges: null clears the stored list, and an array rebuilds it from Knowledge objects
        // created or updated in array order.
        if (json.has("knowledges")) {
            if (json.isNull("knowledges")) {
                objProxy.realmSet$knowledges(null);
            } else {
                objProxy.realmGet$knowledges().clear();
                JSONArray array = json.getJSONArray("knowledges");
                for (int i = 0; i < array.length(); i++) {
                    Knowledge item = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$knowledges().add(item);
                }
            }
        }
        // sales is a single object: null clears the link; otherwise getJSONObject requires a JSON
        // object, which the TimelineMessage proxy creates or updates before it is linked.
        if (json.has("sales")) {
            if (json.isNull("sales")) {
                objProxy.realmSet$sales(null);
            } else {
                TimelineMessage salesObj = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sales"), update);
                objProxy.realmSet$sales(salesObj);
            }
        }
        // messages is filled from its own array. Its elements are separate from the sales object
        // even though both use the TimelineMessage helper.
        if (json.has("messages")) {
            if (json.isNull("messages")) {
                objProxy.realmSet$messages(null);
            } else {
                objProxy.realmGet$messages().clear();
                JSONArray array = json.getJSONArray("messages");
                for (int i = 0; i < array.length(); i++) {
                    TimelineMessage item = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$messages().add(item);
                }
            }
        }
        // practices: the managed list is cleared and then one Practice is appended for each array
        // entry.
        if (json.has("practices")) {
            if (json.isNull("practices")) {
                objProxy.realmSet$practices(null);
            } else {
                objProxy.realmGet$practices().clear();
                JSONArray array = json.getJSONArray("practices");
                for (int i = 0; i < array.length(); i++) {
                    Practice item = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$practices().add(item);
                }
            }
        }
        // explorations: same handling; a null value clears the stored list instead of leaving it
        // as it was.
        if (json.has("explorations")) {
            if (json.isNull("explorations")) {
                objProxy.realmSet$explorations(null);
            } else {
                objProxy.realmGet$explorations().clear();
                JSONArray array = json.getJSONArray("explorations");
                for (int i = 0; i < array.length(); i++) {
                    Exploration item = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$explorations().add(item);
                }
            }
        }
        // items: GenericItemTimeLine entries are created in array order and appended after clear.
        if (json.has("items")) {
            if (json.isNull("items")) {
                objProxy.realmSet$items(null);
            } else {
                objProxy.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    GenericItemTimeLine item = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$items().add(item);
                }
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Reads one TimelineItem from a streaming JsonReader into an unmanaged object, then writes it
     * to the Realm with copyToRealm. Unknown names are skipped. A null for either required integer
     * throws after the null is consumed. The object must contain a day key, null or string, or
     * IllegalArgumentException is thrown once the closing brace is read. Unlike
     * createOrUpdateUsingJsonObject there is no update mode.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static TimelineItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged TimelineItem gathers the values; the Realm receives them only through
        // copyToRealm at the end.
        TimelineItem obj = new TimelineItem();
        final com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // An explicit null day still counts as a key: jsonHasPrimaryKey becomes true and the
            // object is later copied with a null primary key.
            if (name.equals("day")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$day((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$day(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("dayPosition")) {
                // skipValue consumes the null before the exception, leaving the reader after that
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dayPosition' to null.");
                } else {
                    objProxy.realmSet$dayPosition((int) reader.nextInt());
                }
            } else if (name.equals("totalDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDays' to null.");
                } else {
                    objProxy.realmSet$totalDays((int) reader.nextInt());
                }
            } else if (name.equals("exercises")) {
                // Each list key gets a fresh RealmList before its array is read, and every element
                // is read from the same reader by the ObjExercise proxy's stream helper.
                // beginArray and endArray must bracket the loop so the reader sits at the next
                // name afterwards.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exercises(null);
                } else {
                    objProxy.realmSet$exercises(new RealmList<ObjExercise>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ObjExercise item = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$exercises().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("curiosities")) {
                // curiosities: null is consumed and stored as null; an array is read element by
                // element through the Curiosity stream helper.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$curiosities(null);
                } else {
                    objProxy.realmSet$curiosities(new RealmList<Curiosity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Curiosity item = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$curiosities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("habits")) {
                // habits: a fresh list replaces any earlier habits value before the array is read,
                // so a repeated key keeps only its last array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$habits(null);
                } else {
                    objProxy.realmSet$habits(new RealmList<Habit>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Habit item = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$habits().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("knowledges")) {
                // knowledges: same bracketing of the array; each element comes from the Knowledge
                // stream helper.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$knowledges(null);
                } else {
                    objProxy.realmSet$knowledges(new RealmList<Knowledge>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Knowledge item = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$knowledges().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sales")) {
                // sales: the nested object is read from the current reader position by the
                // TimelineMessage helper and assigned as the single link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sales(null);
                } else {
                    final TimelineMessage initialObj = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sales(initialObj);
                }
            } else if (name.equals("messages")) {
                // messages: its own array of TimelineMessage objects, independent of the sales
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messages(null);
                } else {
                    objProxy.realmSet$messages(new RealmList<TimelineMessage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TimelineMessage item = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$messages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("practices")) {
                // practices: a null value sets the list to null on the unmanaged object; an array
                // fills a new list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$practices(null);
                } else {
                    objProxy.realmSet$practices(new RealmList<Practice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Practice item = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$practices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("explorations")) {
                // explorations: same handling through the Exploration stream helper.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$explorations(null);
                } else {
                    objProxy.realmSet$explorations(new RealmList<Exploration>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Exploration item = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$explorations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("items")) {
                // items: GenericItemTimeLine elements are read in order into a fresh list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$items(null);
                } else {
                    objProxy.realmSet$items(new RealmList<GenericItemTimeLine>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GenericItemTimeLine item = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$items().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so a missing day is reported only after the whole
        // object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'day'.");
        }
        // copyToRealm writes the unmanaged object and returns the managed copy, which becomes the
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TimelineItem for object. A proxy of a Realm on another thread is rejected,
     * and one already in a Realm with the same path is returned unchanged. Otherwise the cache
     * maps source objects already handled in this operation to their managed results. With update
     * true, an existing row with the same day is bound to a new proxy and overwritten by update();
     * with no such row, or update false, copy() creates a new object.
     */
    public static TimelineItem copyOrUpdate(Realm realm, TimelineItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Must be the same Realm
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Short circuit if it is the exact same Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // The same path means the same Realm file, so no copy is needed. A proxy from
                    // another file on the same thread falls through and is copied.
                    return object;
                }
            }
        }
        // Fetched up front but used only when an existing row is found.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimelineItem) cachedRealmObject;
        } else {
            TimelineItem realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row has this key.
            // That turns the request into a plain copy while update is still passed on to copy()
            // for the linked objects.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TimelineItem.class);
                long pkColumnIndex = ((TimelineItemColumnInfo)realm.getSchema().getColumnInfo(TimelineItem.class)).dayIndex;
                // The key is read through the interface, so object may be managed or unmanaged; a
                // null key looks for the row whose key is null.
                String value = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$day();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TimelineItem.class), false, Collections.<String> emptyList());
                        realmObject = new com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy();
                        // The cache entry is added before update() runs, so a link in the graph
                        // that leads back to this object finds the proxy instead of looking up the
                        // row again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed TimelineItem with newObject's key and copies every field into it. The
     * cache entry is added right after creation, so references back to newObject inside its own
     * links resolve to this new object. A null source list leaves the new object's list as
     * created. Otherwise the list is cleared and refilled, using the cached result for each
     * element or copyOrUpdate on the element's proxy with the same update flag.
     */
    public static TimelineItem copy(Realm realm, TimelineItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TimelineItem) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
            TimelineItem realmObject = realm.createObjectInternal(TimelineItem.class, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) newObject).realmGet$day(), false, Collections.<String>emptyList());
            // Registering before the links are copied is what lets cyclic graphs end instead of
            // recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) newObject;
            com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface realmObjectCopy = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$dayPosition(realmObjectSource.realmGet$dayPosition());
            realmObjectCopy.realmSet$totalDays(realmObjectSource.realmGet$totalDays());

            // The cache lookup is done per element, so an element already copied earlier in this
            // operation is linked, not copied again.
            RealmList<ObjExercise> exercisesList = realmObjectSource.realmGet$exercises();
            if (exercisesList != null) {
                RealmList<ObjExercise> exercisesRealmList = realmObjectCopy.realmGet$exercises();
                exercisesRealmList.clear();
                for (int i = 0; i < exercisesList.size(); i++) {
                    ObjExercise exercisesItem = exercisesList.get(i);
                    ObjExercise cacheexercises = (ObjExercise) cache.get(exercisesItem);
                    if (cacheexercises != null) {
                        exercisesRealmList.add(cacheexercises);
                    } else {
                        exercisesRealmList.add(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, exercisesItem, update, cache));
                    }
                }
            }

            // curiosities: elements not in the cache go through the Curiosity proxy's
            // copyOrUpdate; order is kept.
            RealmList<Curiosity> curiositiesList = realmObjectSource.realmGet$curiosities();
            if (curiositiesList != null) {
                RealmList<Curiosity> curiositiesRealmList = realmObjectCopy.realmGet$curiosities();
                curiositiesRealmList.clear();
                for (int i = 0; i < curiositiesList.size(); i++) {
                    Curiosity curiositiesItem = curiositiesList.get(i);
                    Curiosity cachecuriosities = (Curiosity) cache.get(curiositiesItem);
                    if (cachecuriosities != null) {
                        curiositiesRealmList.add(cachecuriosities);
                    } else {
                        curiositiesRealmList.add(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, curiositiesItem, update, cache));
                    }
                }
            }

            // habits: same rule, with Habit's copyOrUpdate for uncached elements.
            RealmList<Habit> habitsList = realmObjectSource.realmGet$habits();
            if (habitsList != null) {
                RealmList<Habit> habitsRealmList = realmObjectCopy.realmGet$habits();
                habitsRealmList.clear();
                for (int i = 0; i < habitsList.size(); i++) {
                    Habit habitsItem = habitsList.get(i);
                    Habit cachehabits = (Habit) cache.get(habitsItem);
                    if (cachehabits != null) {
                        habitsRealmList.add(cachehabits);
                    } else {
                        habitsRealmList.add(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, habitsItem, update, cache));
                    }
                }
            }

            // knowledges: copied element by element into the freshly created object's list.
            RealmList<Knowledge> knowledgesList = realmObjectSource.realmGet$knowledges();
            if (knowledgesList != null) {
                RealmList<Knowledge> knowledgesRealmList = realmObjectCopy.realmGet$knowledges();
                knowledgesRealmList.clear();
                for (int i = 0; i < knowledgesList.size(); i++) {
                    Knowledge knowledgesItem = knowledgesList.get(i);
                    Knowledge cacheknowledges = (Knowledge) cache.get(knowledgesItem);
                    if (cacheknowledges != null) {
                        knowledgesRealmList.add(cacheknowledges);
                    } else {
                        knowledgesRealmList.add(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, knowledgesItem, update, cache));
                    }
                }
            }

            // sales follows the same cache-or-copyOrUpdate rule; a null source link is written as
            // null explicitly.
            TimelineMessage salesObj = realmObjectSource.realmGet$sales();
            if (salesObj == null) {
                realmObjectCopy.realmSet$sales(null);
            } else {
                TimelineMessage cachesales = (TimelineMessage) cache.get(salesObj);
                if (cachesales != null) {
                    realmObjectCopy.realmSet$sales(cachesales);
                } else {
                    realmObjectCopy.realmSet$sales(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, salesObj, update, cache));
                }
            }

            // messages: TimelineMessage elements, resolved independently of sales; the same source
            // object in both places maps to one managed object through the cache.
            RealmList<TimelineMessage> messagesList = realmObjectSource.realmGet$messages();
            if (messagesList != null) {
                RealmList<TimelineMessage> messagesRealmList = realmObjectCopy.realmGet$messages();
                messagesRealmList.clear();
                for (int i = 0; i < messagesList.size(); i++) {
                    TimelineMessage messagesItem = messagesList.get(i);
                    TimelineMessage cachemessages = (TimelineMessage) cache.get(messagesItem);
                    if (cachemessages != null) {
                        messagesRealmList.add(cachemessages);
                    } else {
                        messagesRealmList.add(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, messagesItem, update, cache));
                    }
                }
            }

            // practices: uncached elements go through Practice's copyOrUpdate with the caller's
            // update flag.
            RealmList<Practice> practicesList = realmObjectSource.realmGet$practices();
            if (practicesList != null) {
                RealmList<Practice> practicesRealmList = realmObjectCopy.realmGet$practices();
                practicesRealmList.clear();
                for (int i = 0; i < practicesList.size(); i++) {
                    Practice practicesItem = practicesList.get(i);
                    Practice cachepractices = (Practice) cache.get(practicesItem);
                    if (cachepractices != null) {
                        practicesRealmList.add(cachepractices);
                    } else {
                        practicesRealmList.add(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, practicesItem, update, cache));
                    }
                }
            }

            // explorations: refilled in source order from cached or newly copied Exploration
            // objects.
            RealmList<Exploration> explorationsList = realmObjectSource.realmGet$explorations();
            if (explorationsList != null) {
                RealmList<Exploration> explorationsRealmList = realmObjectCopy.realmGet$explorations();
                explorationsRealmList.clear();
                for (int i = 0; i < explorationsList.size(); i++) {
                    Exploration explorationsItem = explorationsList.get(i);
                    Exploration cacheexplorations = (Exploration) cache.get(explorationsItem);
                    if (cacheexplorations != null) {
                        explorationsRealmList.add(cacheexplorations);
                    } else {
                        explorationsRealmList.add(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, explorationsItem, update, cache));
                    }
                }
            }

            // items: GenericItemTimeLine elements follow the same per-element cache check.
            RealmList<GenericItemTimeLine> itemsList = realmObjectSource.realmGet$items();
            if (itemsList != null) {
                RealmList<GenericItemTimeLine> itemsRealmList = realmObjectCopy.realmGet$items();
                itemsRealmList.clear();
                for (int i = 0; i < itemsList.size(); i++) {
                    GenericItemTimeLine itemsItem = itemsList.get(i);
                    GenericItemTimeLine cacheitems = (GenericItemTimeLine) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.add(cacheitems);
                    } else {
                        itemsRealmList.add(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.copyOrUpdate(realm, itemsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes an unmanaged TimelineItem into the table through native calls and returns its row
     * index, recursing into linked objects. An object already managed by a Realm with the same
     * path returns its own row index and nothing is written. If a row with the same day already
     * exists, throwDuplicatePrimaryKeyException throws, so insert never overwrites. The cache maps
     * each written object to its row index and is checked before inserting any linked object.
     */
    public static long insert(Realm realm, TimelineItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TimelineItem.class);
        long tableNativePtr = table.getNativePtr();
        TimelineItemColumnInfo columnInfo = (TimelineItemColumnInfo) realm.getSchema().getColumnInfo(TimelineItem.class);
        long pkColumnIndex = columnInfo.dayIndex;
        String primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$day();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already set; the other columns
            // are filled after the cache entry is stored.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before the links are written, so a linked object that points back here reuses
        // this row index instead of inserting it again and failing the duplicate check.
        cache.put(object, rowIndex);
        // The final false marks these as normal writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.dayPositionIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$dayPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDaysIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$totalDays(), false);

        RealmList<ObjExercise> exercisesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$exercises();
        if (exercisesList != null) {
            // Lists are written only when the source list is non-null; the row is new, so addRow
            // appends in source order. Example: exercises [X, Y] with X cached at row 4 gives
            // addRow(4), then addRow with the row index that ObjExercise's insert returns for Y.
            OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesIndex);
            for (ObjExercise exercisesItem : exercisesList) {
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, exercisesItem, cache);
                }
                exercisesOsList.addRow(cacheItemIndexexercises);
            }
        }

        // curiosities: uncached Curiosity elements are inserted through that type's insert before
        // their row index is appended.
        RealmList<Curiosity> curiositiesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$curiosities();
        if (curiositiesList != null) {
            OsList curiositiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.curiositiesIndex);
            for (Curiosity curiositiesItem : curiositiesList) {
                Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                if (cacheItemIndexcuriosities == null) {
                    cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, curiositiesItem, cache);
                }
                curiositiesOsList.addRow(cacheItemIndexcuriosities);
            }
        }

        // habits: each Habit's row index comes from the cache or a fresh insert.
        RealmList<Habit> habitsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$habits();
        if (habitsList != null) {
            OsList habitsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.habitsIndex);
            for (Habit habitsItem : habitsList) {
                Long cacheItemIndexhabits = cache.get(habitsItem);
                if (cacheItemIndexhabits == null) {
                    cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, habitsItem, cache);
                }
                habitsOsList.addRow(cacheItemIndexhabits);
            }
        }

        // knowledges: appended to the new row's list in source order; a null source list leaves it
        // untouched.
        RealmList<Knowledge> knowledgesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$knowledges();
        if (knowledgesList != null) {
            OsList knowledgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.knowledgesIndex);
            for (Knowledge knowledgesItem : knowledgesList) {
                Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                if (cacheItemIndexknowledges == null) {
                    cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, knowledgesItem, cache);
                }
                knowledgesOsList.addRow(cacheItemIndexknowledges);
            }
        }

        // The sales link is written only for a non-null value; otherwise the new row's link stays
        // as created.
        TimelineMessage salesObj = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$sales();
        if (salesObj != null) {
            Long cacheItemIndexsales = cache.get(salesObj);
            if (cacheItemIndexsales == null) {
                cacheItemIndexsales = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, salesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.salesIndex, rowIndex, cacheItemIndexsales, false);
        }

        // messages: its TimelineMessage elements share the cache with sales, so an object used in
        // both places is inserted once.
        RealmList<TimelineMessage> messagesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$messages();
        if (messagesList != null) {
            OsList messagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.messagesIndex);
            for (TimelineMessage messagesItem : messagesList) {
                Long cacheItemIndexmessages = cache.get(messagesItem);
                if (cacheItemIndexmessages == null) {
                    cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, messagesItem, cache);
                }
                messagesOsList.addRow(cacheItemIndexmessages);
            }
        }

        // practices: same append loop with Practice's insert for uncached elements.
        RealmList<Practice> practicesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$practices();
        if (practicesList != null) {
            OsList practicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.practicesIndex);
            for (Practice practicesItem : practicesList) {
                Long cacheItemIndexpractices = cache.get(practicesItem);
                if (cacheItemIndexpractices == null) {
                    cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, practicesItem, cache);
                }
                practicesOsList.addRow(cacheItemIndexpractices);
            }
        }

        // explorations: rows appended in order; a failing child insert stops the loop with earlier
        // rows already appended.
        RealmList<Exploration> explorationsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$explorations();
        if (explorationsList != null) {
            OsList explorationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.explorationsIndex);
            for (Exploration explorationsItem : explorationsList) {
                Long cacheItemIndexexplorations = cache.get(explorationsItem);
                if (cacheItemIndexexplorations == null) {
                    cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, explorationsItem, cache);
                }
                explorationsOsList.addRow(cacheItemIndexexplorations);
            }
        }

        // items: GenericItemTimeLine rows appended from the cache or a new insert.
        RealmList<GenericItemTimeLine> itemsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$items();
        if (itemsList != null) {
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
            for (GenericItemTimeLine itemsItem : itemsList) {
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItemIndexitems);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of TimelineItem objects. Objects the cache already
     * contains are skipped. An object managed by a Realm with the same path only records its row
     * index. Every other object gets a new row, or a duplicate key error if its day already
     * exists, filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TimelineItem.class);
        long tableNativePtr = table.getNativePtr();
        TimelineItemColumnInfo columnInfo = (TimelineItemColumnInfo) realm.getSchema().getColumnInfo(TimelineItem.class);
        long pkColumnIndex = columnInfo.dayIndex;
        TimelineItem object = null;
        while (objects.hasNext()) {
            // The cast requires the iterator to yield TimelineItem objects; anything else throws
            // ClassCastException.
            object = (TimelineItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$day();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayPositionIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$dayPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDaysIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$totalDays(), false);

                // Link lists are filled exactly as in the single insert, sharing one cache across
                // the batch so objects linked from several items are inserted once.
                RealmList<ObjExercise> exercisesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$exercises();
                if (exercisesList != null) {
                    OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesIndex);
                    for (ObjExercise exercisesItem : exercisesList) {
                        Long cacheItemIndexexercises = cache.get(exercisesItem);
                        if (cacheItemIndexexercises == null) {
                            cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, exercisesItem, cache);
                        }
                        exercisesOsList.addRow(cacheItemIndexexercises);
                    }
                }

                RealmList<Curiosity> curiositiesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$curiosities();
                if (curiositiesList != null) {
                    OsList curiositiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.curiositiesIndex);
                    for (Curiosity curiositiesItem : curiositiesList) {
                        Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                        if (cacheItemIndexcuriosities == null) {
                            cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, curiositiesItem, cache);
                        }
                        curiositiesOsList.addRow(cacheItemIndexcuriosities);
                    }
                }

                RealmList<Habit> habitsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$habits();
                if (habitsList != null) {
                    OsList habitsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.habitsIndex);
                    for (Habit habitsItem : habitsList) {
                        Long cacheItemIndexhabits = cache.get(habitsItem);
                        if (cacheItemIndexhabits == null) {
                            cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, habitsItem, cache);
                        }
                        habitsOsList.addRow(cacheItemIndexhabits);
                    }
                }

                RealmList<Knowledge> knowledgesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$knowledges();
                if (knowledgesList != null) {
                    OsList knowledgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.knowledgesIndex);
                    for (Knowledge knowledgesItem : knowledgesList) {
                        Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                        if (cacheItemIndexknowledges == null) {
                            cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, knowledgesItem, cache);
                        }
                        knowledgesOsList.addRow(cacheItemIndexknowledges);
                    }
                }

                TimelineMessage salesObj = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$sales();
                if (salesObj != null) {
                    Long cacheItemIndexsales = cache.get(salesObj);
                    if (cacheItemIndexsales == null) {
                        cacheItemIndexsales = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, salesObj, cache);
                    }
                    // Same link write as in the single insert, made through the Table object
                    // instead of its native pointer.
                    table.setLink(columnInfo.salesIndex, rowIndex, cacheItemIndexsales, false);
                }

                RealmList<TimelineMessage> messagesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$messages();
                if (messagesList != null) {
                    OsList messagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.messagesIndex);
                    for (TimelineMessage messagesItem : messagesList) {
                        Long cacheItemIndexmessages = cache.get(messagesItem);
                        if (cacheItemIndexmessages == null) {
                            cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, messagesItem, cache);
                        }
                        messagesOsList.addRow(cacheItemIndexmessages);
                    }
                }

                RealmList<Practice> practicesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$practices();
                if (practicesList != null) {
                    OsList practicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.practicesIndex);
                    for (Practice practicesItem : practicesList) {
                        Long cacheItemIndexpractices = cache.get(practicesItem);
                        if (cacheItemIndexpractices == null) {
                            cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, practicesItem, cache);
                        }
                        practicesOsList.addRow(cacheItemIndexpractices);
                    }
                }

                RealmList<Exploration> explorationsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$explorations();
                if (explorationsList != null) {
                    OsList explorationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.explorationsIndex);
                    for (Exploration explorationsItem : explorationsList) {
                        Long cacheItemIndexexplorations = cache.get(explorationsItem);
                        if (cacheItemIndexexplorations == null) {
                            cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, explorationsItem, cache);
                        }
                        explorationsOsList.addRow(cacheItemIndexexplorations);
                    }
                }

                RealmList<GenericItemTimeLine> itemsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                    for (GenericItemTimeLine itemsItem : itemsList) {
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndexitems);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same day is reused and overwritten instead of
     * causing an error. Every list column is rewritten: equal sizes overwrite slot by slot,
     * otherwise the list is cleared and refilled, and a null source list leaves it empty. A null
     * sales value clears the link, because a reused row may still hold an older one.
     */
    public static long insertOrUpdate(Realm realm, TimelineItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TimelineItem.class);
        long tableNativePtr = table.getNativePtr();
        TimelineItemColumnInfo columnInfo = (TimelineItemColumnInfo) realm.getSchema().getColumnInfo(TimelineItem.class);
        long pkColumnIndex = columnInfo.dayIndex;
        String primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$day();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a found row is kept, and its columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dayPositionIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$dayPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDaysIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$totalDays(), false);

        OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesIndex);
        RealmList<ObjExercise> exercisesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$exercises();
        // Worked case: stored [A, B] and source [C, D] give setRow(0, row of C) and setRow(1, row
        // of D); source [C] gives removeAll and then addRow for C. Elements not yet in the cache
        // are written with their own insertOrUpdate first.
        if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
            int objectCount = exercisesList.size();
            for (int i = 0; i < objectCount; i++) {
                ObjExercise exercisesItem = exercisesList.get(i);
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                }
                exercisesOsList.setRow(i, cacheItemIndexexercises);
            }
        } else {
            exercisesOsList.removeAll();
            if (exercisesList != null) {
                for (ObjExercise exercisesItem : exercisesList) {
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                    }
                    exercisesOsList.addRow(cacheItemIndexexercises);
                }
            }
        }

        // curiosities: the OsList is built even when the source is null, so that case reaches
        // removeAll and empties the stored list.
        OsList curiositiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.curiositiesIndex);
        RealmList<Curiosity> curiositiesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$curiosities();
        if (curiositiesList != null && curiositiesList.size() == curiositiesOsList.size()) {
            int objectCount = curiositiesList.size();
            for (int i = 0; i < objectCount; i++) {
                Curiosity curiositiesItem = curiositiesList.get(i);
                Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                if (cacheItemIndexcuriosities == null) {
                    cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiositiesItem, cache);
                }
                curiositiesOsList.setRow(i, cacheItemIndexcuriosities);
            }
        } else {
            curiositiesOsList.removeAll();
            if (curiositiesList != null) {
                for (Curiosity curiositiesItem : curiositiesList) {
                    Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                    if (cacheItemIndexcuriosities == null) {
                        cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiositiesItem, cache);
                    }
                    curiositiesOsList.addRow(cacheItemIndexcuriosities);
                }
            }
        }

        // habits: in-place overwrite for equal sizes, otherwise clear and append, with Habit's
        // insertOrUpdate for uncached elements.
        OsList habitsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.habitsIndex);
        RealmList<Habit> habitsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$habits();
        if (habitsList != null && habitsList.size() == habitsOsList.size()) {
            int objectCount = habitsList.size();
            for (int i = 0; i < objectCount; i++) {
                Habit habitsItem = habitsList.get(i);
                Long cacheItemIndexhabits = cache.get(habitsItem);
                if (cacheItemIndexhabits == null) {
                    cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitsItem, cache);
                }
                habitsOsList.setRow(i, cacheItemIndexhabits);
            }
        } else {
            habitsOsList.removeAll();
            if (habitsList != null) {
                for (Habit habitsItem : habitsList) {
                    Long cacheItemIndexhabits = cache.get(habitsItem);
                    if (cacheItemIndexhabits == null) {
                        cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitsItem, cache);
                    }
                    habitsOsList.addRow(cacheItemIndexhabits);
                }
            }
        }

        // knowledges: same rule; an empty source list against a non-empty stored one clears it.
        OsList knowledgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.knowledgesIndex);
        RealmList<Knowledge> knowledgesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$knowledges();
        if (knowledgesList != null && knowledgesList.size() == knowledgesOsList.size()) {
            int objectCount = knowledgesList.size();
            for (int i = 0; i < objectCount; i++) {
                Knowledge knowledgesItem = knowledgesList.get(i);
                Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                if (cacheItemIndexknowledges == null) {
                    cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgesItem, cache);
                }
                knowledgesOsList.setRow(i, cacheItemIndexknowledges);
            }
        } else {
            knowledgesOsList.removeAll();
            if (knowledgesList != null) {
                for (Knowledge knowledgesItem : knowledgesList) {
                    Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                    if (cacheItemIndexknowledges == null) {
                        cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgesItem, cache);
                    }
                    knowledgesOsList.addRow(cacheItemIndexknowledges);
                }
            }
        }

        TimelineMessage salesObj = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$sales();
        if (salesObj != null) {
            Long cacheItemIndexsales = cache.get(salesObj);
            if (cacheItemIndexsales == null) {
                cacheItemIndexsales = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, salesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.salesIndex, rowIndex, cacheItemIndexsales, false);
        } else {
            // Cleared explicitly, unlike insert, because the row may be an existing one with a
            // link already set.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.salesIndex, rowIndex);
        }

        // messages: rewritten like the other lists, independent of the sales link above.
        OsList messagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.messagesIndex);
        RealmList<TimelineMessage> messagesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$messages();
        if (messagesList != null && messagesList.size() == messagesOsList.size()) {
            int objectCount = messagesList.size();
            for (int i = 0; i < objectCount; i++) {
                TimelineMessage messagesItem = messagesList.get(i);
                Long cacheItemIndexmessages = cache.get(messagesItem);
                if (cacheItemIndexmessages == null) {
                    cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messagesItem, cache);
                }
                messagesOsList.setRow(i, cacheItemIndexmessages);
            }
        } else {
            messagesOsList.removeAll();
            if (messagesList != null) {
                for (TimelineMessage messagesItem : messagesList) {
                    Long cacheItemIndexmessages = cache.get(messagesItem);
                    if (cacheItemIndexmessages == null) {
                        cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messagesItem, cache);
                    }
                    messagesOsList.addRow(cacheItemIndexmessages);
                }
            }
        }

        // practices: Practice elements are upserted before their row index is placed.
        OsList practicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.practicesIndex);
        RealmList<Practice> practicesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$practices();
        if (practicesList != null && practicesList.size() == practicesOsList.size()) {
            int objectCount = practicesList.size();
            for (int i = 0; i < objectCount; i++) {
                Practice practicesItem = practicesList.get(i);
                Long cacheItemIndexpractices = cache.get(practicesItem);
                if (cacheItemIndexpractices == null) {
                    cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practicesItem, cache);
                }
                practicesOsList.setRow(i, cacheItemIndexpractices);
            }
        } else {
            practicesOsList.removeAll();
            if (practicesList != null) {
                for (Practice practicesItem : practicesList) {
                    Long cacheItemIndexpractices = cache.get(practicesItem);
                    if (cacheItemIndexpractices == null) {
                        cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practicesItem, cache);
                    }
                    practicesOsList.addRow(cacheItemIndexpractices);
                }
            }
        }

        // explorations: equal sizes keep the list and replace each slot; otherwise it is rebuilt.
        OsList explorationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.explorationsIndex);
        RealmList<Exploration> explorationsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$explorations();
        if (explorationsList != null && explorationsList.size() == explorationsOsList.size()) {
            int objectCount = explorationsList.size();
            for (int i = 0; i < objectCount; i++) {
                Exploration explorationsItem = explorationsList.get(i);
                Long cacheItemIndexexplorations = cache.get(explorationsItem);
                if (cacheItemIndexexplorations == null) {
                    cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationsItem, cache);
                }
                explorationsOsList.setRow(i, cacheItemIndexexplorations);
            }
        } else {
            explorationsOsList.removeAll();
            if (explorationsList != null) {
                for (Exploration explorationsItem : explorationsList) {
                    Long cacheItemIndexexplorations = cache.get(explorationsItem);
                    if (cacheItemIndexexplorations == null) {
                        cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationsItem, cache);
                    }
                    explorationsOsList.addRow(cacheItemIndexexplorations);
                }
            }
        }

        // items: same rewrite, GenericItemTimeLine elements upserted through their own helper.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
        RealmList<GenericItemTimeLine> itemsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                GenericItemTimeLine itemsItem = itemsList.get(i);
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndexitems);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (GenericItemTimeLine itemsItem : itemsList) {
                    Long cacheItemIndexitems = cache.get(itemsItem);
                    if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndexitems);
                }
            }
        }

        // Returns the row index, whether the row was found or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache and records the row of
     * objects managed by a Realm with the same path. Every other object has its row found or
     * created by day, and every column rewritten as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TimelineItem.class);
        long tableNativePtr = table.getNativePtr();
        TimelineItemColumnInfo columnInfo = (TimelineItemColumnInfo) realm.getSchema().getColumnInfo(TimelineItem.class);
        long pkColumnIndex = columnInfo.dayIndex;
        TimelineItem object = null;
        while (objects.hasNext()) {
            object = (TimelineItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$day();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // When the key is found, rowIndex already points at the existing row, which is
                // then overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayPositionIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$dayPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDaysIndex, rowIndex, ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$totalDays(), false);

                // Lists, and the sales link below, follow the single-object rules, so a null
                // source list or sales value clears the stored one.
                OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesIndex);
                RealmList<ObjExercise> exercisesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$exercises();
                if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
                    int objectCount = exercisesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ObjExercise exercisesItem = exercisesList.get(i);
                        Long cacheItemIndexexercises = cache.get(exercisesItem);
                        if (cacheItemIndexexercises == null) {
                            cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                        }
                        exercisesOsList.setRow(i, cacheItemIndexexercises);
                    }
                } else {
                    exercisesOsList.removeAll();
                    if (exercisesList != null) {
                        for (ObjExercise exercisesItem : exercisesList) {
                            Long cacheItemIndexexercises = cache.get(exercisesItem);
                            if (cacheItemIndexexercises == null) {
                                cacheItemIndexexercises = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                            }
                            exercisesOsList.addRow(cacheItemIndexexercises);
                        }
                    }
                }

                OsList curiositiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.curiositiesIndex);
                RealmList<Curiosity> curiositiesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$curiosities();
                if (curiositiesList != null && curiositiesList.size() == curiositiesOsList.size()) {
                    int objectCount = curiositiesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Curiosity curiositiesItem = curiositiesList.get(i);
                        Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                        if (cacheItemIndexcuriosities == null) {
                            cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiositiesItem, cache);
                        }
                        curiositiesOsList.setRow(i, cacheItemIndexcuriosities);
                    }
                } else {
                    curiositiesOsList.removeAll();
                    if (curiositiesList != null) {
                        for (Curiosity curiositiesItem : curiositiesList) {
                            Long cacheItemIndexcuriosities = cache.get(curiositiesItem);
                            if (cacheItemIndexcuriosities == null) {
                                cacheItemIndexcuriosities = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiositiesItem, cache);
                            }
                            curiositiesOsList.addRow(cacheItemIndexcuriosities);
                        }
                    }
                }

                OsList habitsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.habitsIndex);
                RealmList<Habit> habitsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$habits();
                if (habitsList != null && habitsList.size() == habitsOsList.size()) {
                    int objectCount = habitsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Habit habitsItem = habitsList.get(i);
                        Long cacheItemIndexhabits = cache.get(habitsItem);
                        if (cacheItemIndexhabits == null) {
                            cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitsItem, cache);
                        }
                        habitsOsList.setRow(i, cacheItemIndexhabits);
                    }
                } else {
                    habitsOsList.removeAll();
                    if (habitsList != null) {
                        for (Habit habitsItem : habitsList) {
                            Long cacheItemIndexhabits = cache.get(habitsItem);
                            if (cacheItemIndexhabits == null) {
                                cacheItemIndexhabits = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitsItem, cache);
                            }
                            habitsOsList.addRow(cacheItemIndexhabits);
                        }
                    }
                }

                OsList knowledgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.knowledgesIndex);
                RealmList<Knowledge> knowledgesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$knowledges();
                if (knowledgesList != null && knowledgesList.size() == knowledgesOsList.size()) {
                    int objectCount = knowledgesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Knowledge knowledgesItem = knowledgesList.get(i);
                        Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                        if (cacheItemIndexknowledges == null) {
                            cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgesItem, cache);
                        }
                        knowledgesOsList.setRow(i, cacheItemIndexknowledges);
                    }
                } else {
                    knowledgesOsList.removeAll();
                    if (knowledgesList != null) {
                        for (Knowledge knowledgesItem : knowledgesList) {
                            Long cacheItemIndexknowledges = cache.get(knowledgesItem);
                            if (cacheItemIndexknowledges == null) {
                                cacheItemIndexknowledges = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgesItem, cache);
                            }
                            knowledgesOsList.addRow(cacheItemIndexknowledges);
                        }
                    }
                }

                TimelineMessage salesObj = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$sales();
                if (salesObj != null) {
                    Long cacheItemIndexsales = cache.get(salesObj);
                    if (cacheItemIndexsales == null) {
                        cacheItemIndexsales = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, salesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.salesIndex, rowIndex, cacheItemIndexsales, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.salesIndex, rowIndex);
                }

                OsList messagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.messagesIndex);
                RealmList<TimelineMessage> messagesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$messages();
                if (messagesList != null && messagesList.size() == messagesOsList.size()) {
                    int objectCount = messagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TimelineMessage messagesItem = messagesList.get(i);
                        Long cacheItemIndexmessages = cache.get(messagesItem);
                        if (cacheItemIndexmessages == null) {
                            cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messagesItem, cache);
                        }
                        messagesOsList.setRow(i, cacheItemIndexmessages);
                    }
                } else {
                    messagesOsList.removeAll();
                    if (messagesList != null) {
                        for (TimelineMessage messagesItem : messagesList) {
                            Long cacheItemIndexmessages = cache.get(messagesItem);
                            if (cacheItemIndexmessages == null) {
                                cacheItemIndexmessages = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messagesItem, cache);
                            }
                            messagesOsList.addRow(cacheItemIndexmessages);
                        }
                    }
                }

                OsList practicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.practicesIndex);
                RealmList<Practice> practicesList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$practices();
                if (practicesList != null && practicesList.size() == practicesOsList.size()) {
                    int objectCount = practicesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Practice practicesItem = practicesList.get(i);
                        Long cacheItemIndexpractices = cache.get(practicesItem);
                        if (cacheItemIndexpractices == null) {
                            cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practicesItem, cache);
                        }
                        practicesOsList.setRow(i, cacheItemIndexpractices);
                    }
                } else {
                    practicesOsList.removeAll();
                    if (practicesList != null) {
                        for (Practice practicesItem : practicesList) {
                            Long cacheItemIndexpractices = cache.get(practicesItem);
                            if (cacheItemIndexpractices == null) {
                                cacheItemIndexpractices = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practicesItem, cache);
                            }
                            practicesOsList.addRow(cacheItemIndexpractices);
                        }
                    }
                }

                OsList explorationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.explorationsIndex);
                RealmList<Exploration> explorationsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$explorations();
                if (explorationsList != null && explorationsList.size() == explorationsOsList.size()) {
                    int objectCount = explorationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Exploration explorationsItem = explorationsList.get(i);
                        Long cacheItemIndexexplorations = cache.get(explorationsItem);
                        if (cacheItemIndexexplorations == null) {
                            cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationsItem, cache);
                        }
                        explorationsOsList.setRow(i, cacheItemIndexexplorations);
                    }
                } else {
                    explorationsOsList.removeAll();
                    if (explorationsList != null) {
                        for (Exploration explorationsItem : explorationsList) {
                            Long cacheItemIndexexplorations = cache.get(explorationsItem);
                            if (cacheItemIndexexplorations == null) {
                                cacheItemIndexexplorations = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationsItem, cache);
                            }
                            explorationsOsList.addRow(cacheItemIndexexplorations);
                        }
                    }
                }

                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                RealmList<GenericItemTimeLine> itemsList = ((com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) object).realmGet$items();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    int objectCount = itemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        GenericItemTimeLine itemsItem = itemsList.get(i);
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndexitems);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (GenericItemTimeLine itemsItem : itemsList) {
                            Long cacheItemIndexitems = cache.get(itemsItem);
                            if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndexitems);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed TimelineItem, following links up to maxDepth levels.
     * currentDepth counts this object's distance from the root. The three scalar fields are copied
     * at any depth, while lists at maxDepth become null instead of being followed. The cache maps
     * each managed object to its copy and the shallowest depth it was reached at, so a shared or
     * cyclic object yields one copy.
     */
    public static TimelineItem createDetachedCopy(TimelineItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Worked case with maxDepth 0: the root at depth 0 gets day, dayPosition and totalDays,
        // every list is set to null, and sales is requested at depth 1, one past the limit. With
        // maxDepth 1 the lists are filled with children copied at depth 1, whose own lists are
        // cut.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TimelineItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TimelineItem();
            // The entry goes into the cache before any recursion, so a child that leads back here
            // gets this same object instead of a new one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // This object was already copied at this depth or a shallower one, so its links
                // reach at least as far as this visit would; it is returned unchanged.
                return (TimelineItem) cachedObject.object;
            }
            // Seen before only at a deeper level, where its links may have been cut, so the same
            // object is refilled from this shallower depth. Example with maxDepth 2: first reached
            // at depth 2 with null lists, later at depth 1, its lists are rebuilt with children at
            // depth 2.
            unmanagedObject = (TimelineItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface unmanagedCopy = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) unmanagedObject;
        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface realmSource = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) realmObject;

        // Deep copy of day
        unmanagedCopy.realmSet$day(realmSource.realmGet$day());

        // Deep copy of dayPosition
        unmanagedCopy.realmSet$dayPosition(realmSource.realmGet$dayPosition());

        // Deep copy of totalDays
        unmanagedCopy.realmSet$totalDays(realmSource.realmGet$totalDays());

        // Deep copy of exercises
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so the copy
            // does not show an empty list where the stored one may have elements.
            unmanagedCopy.realmSet$exercises(null);
        } else {
            RealmList<ObjExercise> managedexercisesList = realmSource.realmGet$exercises();
            RealmList<ObjExercise> unmanagedexercisesList = new RealmList<ObjExercise>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // child's recursion returns here through the cache.
            unmanagedCopy.realmSet$exercises(unmanagedexercisesList);
            int nextDepth = currentDepth + 1;
            // Children are copied at currentDepth + 1 with the shared cache, keeping element
            // order.
            for (int i = 0; i < managedexercisesList.size(); i++) {
                ObjExercise item = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createDetachedCopy(managedexercisesList.get(i), nextDepth, maxDepth, cache);
                unmanagedexercisesList.add(item);
            }
        }

        // Deep copy of curiosities
        if (currentDepth == maxDepth) {
            // curiosities: cut at the same depth check, otherwise copied through the Curiosity
            // proxy's detached copy.
            unmanagedCopy.realmSet$curiosities(null);
        } else {
            RealmList<Curiosity> managedcuriositiesList = realmSource.realmGet$curiosities();
            RealmList<Curiosity> unmanagedcuriositiesList = new RealmList<Curiosity>();
            unmanagedCopy.realmSet$curiosities(unmanagedcuriositiesList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedcuriositiesList.size(); i++) {
                Curiosity item = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createDetachedCopy(managedcuriositiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcuriositiesList.add(item);
            }
        }

        // Deep copy of habits
        if (currentDepth == maxDepth) {
            // habits: null at the limit, otherwise a new list of detached Habit copies.
            unmanagedCopy.realmSet$habits(null);
        } else {
            RealmList<Habit> managedhabitsList = realmSource.realmGet$habits();
            RealmList<Habit> unmanagedhabitsList = new RealmList<Habit>();
            unmanagedCopy.realmSet$habits(unmanagedhabitsList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedhabitsList.size(); i++) {
                Habit item = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createDetachedCopy(managedhabitsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhabitsList.add(item);
            }
        }

        // Deep copy of knowledges
        if (currentDepth == maxDepth) {
            // knowledges: same depth rule and element order.
            unmanagedCopy.realmSet$knowledges(null);
        } else {
            RealmList<Knowledge> managedknowledgesList = realmSource.realmGet$knowledges();
            RealmList<Knowledge> unmanagedknowledgesList = new RealmList<Knowledge>();
            unmanagedCopy.realmSet$knowledges(unmanagedknowledgesList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedknowledgesList.size(); i++) {
                Knowledge item = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createDetachedCopy(managedknowledgesList.get(i), nextDepth, maxDepth, cache);
                unmanagedknowledgesList.add(item);
            }
        }

        // Deep copy of sales
        unmanagedCopy.realmSet$sales(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createDetachedCopy(realmSource.realmGet$sales(), currentDepth + 1, maxDepth, cache));

        // Deep copy of messages
        if (currentDepth == maxDepth) {
            // messages is cut by the same depth check as the other lists. sales has no such check
            // and is requested at currentDepth + 1 regardless, leaving the limit to the
            // TimelineMessage copy.
            unmanagedCopy.realmSet$messages(null);
        } else {
            RealmList<TimelineMessage> managedmessagesList = realmSource.realmGet$messages();
            RealmList<TimelineMessage> unmanagedmessagesList = new RealmList<TimelineMessage>();
            unmanagedCopy.realmSet$messages(unmanagedmessagesList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedmessagesList.size(); i++) {
                TimelineMessage item = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createDetachedCopy(managedmessagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmessagesList.add(item);
            }
        }

        // Deep copy of practices
        if (currentDepth == maxDepth) {
            // practices: detached Practice copies at the next depth, or null at the limit.
            unmanagedCopy.realmSet$practices(null);
        } else {
            RealmList<Practice> managedpracticesList = realmSource.realmGet$practices();
            RealmList<Practice> unmanagedpracticesList = new RealmList<Practice>();
            unmanagedCopy.realmSet$practices(unmanagedpracticesList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedpracticesList.size(); i++) {
                Practice item = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createDetachedCopy(managedpracticesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpracticesList.add(item);
            }
        }

        // Deep copy of explorations
        if (currentDepth == maxDepth) {
            // explorations: same pattern with Exploration's detached copy.
            unmanagedCopy.realmSet$explorations(null);
        } else {
            RealmList<Exploration> managedexplorationsList = realmSource.realmGet$explorations();
            RealmList<Exploration> unmanagedexplorationsList = new RealmList<Exploration>();
            unmanagedCopy.realmSet$explorations(unmanagedexplorationsList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < managedexplorationsList.size(); i++) {
                Exploration item = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createDetachedCopy(managedexplorationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedexplorationsList.add(item);
            }
        }

        // Deep copy of items
        if (currentDepth == maxDepth) {
            // items: GenericItemTimeLine elements copied at the next depth unless the limit is
            // reached.
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<GenericItemTimeLine> manageditemsList = realmSource.realmGet$items();
            RealmList<GenericItemTimeLine> unmanageditemsList = new RealmList<GenericItemTimeLine>();
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            for (int i = 0; i < manageditemsList.size(); i++) {
                GenericItemTimeLine item = com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        // Returns the unmanaged object, which is also the value stored in the cache for this
        // managed source.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed TimelineItem with the values of newObject and returns it. day
     * is not touched, since it is the key that located the row. Each list is rewritten: equal
     * sizes set elements in place, otherwise the list is cleared and refilled, and a null source
     * list ends up empty. Uncached children go through copyOrUpdate with update true whatever flag
     * the caller started with. sales becomes null when the source has none.
     */
    static TimelineItem update(Realm realm, TimelineItem realmObject, TimelineItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface realmObjectTarget = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) realmObject;
        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dayPosition(realmObjectSource.realmGet$dayPosition());
        realmObjectTarget.realmSet$totalDays(realmObjectSource.realmGet$totalDays());
        RealmList<ObjExercise> exercisesList = realmObjectSource.realmGet$exercises();
        RealmList<ObjExercise> exercisesRealmList = realmObjectTarget.realmGet$exercises();
        // Worked case: target [A, B] and source [X, Y] with X already cached give set(0, cached X)
        // and set(1, copyOrUpdate of Y); source [X] instead clears the target and adds one
        // element.
        if (exercisesList != null && exercisesList.size() == exercisesRealmList.size()) {
            int objectCount = exercisesList.size();
            for (int i = 0; i < objectCount; i++) {
                ObjExercise exercisesItem = exercisesList.get(i);
                ObjExercise cacheexercises = (ObjExercise) cache.get(exercisesItem);
                if (cacheexercises != null) {
                    exercisesRealmList.set(i, cacheexercises);
                } else {
                    exercisesRealmList.set(i, com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, exercisesItem, true, cache));
                }
            }
        } else {
            exercisesRealmList.clear();
            if (exercisesList != null) {
                for (int i = 0; i < exercisesList.size(); i++) {
                    ObjExercise exercisesItem = exercisesList.get(i);
                    ObjExercise cacheexercises = (ObjExercise) cache.get(exercisesItem);
                    if (cacheexercises != null) {
                        exercisesRealmList.add(cacheexercises);
                    } else {
                        exercisesRealmList.add(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, exercisesItem, true, cache));
                    }
                }
            }
        }

        // curiosities: in-place set for equal sizes, clear and add otherwise, with Curiosity's
        // copyOrUpdate for uncached elements.
        RealmList<Curiosity> curiositiesList = realmObjectSource.realmGet$curiosities();
        RealmList<Curiosity> curiositiesRealmList = realmObjectTarget.realmGet$curiosities();
        if (curiositiesList != null && curiositiesList.size() == curiositiesRealmList.size()) {
            int objectCount = curiositiesList.size();
            for (int i = 0; i < objectCount; i++) {
                Curiosity curiositiesItem = curiositiesList.get(i);
                Curiosity cachecuriosities = (Curiosity) cache.get(curiositiesItem);
                if (cachecuriosities != null) {
                    curiositiesRealmList.set(i, cachecuriosities);
                } else {
                    curiositiesRealmList.set(i, com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, curiositiesItem, true, cache));
                }
            }
        } else {
            curiositiesRealmList.clear();
            if (curiositiesList != null) {
                for (int i = 0; i < curiositiesList.size(); i++) {
                    Curiosity curiositiesItem = curiositiesList.get(i);
                    Curiosity cachecuriosities = (Curiosity) cache.get(curiositiesItem);
                    if (cachecuriosities != null) {
                        curiositiesRealmList.add(cachecuriosities);
                    } else {
                        curiositiesRealmList.add(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, curiositiesItem, true, cache));
                    }
                }
            }
        }

        // habits: a null source list clears the target list because it takes the clear branch.
        RealmList<Habit> habitsList = realmObjectSource.realmGet$habits();
        RealmList<Habit> habitsRealmList = realmObjectTarget.realmGet$habits();
        if (habitsList != null && habitsList.size() == habitsRealmList.size()) {
            int objectCount = habitsList.size();
            for (int i = 0; i < objectCount; i++) {
                Habit habitsItem = habitsList.get(i);
                Habit cachehabits = (Habit) cache.get(habitsItem);
                if (cachehabits != null) {
                    habitsRealmList.set(i, cachehabits);
                } else {
                    habitsRealmList.set(i, com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, habitsItem, true, cache));
                }
            }
        } else {
            habitsRealmList.clear();
            if (habitsList != null) {
                for (int i = 0; i < habitsList.size(); i++) {
                    Habit habitsItem = habitsList.get(i);
                    Habit cachehabits = (Habit) cache.get(habitsItem);
                    if (cachehabits != null) {
                        habitsRealmList.add(cachehabits);
                    } else {
                        habitsRealmList.add(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, habitsItem, true, cache));
                    }
                }
            }
        }

        // knowledges: same rewrite with Knowledge's copyOrUpdate.
        RealmList<Knowledge> knowledgesList = realmObjectSource.realmGet$knowledges();
        RealmList<Knowledge> knowledgesRealmList = realmObjectTarget.realmGet$knowledges();
        if (knowledgesList != null && knowledgesList.size() == knowledgesRealmList.size()) {
            int objectCount = knowledgesList.size();
            for (int i = 0; i < objectCount; i++) {
                Knowledge knowledgesItem = knowledgesList.get(i);
                Knowledge cacheknowledges = (Knowledge) cache.get(knowledgesItem);
                if (cacheknowledges != null) {
                    knowledgesRealmList.set(i, cacheknowledges);
                } else {
                    knowledgesRealmList.set(i, com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, knowledgesItem, true, cache));
                }
            }
        } else {
            knowledgesRealmList.clear();
            if (knowledgesList != null) {
                for (int i = 0; i < knowledgesList.size(); i++) {
                    Knowledge knowledgesItem = knowledgesList.get(i);
                    Knowledge cacheknowledges = (Knowledge) cache.get(knowledgesItem);
                    if (cacheknowledges != null) {
                        knowledgesRealmList.add(cacheknowledges);
                    } else {
                        knowledgesRealmList.add(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, knowledgesItem, true, cache));
                    }
                }
            }
        }

        // A null source link clears the target's sales link rather than keeping the old one.
        TimelineMessage salesObj = realmObjectSource.realmGet$sales();
        if (salesObj == null) {
            realmObjectTarget.realmSet$sales(null);
        } else {
            TimelineMessage cachesales = (TimelineMessage) cache.get(salesObj);
            if (cachesales != null) {
                realmObjectTarget.realmSet$sales(cachesales);
            } else {
                realmObjectTarget.realmSet$sales(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, salesObj, true, cache));
            }
        }

        // messages: rewritten on its own; it shares only the cache with sales.
        RealmList<TimelineMessage> messagesList = realmObjectSource.realmGet$messages();
        RealmList<TimelineMessage> messagesRealmList = realmObjectTarget.realmGet$messages();
        if (messagesList != null && messagesList.size() == messagesRealmList.size()) {
            int objectCount = messagesList.size();
            for (int i = 0; i < objectCount; i++) {
                TimelineMessage messagesItem = messagesList.get(i);
                TimelineMessage cachemessages = (TimelineMessage) cache.get(messagesItem);
                if (cachemessages != null) {
                    messagesRealmList.set(i, cachemessages);
                } else {
                    messagesRealmList.set(i, com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, messagesItem, true, cache));
                }
            }
        } else {
            messagesRealmList.clear();
            if (messagesList != null) {
                for (int i = 0; i < messagesList.size(); i++) {
                    TimelineMessage messagesItem = messagesList.get(i);
                    TimelineMessage cachemessages = (TimelineMessage) cache.get(messagesItem);
                    if (cachemessages != null) {
                        messagesRealmList.add(cachemessages);
                    } else {
                        messagesRealmList.add(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, messagesItem, true, cache));
                    }
                }
            }
        }

        // practices: same-size lists keep their length and get each slot replaced.
        RealmList<Practice> practicesList = realmObjectSource.realmGet$practices();
        RealmList<Practice> practicesRealmList = realmObjectTarget.realmGet$practices();
        if (practicesList != null && practicesList.size() == practicesRealmList.size()) {
            int objectCount = practicesList.size();
            for (int i = 0; i < objectCount; i++) {
                Practice practicesItem = practicesList.get(i);
                Practice cachepractices = (Practice) cache.get(practicesItem);
                if (cachepractices != null) {
                    practicesRealmList.set(i, cachepractices);
                } else {
                    practicesRealmList.set(i, com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, practicesItem, true, cache));
                }
            }
        } else {
            practicesRealmList.clear();
            if (practicesList != null) {
                for (int i = 0; i < practicesList.size(); i++) {
                    Practice practicesItem = practicesList.get(i);
                    Practice cachepractices = (Practice) cache.get(practicesItem);
                    if (cachepractices != null) {
                        practicesRealmList.add(cachepractices);
                    } else {
                        practicesRealmList.add(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, practicesItem, true, cache));
                    }
                }
            }
        }

        // explorations: rebuilt from scratch whenever the sizes differ.
        RealmList<Exploration> explorationsList = realmObjectSource.realmGet$explorations();
        RealmList<Exploration> explorationsRealmList = realmObjectTarget.realmGet$explorations();
        if (explorationsList != null && explorationsList.size() == explorationsRealmList.size()) {
            int objectCount = explorationsList.size();
            for (int i = 0; i < objectCount; i++) {
                Exploration explorationsItem = explorationsList.get(i);
                Exploration cacheexplorations = (Exploration) cache.get(explorationsItem);
                if (cacheexplorations != null) {
                    explorationsRealmList.set(i, cacheexplorations);
                } else {
                    explorationsRealmList.set(i, com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, explorationsItem, true, cache));
                }
            }
        } else {
            explorationsRealmList.clear();
            if (explorationsList != null) {
                for (int i = 0; i < explorationsList.size(); i++) {
                    Exploration explorationsItem = explorationsList.get(i);
                    Exploration cacheexplorations = (Exploration) cache.get(explorationsItem);
                    if (cacheexplorations != null) {
                        explorationsRealmList.add(cacheexplorations);
                    } else {
                        explorationsRealmList.add(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, explorationsItem, true, cache));
                    }
                }
            }
        }

        // items: the last list rewritten; the target object itself is then returned.
        RealmList<GenericItemTimeLine> itemsList = realmObjectSource.realmGet$items();
        RealmList<GenericItemTimeLine> itemsRealmList = realmObjectTarget.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsRealmList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                GenericItemTimeLine itemsItem = itemsList.get(i);
                GenericItemTimeLine cacheitems = (GenericItemTimeLine) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.set(i, cacheitems);
                } else {
                    itemsRealmList.set(i, com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                }
            }
        } else {
            itemsRealmList.clear();
            if (itemsList != null) {
                for (int i = 0; i < itemsList.size(); i++) {
                    GenericItemTimeLine itemsItem = itemsList.get(i);
                    GenericItemTimeLine cacheitems = (GenericItemTimeLine) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.add(cacheitems);
                    } else {
                        itemsRealmList.add(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Summarises the proxy without following links: scalars appear as values, lists as their
     * sizes, and sales only as its type name or "null". On an invalid object it returns "Invalid
     * object" before touching the row. Example: "TimelineItem =
     * proxy[{day:d1},{dayPosition:3},{totalDays:7},{exercises:RealmList<ObjExercise>[2]},...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimelineItem = proxy[");
        stringBuilder.append("{day:");
        // realmGet$day is called twice, once for the null test and once for the value, each time
        // with its own validity check.
        stringBuilder.append(realmGet$day() != null ? realmGet$day() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayPosition:");
        stringBuilder.append(realmGet$dayPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDays:");
        stringBuilder.append(realmGet$totalDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exercises:");
        stringBuilder.append("RealmList<ObjExercise>[").append(realmGet$exercises().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curiosities:");
        stringBuilder.append("RealmList<Curiosity>[").append(realmGet$curiosities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{habits:");
        stringBuilder.append("RealmList<Habit>[").append(realmGet$habits().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{knowledges:");
        stringBuilder.append("RealmList<Knowledge>[").append(realmGet$knowledges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales:");
        stringBuilder.append(realmGet$sales() != null ? "TimelineMessage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messages:");
        stringBuilder.append("RealmList<TimelineMessage>[").append(realmGet$messages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{practices:");
        stringBuilder.append("RealmList<Practice>[").append(realmGet$practices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explorations:");
        stringBuilder.append("RealmList<Exploration>[").append(realmGet$explorations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<GenericItemTimeLine>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives code holding a RealmObjectProxy this proxy's realm and row; the setters and copy
     * helpers above read an element's row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and row index, the same three values
     * equals compares, so equal proxies get equal hashes. Starting from 17, each part is mixed in
     * with a factor of 31, and a null name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to int by XOR-ing its high and low halves: index 5 gives 5,
        // and index 4294967301 (high half 1, low half 5) gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in a Realm with the same path, even if they are separate instances. An unmanaged
     * TimelineItem is never equal to a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy aTimelineItem = (com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTimelineItem.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTimelineItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTimelineItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
