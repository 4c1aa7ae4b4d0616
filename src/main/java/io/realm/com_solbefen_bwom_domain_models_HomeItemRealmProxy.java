/*
 * Binds the HomeItem model to a Realm table row. Accessor overrides read and write ten columns,
 * using column positions cached in HomeItemColumnInfo. Static helpers build managed HomeItems from
 * a JSONObject, from a JsonReader stream or from a plain instance, and write objects in bulk
 * without proxies. A proxy takes its realm, row, column info and default-value settings from
 * BaseRealm.objectContext inside realm$injectObjectContext, so callers set that context before
 * constructing a proxy and clear it afterwards. The seven link fields recurse into the linked
 * classes' proxies, and an identity cache shared through the recursion writes each source object
 * once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** RealmProxy for {@link HomeItem}. */
public class com_solbefen_bwom_domain_models_HomeItemRealmProxy extends HomeItem
    implements RealmObjectProxy, com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface {
  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so all
   * instances describe the same ten-property HomeItem schema.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Holds the realm, the backing row, the default-value flag and the excluded field names. It is
   * null until realm$injectObjectContext runs, and every accessor and equals/hashCode dereference
   * it.
   */
  private ProxyState<HomeItem> proxyState;

  @Override
  public void realm$injectObjectContext() {
    // The early return makes injection idempotent, so a second call cannot swap the row or realm
    // under an already built proxy.
    if (proxyState != null) {
      return;
    }

    // The context must already hold a realm, a row and HomeItemColumnInfo; the cast on the next
    // line fails if it holds column info for another class. Callers in this class fill it with
    // objectContext.set just before calling the constructor and clear it in a finally block.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (HomeItemColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<HomeItem>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // These two values only matter while the proxy is under construction: the setters consult them
    // to decide whether field initializer values reach the row.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Caches the column index of each HomeItem property so accessors avoid name lookups. super(10)
   * sizes the base mapping for the ten properties declared in createExpectedObjectSchemaInfo; a
   * property added there needs a field here, a line in this constructor and a line in copy.
   */
  static final class HomeItemColumnInfo extends ColumnInfo {
    long idIndex;
    long exerciseIndex;
    long practiceIndex;
    long curiosityIndex;
    long habitIndex;
    long knowledgeIndex;
    long explorationIndex;
    long messageIndex;
    long dateIndex;
    long completedIndex;

    HomeItemColumnInfo(OsSchemaInfo schemaInfo) {
      super(10);
      // Looks up the "HomeItem" object schema; each addColumnDetails call records the Java field
      // name and the column name (identical here) and returns the column index stored in the
      // matching field.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeItem");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.exerciseIndex = addColumnDetails("exercise", "exercise", objectSchemaInfo);
      this.practiceIndex = addColumnDetails("practice", "practice", objectSchemaInfo);
      this.curiosityIndex = addColumnDetails("curiosity", "curiosity", objectSchemaInfo);
      this.habitIndex = addColumnDetails("habit", "habit", objectSchemaInfo);
      this.knowledgeIndex = addColumnDetails("knowledge", "knowledge", objectSchemaInfo);
      this.explorationIndex = addColumnDetails("exploration", "exploration", objectSchemaInfo);
      this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
      this.completedIndex = addColumnDetails("completed", "completed", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base class copies its own name-to-column details
     * and the mutable flag, and copy(src, this) then fills the ten typed index fields.
     */
    HomeItemColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new HomeItemColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if either argument is column info for another model
      // class. A field left out of this list would keep its default 0 in the copy and point at the
      // wrong column.
      final HomeItemColumnInfo src = (HomeItemColumnInfo) rawSrc;
      final HomeItemColumnInfo dst = (HomeItemColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.exerciseIndex = src.exerciseIndex;
      dst.practiceIndex = src.practiceIndex;
      dst.curiosityIndex = src.curiosityIndex;
      dst.habitIndex = src.habitIndex;
      dst.knowledgeIndex = src.knowledgeIndex;
      dst.explorationIndex = src.explorationIndex;
      dst.messageIndex = src.messageIndex;
      dst.dateIndex = src.dateIndex;
      dst.completedIndex = src.completedIndex;
    }
  }

  /**
   * Set only by realm$injectObjectContext; each accessor reads its column index from here, so the
   * proxy is unusable until injection has run.
   */
  private HomeItemColumnInfo columnInfo;

  com_solbefen_bwom_domain_models_HomeItemRealmProxy() {
    // proxyState must already be set when this body runs, or this line throws
    // NullPointerException. Once construction is marked finished, the setters stop honouring
    // default-value rules and take the managed path with validity checks.
    proxyState.setConstructionFinished();
  }

  @Override
  public long realmGet$id() {
    // The validity check comes before the row read, so a closed or otherwise unusable realm fails
    // here rather than inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(long value) {
    // While under construction the call is ignored: the primary key was already written when
    // createObjectInternal or createRowWithPrimaryKey made the row, and initializer values must
    // not overwrite it. After construction, every call throws RealmException, even one that passes
    // the current value.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the primary key and it's [Final] so allow to set it only once.
    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public ObjExercise realmGet$exercise() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link yields null without building a proxy. Otherwise the linked row index is resolved
    // to a new ObjExercise proxy with default values off and no excluded fields, so repeated calls
    // return distinct but equal proxies.
    if (proxyState.getRow$realm().isNullLink(columnInfo.exerciseIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<ObjExercise>get(ObjExercise.class, proxyState.getRow$realm().getLink(columnInfo.exerciseIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$exercise(ObjExercise value) {
    // Two paths. During construction the write is subject to the default-value rules and marked as
    // a default; afterwards it is a plain link write after a validity check.
    if (proxyState.isUnderConstruction()) {
      // When the context was set with acceptDefaultValue false, as in copy and
      // createOrUpdateUsingJsonObject's update branch, any exercise value assigned by a field
      // initializer is dropped.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject excludes links that its JSON input supplies, so an
      // initializer value is not copied into the realm only to be replaced moments later.
      if (proxyState.getExcludeFields$realm().contains("exercise")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged value must become a row before it can be linked, so it is copied in first.
        // The cast assumes the owning realm is a typed Realm, not a DynamicRealm.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.exerciseIndex);
      } else {
        proxyState.checkValidObject(value);
        // Writes through the table with the final flag true, marking the link as a default value
        // rather than an explicit change.
        row.getTable().setLink(columnInfo.exerciseIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Outside construction an unmanaged value is not copied in: it goes straight to
    // checkValidObject, and its row index is linked only if that check passes.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.exerciseIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.exerciseIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Practice realmGet$practice() {
    proxyState.getRealm$realm().checkIfValid();
    // Same resolution as exercise but through practiceIndex and the Practice table; a null link
    // returns null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.practiceIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<Practice>get(Practice.class, proxyState.getRow$realm().getLink(columnInfo.practiceIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$practice(Practice value) {
    // Mirrors realmSet$exercise for the practice column: default-value and exclude checks during
    // construction, then a checked link write or nullify.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("practice")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged Practice is copied into the realm first so that there is a row index to
        // link to.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.practiceIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.practiceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // Managed path: a null value clears the link and leaves the Practice row itself in place.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.practiceIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.practiceIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Curiosity realmGet$curiosity() {
    proxyState.getRealm$realm().checkIfValid();
    // Resolves the curiosity link through curiosityIndex and the Curiosity table; a null link
    // returns null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.curiosityIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<Curiosity>get(Curiosity.class, proxyState.getRow$realm().getLink(columnInfo.curiosityIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$curiosity(Curiosity value) {
    // Same two-path link setter as exercise, checking the "curiosity" name against the excluded
    // fields.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("curiosity")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged Curiosity gets its own row via copyToRealm before the link is written.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.curiosityIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.curiosityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // The managed path requires a usable realm; null nullifies the curiosity link, otherwise the
    // value's row index is linked.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.curiosityIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.curiosityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Habit realmGet$habit() {
    proxyState.getRealm$realm().checkIfValid();
    // Resolves the habit link through habitIndex and the Habit table; a null link returns null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.habitIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<Habit>get(Habit.class, proxyState.getRow$realm().getLink(columnInfo.habitIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$habit(Habit value) {
    // Same two-path link setter, excluded under the name "habit" when JSON input supplies that
    // key.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("habit")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged Habit is copied into the realm so that the link has a target row.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.habitIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.habitIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // Managed path: nullify on null, otherwise link the value's row index after checkValidObject.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.habitIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.habitIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Knowledge realmGet$knowledge() {
    proxyState.getRealm$realm().checkIfValid();
    // Resolves the knowledge link through knowledgeIndex and the Knowledge table; a null link
    // returns null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.knowledgeIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<Knowledge>get(Knowledge.class, proxyState.getRow$realm().getLink(columnInfo.knowledgeIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$knowledge(Knowledge value) {
    // Same two-path link setter, excluded under the name "knowledge".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("knowledge")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged Knowledge is copied in before it is linked.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.knowledgeIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.knowledgeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // The managed path writes the knowledge link or nullifies it; the linked row is never deleted
    // here.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.knowledgeIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.knowledgeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Exploration realmGet$exploration() {
    proxyState.getRealm$realm().checkIfValid();
    // Resolves the exploration link through explorationIndex and the Exploration table; a null
    // link returns null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.explorationIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<Exploration>get(Exploration.class, proxyState.getRow$realm().getLink(columnInfo.explorationIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$exploration(Exploration value) {
    // Same two-path link setter, excluded under the name "exploration".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("exploration")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged Exploration is copied in before it is linked.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.explorationIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.explorationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // The managed path writes or nullifies the exploration link after the validity check.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.explorationIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.explorationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public TimelineMessage realmGet$message() {
    proxyState.getRealm$realm().checkIfValid();
    // Resolves the message link through messageIndex and the TimelineMessage table; the field name
    // and the target class differ, so the schema entry names "TimelineMessage".
    if (proxyState.getRow$realm().isNullLink(columnInfo.messageIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().<TimelineMessage>get(TimelineMessage.class, proxyState.getRow$realm().getLink(columnInfo.messageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$message(TimelineMessage value) {
    // Same two-path link setter, excluded under the field name "message".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("message")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged TimelineMessage is copied in before it is linked.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.messageIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.messageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // The managed path writes or nullifies the message link after the validity check.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.messageIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.messageIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public Date realmGet$date() {
    proxyState.getRealm$realm().checkIfValid();
    // The date column is nullable (isRequired false in the schema), so an empty cell is reported
    // as null before any date read.
    if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
  }

  @Override
  public void realmSet$date(Date value) {
    // Unlike the link setters, this one has no exclude check, because only link fields are ever
    // put into the excluded list. It still drops initializer values when defaults are rejected.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null date is stored as a null cell, and the write is flagged as a default value.
        row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Managed path: null clears the cell, any other Date is stored through the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateIndex);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
    }
  }

  @Override
  public boolean realmGet$completed() {
    proxyState.getRealm$realm().checkIfValid();
    // completed is a required column, so there is no null check: the row always holds a boolean.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completedIndex);
  }

  @Override
  public void realmSet$completed(boolean value) {
    // The boolean is written as a default value during construction unless defaults are rejected;
    // a primitive cannot be null, so no null branch exists.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.completedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.completedIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder expects ten persisted and zero computed properties. The three boolean flags of
    // addPersistedProperty are primary key, indexed and required: id is all three, date is none,
    // completed is required only. Each link entry names its target class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeItem", 10, 0);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedLinkProperty("exercise", RealmFieldType.OBJECT, "ObjExercise");
    builder.addPersistedLinkProperty("practice", RealmFieldType.OBJECT, "Practice");
    builder.addPersistedLinkProperty("curiosity", RealmFieldType.OBJECT, "Curiosity");
    builder.addPersistedLinkProperty("habit", RealmFieldType.OBJECT, "Habit");
    builder.addPersistedLinkProperty("knowledge", RealmFieldType.OBJECT, "Knowledge");
    builder.addPersistedLinkProperty("exploration", RealmFieldType.OBJECT, "Exploration");
    builder.addPersistedLinkProperty("message", RealmFieldType.OBJECT, "TimelineMessage");
    builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("completed", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the schema built once at class load; callers get the same instance every time.
    return expectedObjectSchemaInfo;
  }

  public static HomeItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Builds a fresh HomeItemColumnInfo from the live schema; the constructor throws if no
    // "HomeItem" object schema is present.
    return new HomeItemColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    // The same name as INTERNAL_CLASS_NAME and the one used by the schema builder and column info
    // lookup.
    return "HomeItem";
  }

  public static final class ClassNameHelper {
    /**
     * Holds the internal class name as a compile-time constant; it must stay equal to the name
     * passed to the schema builder.
     */
    public static final String INTERNAL_CLASS_NAME = "HomeItem";
  }

  @SuppressWarnings("cast")
  public static HomeItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Capacity 7 matches the seven link fields, the only names this method ever excludes.
    final List<String> excludeFields = new ArrayList<String>(7);
    com_solbefen_bwom_domain_models_HomeItemRealmProxy obj = null;
    // In update mode an existing row with the same id is reused. A null id skips the lookup, so
    // rowIndex stays NO_MATCH and a new object is created below.
    if (update) {
      Table table = realm.getTable(HomeItem.class);
      HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The context tells the constructor which row to wrap; acceptDefaultValue false stops
          // initializer values from overwriting the stored row. The finally block clears the
          // context so a later construction cannot pick up this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HomeItem.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_solbefen_bwom_domain_models_HomeItemRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. Every link key present in the JSON, even
    // with a null value, is excluded so that initializer links are not created for a field the
    // JSON overwrites.
    if (obj == null) {
      if (json.has("exercise")) {
        excludeFields.add("exercise");
      }
      if (json.has("practice")) {
        excludeFields.add("practice");
      }
      if (json.has("curiosity")) {
        excludeFields.add("curiosity");
      }
      if (json.has("habit")) {
        excludeFields.add("habit");
      }
      if (json.has("knowledge")) {
        excludeFields.add("knowledge");
      }
      if (json.has("exploration")) {
        excludeFields.add("exploration");
      }
      if (json.has("message")) {
        excludeFields.add("message");
      }
      // The id key must be present: a JSON null passes a null primary key to createObjectInternal,
      // and a missing key throws. For example {"id":5,"completed":true} with update false makes
      // row 5 with defaults accepted, then sets completed.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_solbefen_bwom_domain_models_HomeItemRealmProxy) realm.createObjectInternal(HomeItem.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_solbefen_bwom_domain_models_HomeItemRealmProxy) realm.createObjectInternal(HomeItem.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // From here obj is either the reused row or the new one; each key below is applied only if
    // present, so absent keys keep the stored value on update or the default on create.
    final com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) obj;
    if (json.has("exercise")) {
      // An explicit null clears the link. An object value is built or updated by the linked
      // class's proxy with the same update flag, and the result is linked.
      if (json.isNull("exercise")) {
        objProxy.realmSet$exercise(null);
      } else {
        ObjExercise exerciseObj = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("exercise"), update);
        objProxy.realmSet$exercise(exerciseObj);
      }
    }
    if (json.has("practice")) {
      // Same rule for practice: null clears the link, an object recurses into the Practice proxy
      // and is linked.
      if (json.isNull("practice")) {
        objProxy.realmSet$practice(null);
      } else {
        Practice practiceObj = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("practice"), update);
        objProxy.realmSet$practice(practiceObj);
      }
    }
    if (json.has("curiosity")) {
      // Same rule for curiosity: null clears, an object recurses into the Curiosity proxy.
      if (json.isNull("curiosity")) {
        objProxy.realmSet$curiosity(null);
      } else {
        Curiosity curiosityObj = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("curiosity"), update);
        objProxy.realmSet$curiosity(curiosityObj);
      }
    }
    if (json.has("habit")) {
      // Same rule for habit: null clears, an object recurses into the Habit proxy.
      if (json.isNull("habit")) {
        objProxy.realmSet$habit(null);
      } else {
        Habit habitObj = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("habit"), update);
        objProxy.realmSet$habit(habitObj);
      }
    }
    if (json.has("knowledge")) {
      // Same rule for knowledge: null clears, an object recurses into the Knowledge proxy.
      if (json.isNull("knowledge")) {
        objProxy.realmSet$knowledge(null);
      } else {
        Knowledge knowledgeObj = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("knowledge"), update);
        objProxy.realmSet$knowledge(knowledgeObj);
      }
    }
    if (json.has("exploration")) {
      // Same rule for exploration: null clears, an object recurses into the Exploration proxy.
      if (json.isNull("exploration")) {
        objProxy.realmSet$exploration(null);
      } else {
        Exploration explorationObj = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("exploration"), update);
        objProxy.realmSet$exploration(explorationObj);
      }
    }
    if (json.has("message")) {
      // Same rule for message: null clears, an object recurses into the TimelineMessage proxy.
      if (json.isNull("message")) {
        objProxy.realmSet$message(null);
      } else {
        TimelineMessage messageObj = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("message"), update);
        objProxy.realmSet$message(messageObj);
      }
    }
    if (json.has("date")) {
      if (json.isNull("date")) {
        objProxy.realmSet$date(null);
      } else {
        // A string is parsed by JsonUtils.stringToDate; any other value is read as a long count of
        // milliseconds since the epoch, so 86400000 becomes one day after it.
        Object timestamp = json.get("date");
        if (timestamp instanceof String) {
          objProxy.realmSet$date(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$date(new Date(json.getLong("date")));
        }
      }
    }
    if (json.has("completed")) {
      // completed cannot be null. The exception is raised after the link and date writes above
      // have already been made on the row.
      if (json.isNull("completed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
      } else {
        objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static HomeItem createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Stream input is gathered into a plain, unmanaged HomeItem and copied in at the end. There is
    // no update mode, so an id already in the table is handled by copyToRealm, not here.
    HomeItem obj = new HomeItem();
    final com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface objProxy = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) obj;
    reader.beginObject();
    // The primary key may appear anywhere in the stream, so its presence is only tracked here and
    // checked after the whole object has been read.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, leaving the reader past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          // obj is a plain HomeItem rather than this proxy, so this calls the model's own setter
          // and does not reach the throwing primary-key setter above.
          objProxy.realmSet$id((long) reader.nextLong());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("exercise")) {
        if (reader.peek() == JsonToken.NULL) {
          // A JSON null is consumed and the link set to null. An object is read by the linked
          // proxy's createUsingJsonStream, which consumes that nested object from the same reader.
          reader.skipValue();
          objProxy.realmSet$exercise(null);
        } else {
          ObjExercise exerciseObj = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$exercise(exerciseObj);
        }
      } else if (name.equals("practice")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for practice, delegating the nested object to the
          // Practice proxy.
          reader.skipValue();
          objProxy.realmSet$practice(null);
        } else {
          Practice practiceObj = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$practice(practiceObj);
        }
      } else if (name.equals("curiosity")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for curiosity, delegating to the Curiosity proxy.
          reader.skipValue();
          objProxy.realmSet$curiosity(null);
        } else {
          Curiosity curiosityObj = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$curiosity(curiosityObj);
        }
      } else if (name.equals("habit")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for habit, delegating to the Habit proxy.
          reader.skipValue();
          objProxy.realmSet$habit(null);
        } else {
          Habit habitObj = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$habit(habitObj);
        }
      } else if (name.equals("knowledge")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for knowledge, delegating to the Knowledge proxy.
          reader.skipValue();
          objProxy.realmSet$knowledge(null);
        } else {
          Knowledge knowledgeObj = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$knowledge(knowledgeObj);
        }
      } else if (name.equals("exploration")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for exploration, delegating to the Exploration proxy.
          reader.skipValue();
          objProxy.realmSet$exploration(null);
        } else {
          Exploration explorationObj = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$exploration(explorationObj);
        }
      } else if (name.equals("message")) {
        if (reader.peek() == JsonToken.NULL) {
          // Same null-or-nested handling for message, delegating to the TimelineMessage proxy.
          reader.skipValue();
          objProxy.realmSet$message(null);
        } else {
          TimelineMessage messageObj = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$message(messageObj);
        }
      } else if (name.equals("date")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$date(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // The number is always consumed, but only values of zero or more are stored: 0 becomes
          // the epoch itself, while -5 is skipped and leaves date at whatever the HomeItem
          // constructor set.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$date(new Date(timestamp));
          }
        } else {
          // Any token that is neither null nor a number is read as a string and parsed by
          // JsonUtils.stringToDate.
          objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("completed")) {
        if (reader.peek() == JsonToken.NULL) {
          // Consumes the null and rejects it, since completed is a required column.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
        } else {
          objProxy.realmSet$completed((boolean) reader.nextBoolean());
        }
      } else {
        // Unknown keys are skipped whole, nested objects and arrays included, so extra JSON fields
        // do not break parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      // Thrown only after endObject, so the reader has already consumed the whole object.
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Returns the managed copy; the unmanaged obj built above is not attached to the realm.
    return realm.copyToRealm(obj);
  }

  public static HomeItem copyOrUpdate(Realm realm, HomeItem object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A proxy already managed by a realm on this thread with the same file path is returned as is.
    // One from another thread is rejected, and one from a different file on this thread falls
    // through and is copied.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit means this source was already written earlier in the same recursion, so the same
    // managed object is returned and a cycle cannot recurse forever.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HomeItem) cachedRealmObject;
    }

    HomeItem realmObject = null;
    // In update mode a missing id turns canUpdate off, so the object is created by copy instead of
    // failing.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(HomeItem.class);
      HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Wraps the matched row with defaults rejected; caching it before update runs lets
          // cyclic links back to this source resolve to the existing row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HomeItem.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.com_solbefen_bwom_domain_models_HomeItemRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // For example, with update true and id 9 already stored, the stored row is overwritten by
    // update; with id 9 absent, or with update false, copy creates a new row.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static HomeItem copy(Realm realm, HomeItem newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Guards against a source that was copied earlier in the same recursion.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HomeItem) cachedRealmObject;
    }

    // rejecting default values.
    HomeItem realmObject = realm.createObjectInternal(HomeItem.class, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // Registered before the links are copied, so a link chain that leads back to newObject finds
    // this row in the cache.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) newObject;
    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface realmObjectCopy = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) realmObject;

    ObjExercise exerciseObj = realmObjectSource.realmGet$exercise();
    // A null source link is written as null. A source already in the cache reuses its managed
    // copy; anything else goes through the linked proxy's copyOrUpdate with the same update flag.
    if (exerciseObj == null) {
      realmObjectCopy.realmSet$exercise(null);
    } else {
      ObjExercise cacheexercise = (ObjExercise) cache.get(exerciseObj);
      if (cacheexercise != null) {
        realmObjectCopy.realmSet$exercise(cacheexercise);
      } else {
        realmObjectCopy.realmSet$exercise(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, exerciseObj, update, cache));
      }
    }

    Practice practiceObj = realmObjectSource.realmGet$practice();
    // Same cache-then-copyOrUpdate handling for practice.
    if (practiceObj == null) {
      realmObjectCopy.realmSet$practice(null);
    } else {
      Practice cachepractice = (Practice) cache.get(practiceObj);
      if (cachepractice != null) {
        realmObjectCopy.realmSet$practice(cachepractice);
      } else {
        realmObjectCopy.realmSet$practice(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, practiceObj, update, cache));
      }
    }

    Curiosity curiosityObj = realmObjectSource.realmGet$curiosity();
    // Same cache-then-copyOrUpdate handling for curiosity.
    if (curiosityObj == null) {
      realmObjectCopy.realmSet$curiosity(null);
    } else {
      Curiosity cachecuriosity = (Curiosity) cache.get(curiosityObj);
      if (cachecuriosity != null) {
        realmObjectCopy.realmSet$curiosity(cachecuriosity);
      } else {
        realmObjectCopy.realmSet$curiosity(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, curiosityObj, update, cache));
      }
    }

    Habit habitObj = realmObjectSource.realmGet$habit();
    // Same cache-then-copyOrUpdate handling for habit.
    if (habitObj == null) {
      realmObjectCopy.realmSet$habit(null);
    } else {
      Habit cachehabit = (Habit) cache.get(habitObj);
      if (cachehabit != null) {
        realmObjectCopy.realmSet$habit(cachehabit);
      } else {
        realmObjectCopy.realmSet$habit(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, habitObj, update, cache));
      }
    }

    Knowledge knowledgeObj = realmObjectSource.realmGet$knowledge();
    // Same cache-then-copyOrUpdate handling for knowledge.
    if (knowledgeObj == null) {
      realmObjectCopy.realmSet$knowledge(null);
    } else {
      Knowledge cacheknowledge = (Knowledge) cache.get(knowledgeObj);
      if (cacheknowledge != null) {
        realmObjectCopy.realmSet$knowledge(cacheknowledge);
      } else {
        realmObjectCopy.realmSet$knowledge(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, knowledgeObj, update, cache));
      }
    }

    Exploration explorationObj = realmObjectSource.realmGet$exploration();
    // Same cache-then-copyOrUpdate handling for exploration.
    if (explorationObj == null) {
      realmObjectCopy.realmSet$exploration(null);
    } else {
      Exploration cacheexploration = (Exploration) cache.get(explorationObj);
      if (cacheexploration != null) {
        realmObjectCopy.realmSet$exploration(cacheexploration);
      } else {
        realmObjectCopy.realmSet$exploration(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, explorationObj, update, cache));
      }
    }

    TimelineMessage messageObj = realmObjectSource.realmGet$message();
    // Same cache-then-copyOrUpdate handling for message.
    if (messageObj == null) {
      realmObjectCopy.realmSet$message(null);
    } else {
      TimelineMessage cachemessage = (TimelineMessage) cache.get(messageObj);
      if (cachemessage != null) {
        realmObjectCopy.realmSet$message(cachemessage);
      } else {
        realmObjectCopy.realmSet$message(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, messageObj, update, cache));
      }
    }

    // The two value fields are copied directly; a null date passes through to a null cell.
    realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
    realmObjectCopy.realmSet$completed(realmObjectSource.realmGet$completed());
    return realmObject;
  }

  public static long insert(Realm realm, HomeItem object, Map<RealmModel, Long> cache) {
    // Writes straight to table cells without building proxies and returns the row index. An object
    // already managed by a realm at the same file path is not written again; its existing row
    // index is returned.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeItem.class);
    long tableNativePtr = table.getNativePtr();
    HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id();
    // The boxed long is never null, so the lookup always runs against the id column.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
    }
    // insert never overwrites: with id 7 already stored, a second insert of id 7 throws through
    // throwDuplicatePrimaryKeyException and writes nothing more.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the links are written, so a linked object that points back here resolves to
    // this row index instead of inserting it twice.
    cache.put(object, rowIndex);
    ObjExercise exerciseObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exercise();
    // A null link is skipped, so the fresh row's link column is left unset. A linked object not
    // yet cached is inserted first, and its row index becomes the link target.
    if (exerciseObj != null) {
      Long cacheexercise = cache.get(exerciseObj);
      if (cacheexercise == null) {
        cacheexercise = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, exerciseObj, cache);
      }
      // The final false records this as an explicit value rather than a default.
      Table.nativeSetLink(tableNativePtr, columnInfo.exerciseIndex, rowIndex, cacheexercise, false);
    }
    Practice practiceObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$practice();
    // Same cached-or-insert linking for practice.
    if (practiceObj != null) {
      Long cachepractice = cache.get(practiceObj);
      if (cachepractice == null) {
        cachepractice = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, practiceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.practiceIndex, rowIndex, cachepractice, false);
    }
    Curiosity curiosityObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$curiosity();
    // Same cached-or-insert linking for curiosity.
    if (curiosityObj != null) {
      Long cachecuriosity = cache.get(curiosityObj);
      if (cachecuriosity == null) {
        cachecuriosity = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, curiosityObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.curiosityIndex, rowIndex, cachecuriosity, false);
    }
    Habit habitObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$habit();
    // Same cached-or-insert linking for habit.
    if (habitObj != null) {
      Long cachehabit = cache.get(habitObj);
      if (cachehabit == null) {
        cachehabit = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, habitObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.habitIndex, rowIndex, cachehabit, false);
    }
    Knowledge knowledgeObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$knowledge();
    // Same cached-or-insert linking for knowledge.
    if (knowledgeObj != null) {
      Long cacheknowledge = cache.get(knowledgeObj);
      if (cacheknowledge == null) {
        cacheknowledge = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, knowledgeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.knowledgeIndex, rowIndex, cacheknowledge, false);
    }
    Exploration explorationObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exploration();
    // Same cached-or-insert linking for exploration.
    if (explorationObj != null) {
      Long cacheexploration = cache.get(explorationObj);
      if (cacheexploration == null) {
        cacheexploration = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, explorationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.explorationIndex, rowIndex, cacheexploration, false);
    }
    TimelineMessage messageObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$message();
    // Same cached-or-insert linking for message.
    if (messageObj != null) {
      Long cachemessage = cache.get(messageObj);
      if (cachemessage == null) {
        cachemessage = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, messageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.messageIndex, rowIndex, cachemessage, false);
    }
    java.util.Date dateDate = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$date();
    // Dates are stored as epoch milliseconds from getTime(); a null date is left unwritten on the
    // new row.
    if (dateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
    }
    // completed is written for every inserted row, since a primitive has no null state.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$completed(), false);
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Table, native pointer and column info are looked up once for the whole batch rather than
    // once per object.
    Table table = realm.getTable(HomeItem.class);
    long tableNativePtr = table.getNativePtr();
    HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    HomeItem object = null;
    while (objects.hasNext()) {
      object = (HomeItem) objects.next();
      // Objects already in the cache, whether from earlier in this batch or from nested inserts,
      // are skipped, so a repeated element is written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // An object managed by a realm at the same file path is recorded with its existing row
          // index so later links can target it, and nothing is written.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
        }
        // As in the single insert, a matching id throws instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, which stops cycles from re-entering this object.
        cache.put(object, rowIndex);
        ObjExercise exerciseObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exercise();
        if (exerciseObj != null) {
          Long cacheexercise = cache.get(exerciseObj);
          if (cacheexercise == null) {
            cacheexercise = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, exerciseObj, cache);
          }
          // Link writes in this loop go through the Table wrapper rather than the native call used
          // by the single-object insert.
          table.setLink(columnInfo.exerciseIndex, rowIndex, cacheexercise, false);
        }
        Practice practiceObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$practice();
        if (practiceObj != null) {
          Long cachepractice = cache.get(practiceObj);
          if (cachepractice == null) {
            cachepractice = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, practiceObj, cache);
          }
          table.setLink(columnInfo.practiceIndex, rowIndex, cachepractice, false);
        }
        Curiosity curiosityObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$curiosity();
        if (curiosityObj != null) {
          Long cachecuriosity = cache.get(curiosityObj);
          if (cachecuriosity == null) {
            cachecuriosity = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, curiosityObj, cache);
          }
          table.setLink(columnInfo.curiosityIndex, rowIndex, cachecuriosity, false);
        }
        Habit habitObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$habit();
        if (habitObj != null) {
          Long cachehabit = cache.get(habitObj);
          if (cachehabit == null) {
            cachehabit = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, habitObj, cache);
          }
          table.setLink(columnInfo.habitIndex, rowIndex, cachehabit, false);
        }
        Knowledge knowledgeObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$knowledge();
        if (knowledgeObj != null) {
          Long cacheknowledge = cache.get(knowledgeObj);
          if (cacheknowledge == null) {
            cacheknowledge = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, knowledgeObj, cache);
          }
          table.setLink(columnInfo.knowledgeIndex, rowIndex, cacheknowledge, false);
        }
        Exploration explorationObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exploration();
        if (explorationObj != null) {
          Long cacheexploration = cache.get(explorationObj);
          if (cacheexploration == null) {
            cacheexploration = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, explorationObj, cache);
          }
          table.setLink(columnInfo.explorationIndex, rowIndex, cacheexploration, false);
        }
        TimelineMessage messageObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$message();
        if (messageObj != null) {
          Long cachemessage = cache.get(messageObj);
          if (cachemessage == null) {
            cachemessage = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, messageObj, cache);
          }
          table.setLink(columnInfo.messageIndex, rowIndex, cachemessage, false);
        }
        java.util.Date dateDate = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$date();
        // A null date is skipped, leaving the new row's cell unwritten.
        if (dateDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$completed(), false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, HomeItem object, Map<RealmModel, Long> cache) {
    // Like insert, but a matching id is reused and overwritten instead of raising a duplicate-key
    // error. A managed object from the same file path returns its row index unchanged.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeItem.class);
    long tableNativePtr = table.getNativePtr();
    HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
    }
    // Only a missing id creates a row; for example, stored id 3 is rewritten in place.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
    }
    // Cached before the links are written so cycles resolve to this row.
    cache.put(object, rowIndex);
    ObjExercise exerciseObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exercise();
    // Every link column is written: a null link is nullified, so a stored row whose habit was set
    // loses it when the object's habit is null. Nested objects go through insertOrUpdate too.
    if (exerciseObj != null) {
      Long cacheexercise = cache.get(exerciseObj);
      if (cacheexercise == null) {
        cacheexercise = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exerciseObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.exerciseIndex, rowIndex, cacheexercise, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.exerciseIndex, rowIndex);
    }
    Practice practiceObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$practice();
    // Same write-or-nullify handling for practice.
    if (practiceObj != null) {
      Long cachepractice = cache.get(practiceObj);
      if (cachepractice == null) {
        cachepractice = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practiceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.practiceIndex, rowIndex, cachepractice, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.practiceIndex, rowIndex);
    }
    Curiosity curiosityObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$curiosity();
    // Same write-or-nullify handling for curiosity.
    if (curiosityObj != null) {
      Long cachecuriosity = cache.get(curiosityObj);
      if (cachecuriosity == null) {
        cachecuriosity = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiosityObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.curiosityIndex, rowIndex, cachecuriosity, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.curiosityIndex, rowIndex);
    }
    Habit habitObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$habit();
    // Same write-or-nullify handling for habit.
    if (habitObj != null) {
      Long cachehabit = cache.get(habitObj);
      if (cachehabit == null) {
        cachehabit = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.habitIndex, rowIndex, cachehabit, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.habitIndex, rowIndex);
    }
    Knowledge knowledgeObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$knowledge();
    // Same write-or-nullify handling for knowledge.
    if (knowledgeObj != null) {
      Long cacheknowledge = cache.get(knowledgeObj);
      if (cacheknowledge == null) {
        cacheknowledge = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.knowledgeIndex, rowIndex, cacheknowledge, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.knowledgeIndex, rowIndex);
    }
    Exploration explorationObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exploration();
    // Same write-or-nullify handling for exploration.
    if (explorationObj != null) {
      Long cacheexploration = cache.get(explorationObj);
      if (cacheexploration == null) {
        cacheexploration = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.explorationIndex, rowIndex, cacheexploration, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.explorationIndex, rowIndex);
    }
    TimelineMessage messageObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$message();
    // Same write-or-nullify handling for message.
    if (messageObj != null) {
      Long cachemessage = cache.get(messageObj);
      if (cachemessage == null) {
        cachemessage = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.messageIndex, rowIndex, cachemessage, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.messageIndex, rowIndex);
    }
    java.util.Date dateDate = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$date();
    // Unlike insert, a null date is written as null, so a value left over from an earlier write is
    // cleared.
    if (dateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    // The row ends up mirroring the object in every column.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$completed(), false);
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The batch form of insertOrUpdate: lookups are shared across objects, and the per-object
    // steps match the single version.
    Table table = realm.getTable(HomeItem.class);
    long tableNativePtr = table.getNativePtr();
    HomeItemColumnInfo columnInfo = (HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    HomeItem object = null;
    while (objects.hasNext()) {
      object = (HomeItem) objects.next();
      // Cached objects are skipped, so repeats in the iterator, or objects already written by
      // nested calls, are processed once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object from the same file path contributes only its row index, for later
          // links.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
        }
        // A missing id creates a row; a matching id reuses it and every column is overwritten.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        ObjExercise exerciseObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exercise();
        // Links are written or nullified, and nested objects go through insertOrUpdate.
        if (exerciseObj != null) {
          Long cacheexercise = cache.get(exerciseObj);
          if (cacheexercise == null) {
            cacheexercise = com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, exerciseObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.exerciseIndex, rowIndex, cacheexercise, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.exerciseIndex, rowIndex);
        }
        Practice practiceObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$practice();
        if (practiceObj != null) {
          Long cachepractice = cache.get(practiceObj);
          if (cachepractice == null) {
            cachepractice = com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, practiceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.practiceIndex, rowIndex, cachepractice, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.practiceIndex, rowIndex);
        }
        Curiosity curiosityObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$curiosity();
        if (curiosityObj != null) {
          Long cachecuriosity = cache.get(curiosityObj);
          if (cachecuriosity == null) {
            cachecuriosity = com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, curiosityObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.curiosityIndex, rowIndex, cachecuriosity, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.curiosityIndex, rowIndex);
        }
        Habit habitObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$habit();
        if (habitObj != null) {
          Long cachehabit = cache.get(habitObj);
          if (cachehabit == null) {
            cachehabit = com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, habitObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.habitIndex, rowIndex, cachehabit, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.habitIndex, rowIndex);
        }
        Knowledge knowledgeObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$knowledge();
        if (knowledgeObj != null) {
          Long cacheknowledge = cache.get(knowledgeObj);
          if (cacheknowledge == null) {
            cacheknowledge = com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, knowledgeObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.knowledgeIndex, rowIndex, cacheknowledge, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.knowledgeIndex, rowIndex);
        }
        Exploration explorationObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$exploration();
        if (explorationObj != null) {
          Long cacheexploration = cache.get(explorationObj);
          if (cacheexploration == null) {
            cacheexploration = com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, explorationObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.explorationIndex, rowIndex, cacheexploration, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.explorationIndex, rowIndex);
        }
        TimelineMessage messageObj = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$message();
        if (messageObj != null) {
          Long cachemessage = cache.get(messageObj);
          if (cachemessage == null) {
            cachemessage = com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, messageObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.messageIndex, rowIndex, cachemessage, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.messageIndex, rowIndex);
        }
        java.util.Date dateDate = ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$date();
        // A null date clears the cell, as in the single insertOrUpdate.
        if (dateDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) object).realmGet$completed(), false);
      }
    }
  }

  public static HomeItem createDetachedCopy(HomeItem realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // Objects deeper than maxDepth, and null links, come back as null, so the detached graph ends
    // at that depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    HomeItem unmanagedObject;
    // The cache maps each managed object to its unmanaged copy and the shallowest depth it was
    // copied at, so shared or cyclic references reuse one copy.
    if (cachedObject == null) {
      unmanagedObject = new HomeItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (HomeItem)cachedObject.object;
      }
      // Reached when the object was first copied deeper than now. Its fields are refilled from
      // this shallower depth, so links that were cut by maxDepth can now be copied; for example,
      // first met at depth 2 with maxDepth 2, then met again at depth 1.
      unmanagedObject = (HomeItem) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface unmanagedCopy = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) unmanagedObject;
    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface realmSource = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) realmObject;
    // unmanagedCopy is a plain HomeItem, so its own setter stores the id; the proxy's primary-key
    // setter is not involved.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());

    // Deep copy of exercise
    unmanagedCopy.realmSet$exercise(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createDetachedCopy(realmSource.realmGet$exercise(), currentDepth + 1, maxDepth, cache));

    // Deep copy of practice
    unmanagedCopy.realmSet$practice(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createDetachedCopy(realmSource.realmGet$practice(), currentDepth + 1, maxDepth, cache));

    // Deep copy of curiosity
    unmanagedCopy.realmSet$curiosity(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createDetachedCopy(realmSource.realmGet$curiosity(), currentDepth + 1, maxDepth, cache));

    // Deep copy of habit
    unmanagedCopy.realmSet$habit(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createDetachedCopy(realmSource.realmGet$habit(), currentDepth + 1, maxDepth, cache));

    // Deep copy of knowledge
    unmanagedCopy.realmSet$knowledge(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createDetachedCopy(realmSource.realmGet$knowledge(), currentDepth + 1, maxDepth, cache));

    // Deep copy of exploration
    unmanagedCopy.realmSet$exploration(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createDetachedCopy(realmSource.realmGet$exploration(), currentDepth + 1, maxDepth, cache));

    // Deep copy of message
    unmanagedCopy.realmSet$message(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createDetachedCopy(realmSource.realmGet$message(), currentDepth + 1, maxDepth, cache));
    // Value fields are copied as they are; the Date object returned by the getter is passed
    // straight to the copy.
    unmanagedCopy.realmSet$date(realmSource.realmGet$date());
    unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
    return unmanagedObject;
  }

  static HomeItem update(Realm realm, HomeItem realmObject, HomeItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
    // Overwrites every non-key field of the managed realmObject from newObject. The id is
    // untouched, since the row was found by that id.
    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface realmObjectTarget = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) realmObject;
    com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface realmObjectSource = (com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface) newObject;
    ObjExercise exerciseObj = realmObjectSource.realmGet$exercise();
    // Null clears the link. A source already in the cache links its managed copy; any other linked
    // object is written through copyOrUpdate with update forced to true.
    if (exerciseObj == null) {
      realmObjectTarget.realmSet$exercise(null);
    } else {
      ObjExercise cacheexercise = (ObjExercise) cache.get(exerciseObj);
      if (cacheexercise != null) {
        realmObjectTarget.realmSet$exercise(cacheexercise);
      } else {
        realmObjectTarget.realmSet$exercise(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, exerciseObj, true, cache));
      }
    }

    Practice practiceObj = realmObjectSource.realmGet$practice();
    // Same forced-update handling for practice.
    if (practiceObj == null) {
      realmObjectTarget.realmSet$practice(null);
    } else {
      Practice cachepractice = (Practice) cache.get(practiceObj);
      if (cachepractice != null) {
        realmObjectTarget.realmSet$practice(cachepractice);
      } else {
        realmObjectTarget.realmSet$practice(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, practiceObj, true, cache));
      }
    }

    Curiosity curiosityObj = realmObjectSource.realmGet$curiosity();
    // Same forced-update handling for curiosity.
    if (curiosityObj == null) {
      realmObjectTarget.realmSet$curiosity(null);
    } else {
      Curiosity cachecuriosity = (Curiosity) cache.get(curiosityObj);
      if (cachecuriosity != null) {
        realmObjectTarget.realmSet$curiosity(cachecuriosity);
      } else {
        realmObjectTarget.realmSet$curiosity(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, curiosityObj, true, cache));
      }
    }

    Habit habitObj = realmObjectSource.realmGet$habit();
    // Same forced-update handling for habit.
    if (habitObj == null) {
      realmObjectTarget.realmSet$habit(null);
    } else {
      Habit cachehabit = (Habit) cache.get(habitObj);
      if (cachehabit != null) {
        realmObjectTarget.realmSet$habit(cachehabit);
      } else {
        realmObjectTarget.realmSet$habit(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, habitObj, true, cache));
      }
    }

    Knowledge knowledgeObj = realmObjectSource.realmGet$knowledge();
    // Same forced-update handling for knowledge.
    if (knowledgeObj == null) {
      realmObjectTarget.realmSet$knowledge(null);
    } else {
      Knowledge cacheknowledge = (Knowledge) cache.get(knowledgeObj);
      if (cacheknowledge != null) {
        realmObjectTarget.realmSet$knowledge(cacheknowledge);
      } else {
        realmObjectTarget.realmSet$knowledge(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, knowledgeObj, true, cache));
      }
    }

    Exploration explorationObj = realmObjectSource.realmGet$exploration();
    // Same forced-update handling for exploration.
    if (explorationObj == null) {
      realmObjectTarget.realmSet$exploration(null);
    } else {
      Exploration cacheexploration = (Exploration) cache.get(explorationObj);
      if (cacheexploration != null) {
        realmObjectTarget.realmSet$exploration(cacheexploration);
      } else {
        realmObjectTarget.realmSet$exploration(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, explorationObj, true, cache));
      }
    }

    TimelineMessage messageObj = realmObjectSource.realmGet$message();
    // Same forced-update handling for message.
    if (messageObj == null) {
      realmObjectTarget.realmSet$message(null);
    } else {
      TimelineMessage cachemessage = (TimelineMessage) cache.get(messageObj);
      if (cachemessage != null) {
        realmObjectTarget.realmSet$message(cachemessage);
      } else {
        realmObjectTarget.realmSet$message(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, messageObj, true, cache));
      }
    }
    // A null date in the source clears the stored date.
    realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
    realmObjectTarget.realmSet$completed(realmObjectSource.realmGet$completed());
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted object, or one whose realm is no longer valid, prints a fixed marker instead of
    // reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("HomeItem = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exercise:");
    // Links print only their class name or "null", so the text does not follow into the linked
    // objects. A row with id 4 and only a habit set prints
    // {id:4},{exercise:null},…,{habit:Habit},… through to {completed:…}.
    stringBuilder.append(realmGet$exercise() != null ? "ObjExercise" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{practice:");
    stringBuilder.append(realmGet$practice() != null ? "Practice" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{curiosity:");
    stringBuilder.append(realmGet$curiosity() != null ? "Curiosity" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{habit:");
    stringBuilder.append(realmGet$habit() != null ? "Habit" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{knowledge:");
    stringBuilder.append(realmGet$knowledge() != null ? "Knowledge" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exploration:");
    stringBuilder.append(realmGet$exploration() != null ? "Exploration" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{message:");
    stringBuilder.append(realmGet$message() != null ? "TimelineMessage" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    // The date is appended through Date.toString, so its text follows the default time zone.
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{completed:");
    stringBuilder.append(realmGet$completed());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns the state injected from the object context; it is null before injection.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Identity is the realm file path, the table name and the row index, matching equals, so two
    // proxies for the same row hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XOR-ing its high and low halves; row index 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of exactly this proxy class can be equal; a plain HomeItem never is.
    if (o == null || getClass() != o.getClass()) return false;

    com_solbefen_bwom_domain_models_HomeItemRealmProxy aHomeItem = (com_solbefen_bwom_domain_models_HomeItemRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aHomeItem.proxyState.getRealm$realm().getPath();
    // Null-tolerant path comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aHomeItem.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Objects with the same file, the same table and the same row index are equal, whatever their
    // field values.
    if (proxyState.getRow$realm().getIndex() != aHomeItem.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
