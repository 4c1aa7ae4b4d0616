/*
 * Backs the Media model with a Realm table keyed by an integer id, with five optional links to
 * Image rows: small, normal, large, sparkling and full. A managed instance keeps a ProxyState
 * (realm, row and construction flags) and a MediaColumnInfo of column indexes, and its accessors
 * read and write that row directly. Static helpers build the expected schema and create or update
 * rows from JSON. They also copy unmanaged graphs in through copyOrUpdate, then copy or update,
 * bulk-insert through native table calls, and build detached copies. Each helper hands Image links
 * to the Image proxy and shares one identity cache with it, so an object met twice maps to one
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbefen.bwom.domain.models.realm.Image;
import com.solbefen.bwom.domain.models.realm.Media;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Media used for objects bound to a table row. Every accessor goes through proxyState
 * and columnInfo, so an instance is usable only once realm$injectObjectContext has filled both
 * fields in.
 */
public class com_solbefen_bwom_domain_models_realm_MediaRealmProxy extends Media
    implements RealmObjectProxy, com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface {

    /**
     * Holds the column index of each of the six Media properties, looked up by name in the Media
     * schema of an opened realm. The indexes come from that schema at run time and are not fixed
     * numbers.
     */
    static final class MediaColumnInfo extends ColumnInfo {
        /**
         * Each index is the value addColumnDetails returned for the matching property name. The
         * getters, the setters and the static helpers pass these indexes to Row and Table calls.
         */
        long idIndex;
        long smallIndex;
        long normalIndex;
        long largeIndex;
        long sparklingIndex;
        long fullIndex;

        MediaColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument matches the six addColumnDetails calls below, one for each persisted
            // property.
            super(6);
            // Looks up the "Media" entry, the same name given to the schema builder and kept in
            // INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Media");
            // Each call registers the property under its Java name and its column name, which are
            // identical here, and returns the column index.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.smallIndex = addColumnDetails("small", "small", objectSchemaInfo);
            this.normalIndex = addColumnDetails("normal", "normal", objectSchemaInfo);
            this.largeIndex = addColumnDetails("large", "large", objectSchemaInfo);
            this.sparklingIndex = addColumnDetails("sparkling", "sparkling", objectSchemaInfo);
            this.fullIndex = addColumnDetails("full", "full", objectSchemaInfo);
        }

        /**
         * The super call copies the base bookkeeping and the mutable flag. copy(src, this) then
         * fills the six index fields, which the base class knows nothing about.
         */
        MediaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MediaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MediaColumnInfo src = (MediaColumnInfo) rawSrc;
            final MediaColumnInfo dst = (MediaColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.smallIndex = src.smallIndex;
            dst.normalIndex = src.normalIndex;
            dst.largeIndex = src.largeIndex;
            dst.sparklingIndex = src.sparklingIndex;
            dst.fullIndex = src.fullIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs. It is taken from the thread-local context rather
     * than looked up again for each object.
     */
    private MediaColumnInfo columnInfo;
    /**
     * Holds the owning realm, the row, and the acceptDefaultValue and excludeFields settings. The
     * link setters consult those settings only while the object is under construction.
     */
    private ProxyState<Media> proxyState;

    /**
     * Requires proxyState to be set, through realm$injectObjectContext, before this body runs;
     * otherwise this line throws NullPointerException. Marking construction finished moves every
     * setter from its under-construction branch to the normal, validated branch.
     */
    com_solbefen_bwom_domain_models_realm_MediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the column info for Media, as both callers
        // in this class do.
        columnInfo = (MediaColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Media>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // While the object is being created, its id is already fixed by the row's primary key, so
        // the value passed in is ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // After creation, every call fails. checkIfValid throws for a closed realm; otherwise the
        // RealmException below is thrown, whatever the value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Image realmGet$small() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.smallIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.smallIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$small(Image value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("small")) {
                return;
            }
            // An unmanaged Image is first copied into this realm so the link can point at a real
            // row, and the managed copy replaces value. The cast assumes the object belongs to a
            // Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            // During construction a null value clears the link and ends the call. A non-null value
            // must pass checkValidObject before its row index is linked.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.smallIndex);
                return;
            }

            proxyState.checkValidObject(value);

            // Links through the table rather than the row and passes true as the last argument,
            // marking the write as a default value applied during construction.
            row.getTable().setLink(columnInfo.smallIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            // After construction the realm must be open, on its thread and in a write transaction
            // for the row write to succeed. Unmanaged values are not copied on this path, so
            // checkValidObject below rejects them.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.smallIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores only the target row index; the link column keeps no reference to the Java
            // Image object.
            proxyState.getRow$realm().setLink(columnInfo.smallIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public Image realmGet$normal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.normalIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.normalIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$normal(Image value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("normal")) {
                return;
            }
            // Copies an unmanaged Image in before linking, since a link can only point at a row
            // that already exists.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.normalIndex);
                return;
            }

            proxyState.checkValidObject(value);

            // Row index of the managed Image, written with the default flag set because the object
            // is still being built.
            row.getTable().setLink(columnInfo.normalIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.normalIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Outside construction a plain row link is written. An Image from another realm or an
            // unmanaged Image fails checkValidObject first.
            proxyState.getRow$realm().setLink(columnInfo.normalIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public Image realmGet$large() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.largeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.largeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$large(Image value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("large")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.largeIndex);
                return;
            }

            proxyState.checkValidObject(value);

            // Writes the construction-time default link for large with the isDefault flag true.
            row.getTable().setLink(columnInfo.largeIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.largeIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.largeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public Image realmGet$sparkling() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sparklingIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.sparklingIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sparkling(Image value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sparkling")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sparklingIndex);
                return;
            }

            proxyState.checkValidObject(value);

            // Writes the construction-time default link for sparkling with the isDefault flag
            // true.
            row.getTable().setLink(columnInfo.sparklingIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.sparklingIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sparklingIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public Image realmGet$full() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fullIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.fullIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$full(Image value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("full")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fullIndex);
                return;
            }

            proxyState.checkValidObject(value);

            // Writes the construction-time default link for full with the isDefault flag true.
            row.getTable().setLink(columnInfo.fullIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.fullIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fullIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Built once at class initialisation and handed out by getExpectedObjectSchemaInfo. It must
     * list the same properties, in name and type, that MediaColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builder for class "Media", sized for six persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Media", 6, 0);
        // The three flags mark id as the primary key, as indexed and as required, which is why the
        // stream reader rejects a null id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Each link property targets the Image class and has no required flag, so the setters may
        // clear it with null.
        builder.addPersistedLinkProperty("small", RealmFieldType.OBJECT, "Image");
        builder.addPersistedLinkProperty("normal", RealmFieldType.OBJECT, "Image");
        builder.addPersistedLinkProperty("large", RealmFieldType.OBJECT, "Image");
        builder.addPersistedLinkProperty("sparkling", RealmFieldType.OBJECT, "Image");
        builder.addPersistedLinkProperty("full", RealmFieldType.OBJECT, "Image");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a concrete opened schema, which must contain Media for the
     * lookup by name to succeed.
     */
    public static MediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Media";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Media";
    }

    @SuppressWarnings("cast")
    public static Media createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 matches the five link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_solbefen_bwom_domain_models_realm_MediaRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Media.class);
            long pkColumnIndex = ((MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class)).idIndex;
            // Stays NO_MATCH when the JSON id is null, which sends the code to the row-creation
            // branch below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // getLong throws JSONException if the id value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled only for the constructor, which picks it up
                // through realm$injectObjectContext. acceptDefaultValue is false, so stored links
                // are not reset to defaults. Clearing in finally keeps the context from reaching
                // the next construction on this thread, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Media.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solbefen_bwom_domain_models_realm_MediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // New row: link keys present in the JSON are excluded from default values because they are
        // set explicitly below. For {"id": 7, "small": {...}} with no row 7, excludeFields becomes
        // ["small"], row 7 is created with defaults for the other four links, and small is then
        // linked to the Image built from the nested object.
        if (obj == null) {
            if (json.has("small")) {
                excludeFields.add("small");
            }
            if (json.has("normal")) {
                excludeFields.add("normal");
            }
            if (json.has("large")) {
                excludeFields.add("large");
            }
            if (json.has("sparkling")) {
                excludeFields.add("sparkling");
            }
            if (json.has("full")) {
                excludeFields.add("full");
            }
            // The id key must be present even when creating. When it holds JSON null, null is
            // passed as the primary key value.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solbefen_bwom_domain_models_realm_MediaRealmProxy) realm.createObjectInternal(Media.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solbefen_bwom_domain_models_realm_MediaRealmProxy) realm.createObjectInternal(Media.class, json.getLong("id"), true, excludeFields);
                }
            }
        }
        // From here the same code serves a wrapped existing row and a freshly created one.
        final com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) obj;
        // An explicit JSON null clears the link. An object is created or updated as an Image and
        // then linked. A missing key leaves the column as it was.
        if (json.has("small")) {
            if (json.isNull("small")) {
                objProxy.realmSet$small(null);
            } else {
                // getJSONObject throws JSONException if the value is not a JSON object.
                Image smallObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("small"), update);
                objProxy.realmSet$small(smallObj);
            }
        }
        // Same three-way handling for normal: absent key untouched, null cleared, object linked.
        if (json.has("normal")) {
            if (json.isNull("normal")) {
                objProxy.realmSet$normal(null);
            } else {
                Image normalObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("normal"), update);
                objProxy.realmSet$normal(normalObj);
            }
        }
        // Same three-way handling for large.
        if (json.has("large")) {
            if (json.isNull("large")) {
                objProxy.realmSet$large(null);
            } else {
                Image largeObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("large"), update);
                objProxy.realmSet$large(largeObj);
            }
        }
        // Same three-way handling for sparkling.
        if (json.has("sparkling")) {
            if (json.isNull("sparkling")) {
                objProxy.realmSet$sparkling(null);
            } else {
                Image sparklingObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sparkling"), update);
                objProxy.realmSet$sparkling(sparklingObj);
            }
        }
        // Same three-way handling for full.
        if (json.has("full")) {
            if (json.isNull("full")) {
                objProxy.realmSet$full(null);
            } else {
                Image fullObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("full"), update);
                objProxy.realmSet$full(fullObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Media and then copies it into the
     * realm. copyToRealm is called without update, so this path creates rows rather than updating
     * them.
     */
    @TargetApi(11)
    public static Media createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object stays unmanaged until the final copyToRealm, so this class's id setter, which
        // rejects changes, is not the one called here.
        Media obj = new Media();
        final com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id key was seen. It is checked only after the whole object is read,
        // so the key may appear anywhere among the others.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed and then rejected, since id is a required column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong throws NumberFormatException for a value that cannot be read as a
                    // long.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("small")) {
                // A JSON null clears the link. An object is handed to the Image proxy, which reads
                // it from the same reader and leaves the reader just after that nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$small(null);
                } else {
                    Image smallObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$small(smallObj);
                }
            } else if (name.equals("normal")) {
                // Same null-or-object handling for normal, reading the nested value from the
                // shared reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$normal(null);
                } else {
                    Image normalObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$normal(normalObj);
                }
            } else if (name.equals("large")) {
                // Same null-or-object handling for large.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$large(null);
                } else {
                    Image largeObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$large(largeObj);
                }
            } else if (name.equals("sparkling")) {
                // Same null-or-object handling for sparkling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sparkling(null);
                } else {
                    Image sparklingObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sparkling(sparklingObj);
                }
            } else if (name.equals("full")) {
                // Same null-or-object handling for full.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$full(null);
                } else {
                    Image fullObj = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$full(fullObj);
                }
            } else {
                // Unknown keys are skipped along with any nested value they hold, so extra fields
                // in the JSON do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for a caller
        // that reads more.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the whole unmanaged graph in one call and returns the managed result, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for bringing a Media into this realm. An object already managed by the same
     * realm file is returned unchanged; one from another thread's realm is rejected. The cache
     * maps each source object to its managed result. With update true and an existing row for the
     * id, that row is updated; otherwise copy creates a new row.
     */
    public static Media copyOrUpdate(Realm realm, Media object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Realm objects are confined to the thread of their realm instance, so such an object
            // cannot be read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored, so nothing is
            // copied. A managed object from another file falls through and is copied like an
            // unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this graph returns that earlier result, so it is
        // not written a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Media) cachedRealmObject;
        }
        com_solbefen_bwom_domain_models_realm_MediaRealmProxy realmObject = null;
        // Becomes false when no row has this id. The call then goes to copy with the caller's
        // update flag still true, so nested Images may still be updated.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Media.class);
            long pkColumnIndex = ((MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false, so constructing the proxy for an existing row
                    // does not overwrite its links with defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Media.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solbefen_bwom_domain_models_realm_MediaRealmProxy();
                    // Cached before update runs, so nested calls that reach this object again
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For an unmanaged Media with id 5 and update true: if row 5 exists, update rewrites its
        // five links; if not, copy creates row 5 and fills them.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's id, caches it, then copies each link. A null link is
     * cleared, an Image already in the cache is reused, and any other Image goes through the Image
     * proxy's copyOrUpdate with the same update flag.
     */
    public static Media copy(Realm realm, Media newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Media) cachedRealmObject;
        }
        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Media realmObject = realm.createObjectInternal(Media.class, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation and before links are followed, so a later reference to the
        // same source object in this graph links to this row instead of creating a second row with
        // the same id.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Reads go through the shared accessor interface, which works whether the source is
        // unmanaged or managed by another realm file.
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) newObject;
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface realmObjectCopy = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) realmObject;

        Image smallObj = realmObjectSource.realmGet$small();
        if (smallObj == null) {
            realmObjectCopy.realmSet$small(null);
        } else {
            // The cast assumes the value cached for an Image key is an Image proxy, as the Image
            // helpers store it.
            Image cachesmall = (Image) cache.get(smallObj);
            if (cachesmall != null) {
                realmObjectCopy.realmSet$small(cachesmall);
            } else {
                realmObjectCopy.realmSet$small(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, smallObj, update, cache));
            }
        }

        // Same null, cached or copy handling for normal.
        Image normalObj = realmObjectSource.realmGet$normal();
        if (normalObj == null) {
            realmObjectCopy.realmSet$normal(null);
        } else {
            Image cachenormal = (Image) cache.get(normalObj);
            if (cachenormal != null) {
                realmObjectCopy.realmSet$normal(cachenormal);
            } else {
                realmObjectCopy.realmSet$normal(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, normalObj, update, cache));
            }
        }

        // Same handling for large.
        Image largeObj = realmObjectSource.realmGet$large();
        if (largeObj == null) {
            realmObjectCopy.realmSet$large(null);
        } else {
            Image cachelarge = (Image) cache.get(largeObj);
            if (cachelarge != null) {
                realmObjectCopy.realmSet$large(cachelarge);
            } else {
                realmObjectCopy.realmSet$large(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, largeObj, update, cache));
            }
        }

        // Same handling for sparkling.
        Image sparklingObj = realmObjectSource.realmGet$sparkling();
        if (sparklingObj == null) {
            realmObjectCopy.realmSet$sparkling(null);
        } else {
            Image cachesparkling = (Image) cache.get(sparklingObj);
            if (cachesparkling != null) {
                realmObjectCopy.realmSet$sparkling(cachesparkling);
            } else {
                realmObjectCopy.realmSet$sparkling(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, sparklingObj, update, cache));
            }
        }

        // Same handling for full.
        Image fullObj = realmObjectSource.realmGet$full();
        if (fullObj == null) {
            realmObjectCopy.realmSet$full(null);
        } else {
            Image cachefull = (Image) cache.get(fullObj);
            if (cachefull != null) {
                realmObjectCopy.realmSet$full(cachefull);
            } else {
                realmObjectCopy.realmSet$full(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, fullObj, update, cache));
            }
        }
        // Returns the managed copy, not the object passed in.
        return realmObject;
    }

    /**
     * Writes one Media and its linked Images straight into the table without building proxy
     * objects, and returns the row index. A managed object of this realm file returns its own row
     * index. Unlike insertOrUpdate it throws if the id already exists, and null links are skipped
     * because the row is new.
     */
    public static long insert(Realm realm, Media object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Media.class);
        // The native pointer is used by the static Table calls below.
        long tableNativePtr = table.getNativePtr();
        MediaColumnInfo columnInfo = (MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the primary key column for this id; NO_MATCH means the id is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id is an error here. This call throws, so neither the cache nor any link
            // is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so nested inserts that reach this object again reuse
        // this row index.
        cache.put(object, rowIndex);

        Image smallObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$small();
        if (smallObj != null) {
            // The cache holds row indexes. An Image written earlier in this call is linked to its
            // existing row instead of being inserted again.
            Long cachesmall = cache.get(smallObj);
            if (cachesmall == null) {
                cachesmall = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, smallObj, cache);
            }
            // Links this row to the Image row. The last argument false marks it as not a default
            // value.
            Table.nativeSetLink(tableNativePtr, columnInfo.smallIndex, rowIndex, cachesmall, false);
        }

        // Same cached-or-insert linking for normal.
        Image normalObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$normal();
        if (normalObj != null) {
            Long cachenormal = cache.get(normalObj);
            if (cachenormal == null) {
                cachenormal = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, normalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.normalIndex, rowIndex, cachenormal, false);
        }

        // Same cached-or-insert linking for large.
        Image largeObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$large();
        if (largeObj != null) {
            Long cachelarge = cache.get(largeObj);
            if (cachelarge == null) {
                cachelarge = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, largeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.largeIndex, rowIndex, cachelarge, false);
        }

        // Same cached-or-insert linking for sparkling.
        Image sparklingObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$sparkling();
        if (sparklingObj != null) {
            Long cachesparkling = cache.get(sparklingObj);
            if (cachesparkling == null) {
                cachesparkling = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, sparklingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sparklingIndex, rowIndex, cachesparkling, false);
        }

        // Same cached-or-insert linking for full.
        Image fullObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$full();
        if (fullObj != null) {
            Long cachefull = cache.get(fullObj);
            if (cachefull == null) {
                cachefull = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, fullObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fullIndex, rowIndex, cachefull, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator of Media objects, sharing one table lookup, one set of
     * column indexes and one cache. Objects already in the cache are skipped, so an object
     * repeated in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Media.class);
        long tableNativePtr = table.getNativePtr();
        MediaColumnInfo columnInfo = (MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm file only has its row index recorded, so
                    // later links to it reuse that row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
                } else {
                    // A clash with an existing id, including one written earlier in this batch by
                    // a different object, throws and ends the loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                Image smallObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$small();
                if (smallObj != null) {
                    Long cachesmall = cache.get(smallObj);
                    if (cachesmall == null) {
                        cachesmall = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, smallObj, cache);
                    }
                    // Same link write as in the single insert, made through the Table wrapper
                    // rather than the native pointer.
                    table.setLink(columnInfo.smallIndex, rowIndex, cachesmall, false);
                }

                Image normalObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$normal();
                if (normalObj != null) {
                    Long cachenormal = cache.get(normalObj);
                    if (cachenormal == null) {
                        cachenormal = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, normalObj, cache);
                    }
                    table.setLink(columnInfo.normalIndex, rowIndex, cachenormal, false);
                }

                Image largeObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$large();
                if (largeObj != null) {
                    Long cachelarge = cache.get(largeObj);
                    if (cachelarge == null) {
                        cachelarge = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, largeObj, cache);
                    }
                    table.setLink(columnInfo.largeIndex, rowIndex, cachelarge, false);
                }

                Image sparklingObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$sparkling();
                if (sparklingObj != null) {
                    Long cachesparkling = cache.get(sparklingObj);
                    if (cachesparkling == null) {
                        cachesparkling = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, sparklingObj, cache);
                    }
                    table.setLink(columnInfo.sparklingIndex, rowIndex, cachesparkling, false);
                }

                Image fullObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$full();
                if (fullObj != null) {
                    Long cachefull = cache.get(fullObj);
                    if (cachefull == null) {
                        cachefull = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, fullObj, cache);
                    }
                    table.setLink(columnInfo.fullIndex, rowIndex, cachefull, false);
                }

            }
        }
    }

    /**
     * Works like insert, except that a row with the same id is reused and overwritten, and every
     * link is written: a null Image clears the link, so afterwards the stored links mirror the
     * object's five fields.
     */
    public static long insertOrUpdate(Realm realm, Media object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Media.class);
        long tableNativePtr = table.getNativePtr();
        MediaColumnInfo columnInfo = (MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when no row has this id; otherwise the found row index is
            // kept.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        Image smallObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$small();
        if (smallObj != null) {
            Long cachesmall = cache.get(smallObj);
            if (cachesmall == null) {
                // Nested Images also go through insertOrUpdate rather than insert.
                cachesmall = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, smallObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smallIndex, rowIndex, cachesmall, false);
        } else {
            // Clearing is needed because a reused row may still hold a link from an earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.smallIndex, rowIndex);
        }

        // Same set-or-clear handling for normal.
        Image normalObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$normal();
        if (normalObj != null) {
            Long cachenormal = cache.get(normalObj);
            if (cachenormal == null) {
                cachenormal = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, normalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.normalIndex, rowIndex, cachenormal, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.normalIndex, rowIndex);
        }

        // Same set-or-clear handling for large.
        Image largeObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$large();
        if (largeObj != null) {
            Long cachelarge = cache.get(largeObj);
            if (cachelarge == null) {
                cachelarge = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, largeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.largeIndex, rowIndex, cachelarge, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.largeIndex, rowIndex);
        }

        // Same set-or-clear handling for sparkling.
        Image sparklingObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$sparkling();
        if (sparklingObj != null) {
            Long cachesparkling = cache.get(sparklingObj);
            if (cachesparkling == null) {
                cachesparkling = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, sparklingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sparklingIndex, rowIndex, cachesparkling, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sparklingIndex, rowIndex);
        }

        // Same set-or-clear handling for full.
        Image fullObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$full();
        if (fullObj != null) {
            Long cachefull = cache.get(fullObj);
            if (cachefull == null) {
                cachefull = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, fullObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fullIndex, rowIndex, cachefull, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fullIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The same object appearing twice is written once. Two different
     * objects with the same id both write to one row, so for ids 4, 4 the second object's links
     * are what remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Media.class);
        long tableNativePtr = table.getNativePtr();
        MediaColumnInfo columnInfo = (MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm file is recorded with its own row and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$id());
                }
                // Cached before its links are written, as in the single-object form.
                cache.put(object, rowIndex);

                Image smallObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$small();
                if (smallObj != null) {
                    Long cachesmall = cache.get(smallObj);
                    if (cachesmall == null) {
                        cachesmall = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, smallObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.smallIndex, rowIndex, cachesmall, false);
                } else {
                    // Clears a stale link left on a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.smallIndex, rowIndex);
                }

                Image normalObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$normal();
                if (normalObj != null) {
                    Long cachenormal = cache.get(normalObj);
                    if (cachenormal == null) {
                        cachenormal = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, normalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.normalIndex, rowIndex, cachenormal, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.normalIndex, rowIndex);
                }

                Image largeObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$large();
                if (largeObj != null) {
                    Long cachelarge = cache.get(largeObj);
                    if (cachelarge == null) {
                        cachelarge = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, largeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.largeIndex, rowIndex, cachelarge, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.largeIndex, rowIndex);
                }

                Image sparklingObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$sparkling();
                if (sparklingObj != null) {
                    Long cachesparkling = cache.get(sparklingObj);
                    if (cachesparkling == null) {
                        cachesparkling = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, sparklingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sparklingIndex, rowIndex, cachesparkling, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sparklingIndex, rowIndex);
                }

                Image fullObj = ((com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) object).realmGet$full();
                if (fullObj != null) {
                    Long cachefull = cache.get(fullObj);
                    if (cachefull == null) {
                        cachefull = io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, fullObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fullIndex, rowIndex, cachefull, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fullIndex, rowIndex);
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Media, following links one level deeper per step. A
     * call made when currentDepth already exceeds maxDepth, for example currentDepth 2 with
     * maxDepth 1, returns null at once. The cache keeps one copy per source object, together with
     * the shallowest depth at which it was filled.
     */
    public static Media createDetachedCopy(Media realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Media unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Media)cachedObject.object;
            }
            // Reached at a shallower depth: the same instance is reused but refilled, so links
            // that were cut off before are now copied. For example, first met at depth 2 with
            // maxDepth 2 its links come back null; met again at depth 1, they are filled to depth
            // 2.
            unmanagedObject = (Media)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Media();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface unmanagedCopy = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) unmanagedObject;
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface realmSource = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Media, so this class's id setter, which rejects changes, is
        // not the one called.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Each link is copied one level deeper with the same cache, so an Image shared by several
        // links becomes one shared copy.
        unmanagedCopy.realmSet$small(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy(realmSource.realmGet$small(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$normal(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy(realmSource.realmGet$normal(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$large(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy(realmSource.realmGet$large(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$sparkling(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy(realmSource.realmGet$sparkling(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$full(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy(realmSource.realmGet$full(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites the five links of an existing managed Media with those of newObject. The id is
     * left alone because it already matches. Nested Images go through copyOrUpdate with update
     * fixed to true.
     */
    static Media update(Realm realm, Media realmObject, Media newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface realmObjectTarget = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) realmObject;
        com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_realm_MediaRealmProxyInterface) newObject;
        Image smallObj = realmObjectSource.realmGet$small();
        if (smallObj == null) {
            realmObjectTarget.realmSet$small(null);
        } else {
            // An Image already handled in this graph is linked directly, so it is not copied or
            // updated twice.
            Image cachesmall = (Image) cache.get(smallObj);
            if (cachesmall != null) {
                realmObjectTarget.realmSet$small(cachesmall);
            } else {
                realmObjectTarget.realmSet$small(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, smallObj, true, cache));
            }
        }
        // Same null, cached or copyOrUpdate handling for normal.
        Image normalObj = realmObjectSource.realmGet$normal();
        if (normalObj == null) {
            realmObjectTarget.realmSet$normal(null);
        } else {
            Image cachenormal = (Image) cache.get(normalObj);
            if (cachenormal != null) {
                realmObjectTarget.realmSet$normal(cachenormal);
            } else {
                realmObjectTarget.realmSet$normal(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, normalObj, true, cache));
            }
        }
        // Same handling for large.
        Image largeObj = realmObjectSource.realmGet$large();
        if (largeObj == null) {
            realmObjectTarget.realmSet$large(null);
        } else {
            Image cachelarge = (Image) cache.get(largeObj);
            if (cachelarge != null) {
                realmObjectTarget.realmSet$large(cachelarge);
            } else {
                realmObjectTarget.realmSet$large(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, largeObj, true, cache));
            }
        }
        // Same handling for sparkling.
        Image sparklingObj = realmObjectSource.realmGet$sparkling();
        if (sparklingObj == null) {
            realmObjectTarget.realmSet$sparkling(null);
        } else {
            Image cachesparkling = (Image) cache.get(sparklingObj);
            if (cachesparkling != null) {
                realmObjectTarget.realmSet$sparkling(cachesparkling);
            } else {
                realmObjectTarget.realmSet$sparkling(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, sparklingObj, true, cache));
            }
        }
        // Same handling for full.
        Image fullObj = realmObjectSource.realmGet$full();
        if (fullObj == null) {
            realmObjectTarget.realmSet$full(null);
        } else {
            Image cachefull = (Image) cache.get(fullObj);
            if (cachefull != null) {
                realmObjectTarget.realmSet$full(cachefull);
            } else {
                realmObjectTarget.realmSet$full(io.realm.com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, fullObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Media = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{small:");
        stringBuilder.append(realmGet$small() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normal:");
        stringBuilder.append(realmGet$normal() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{large:");
        stringBuilder.append(realmGet$large() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sparkling:");
        stringBuilder.append(realmGet$sparkling() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full:");
        stringBuilder.append(realmGet$full() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solbefen_bwom_domain_models_realm_MediaRealmProxy aMedia = (com_solbefen_bwom_domain_models_realm_MediaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMedia.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMedia.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
