/*
 * Routes each per-class operation of a Realm database to the proxy class that handles one model
 * type. A fixed registry of 36 model classes answers the schema queries. Each operation method
 * first settles on a model class, either the Class object it was given or the runtime class of an
 * instance, stepping up to the superclass when the instance is a RealmObjectProxy. It then walks
 * an if-else chain of exact Class.equals tests and calls the matching proxy's static method with
 * the same arguments. The only shared mutable state touched is the BaseRealm object context, which
 * newInstance sets and clears.
 */
package io.realm;

import android.util.JsonReader;

import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.Promocode;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.domain.models.realm.AccessToken;
import com.solbefen.bwom.domain.models.realm.Audio;
import com.solbefen.bwom.domain.models.realm.CoachAnswer;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.ExerciseAudios;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.GenericItemTimeLine;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Href;
import com.solbefen.bwom.domain.models.realm.Image;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.Media;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.domain.models.realm.Partner;
import com.solbefen.bwom.domain.models.realm.PlanPurchase;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.PurchaseResult;
import com.solbefen.bwom.domain.models.realm.SessionAlarm;
import com.solbefen.bwom.domain.models.realm.Step;
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase;
import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.domain.models.realm.SymptomResult;
import com.solbefen.bwom.domain.models.realm.SysptomStatic;
import com.solbefen.bwom.domain.models.realm.TimelineItem;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.domain.models.realm.User;
import com.solbefen.bwom.domain.models.realm.UserPlan;
import com.solbefen.bwom.domain.models.realm.UserPurchases;
import com.solbefen.bwom.domain.models.realm.UserPurchasesPurchases;
import com.solbefen.bwom.domain.models.realm.UserSubscription;
import com.solbefen.bwom.domain.models.realm.UserSubscriptionGoal;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and extends RealmProxyMediator, which supplies the checkClass and
 * getMissingProxyClassException calls used throughout. The class has no access modifier, so only
 * code in the io.realm package can name it directly; other code reaches it only through the
 * RealmProxyMediator type. It declares no instance fields, so every instance behaves the same and
 * all per-call state arrives through parameters or the BaseRealm context.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registry of every model class this mediator can route. Each of the 36 classes added below
     * also has a branch in every dispatch chain in this class and an entry in
     * getExpectedObjectSchemaInfoMap. Adding or removing a model therefore means changing all of
     * those places together. A class present here but absent from a chain would still reach
     * getMissingProxyClassException when that chain runs.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 36 matches the number of add calls. A HashSet is backed by a HashMap, which
        // rounds 36 up to 64 buckets with a resize threshold of 64 × 0.75 = 48, so all 36 entries
        // fit without a rehash. Being a hash set, it does not iterate in the order of the add
        // calls below, so nothing should rely on Tracking coming out first.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(36);
        // Tracking, Promocode and HomeItem are the three classes imported from the models package
        // itself; the other 33 come from its realm subpackage. This is why the proxy names for
        // these three lack the realm_ segment in every chain below, while all the others carry it.
        modelClasses.add(Tracking.class);
        modelClasses.add(Promocode.class);
        modelClasses.add(HomeItem.class);
        modelClasses.add(GenericItemTimeLine.class);
        modelClasses.add(ExerciseAudios.class);
        modelClasses.add(UserPlan.class);
        modelClasses.add(SymptomItem.class);
        modelClasses.add(Image.class);
        modelClasses.add(SubscriptionPurchase.class);
        modelClasses.add(SessionAlarm.class);
        modelClasses.add(Knowledge.class);
        modelClasses.add(TimelineMessage.class);
        modelClasses.add(Habit.class);
        modelClasses.add(Audio.class);
        modelClasses.add(SysptomStatic.class);
        modelClasses.add(CoachQuestion.class);
        modelClasses.add(Media.class);
        modelClasses.add(User.class);
        modelClasses.add(CoachAnswer.class);
        modelClasses.add(UserPurchases.class);
        modelClasses.add(UserSubscription.class);
        modelClasses.add(UserPurchasesPurchases.class);
        modelClasses.add(AccessToken.class);
        modelClasses.add(ObjExercise.class);
        modelClasses.add(Practice.class);
        modelClasses.add(SymptomResult.class);
        modelClasses.add(Exploration.class);
        modelClasses.add(PurchaseResult.class);
        modelClasses.add(Partner.class);
        modelClasses.add(PlanPurchase.class);
        modelClasses.add(Step.class);
        modelClasses.add(UserSubscriptionGoal.class);
        modelClasses.add(TimelineItem.class);
        modelClasses.add(Objective.class);
        modelClasses.add(Curiosity.class);
        // Href is the last class added here and also the last branch in every dispatch chain.
        // Routing an Href therefore costs 36 equals comparisons, the largest number of any
        // registered class.
        modelClasses.add(Href.class);
        // The unmodifiable view makes add or remove calls through getModelClasses throw
        // UnsupportedOperationException, so the registry cannot change after class initialisation.
        // The static initialiser runs once per class loader, before any method of this class can
        // be used.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each registered model class with the schema
     * description that its proxy reports. Nothing is cached, so a caller may modify the returned
     * map without affecting later calls, and each call repeats all 36 proxy lookups. The keys are
     * the same 36 classes as MODEL_CLASSES, listed in the same order as the add calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the registry: a capacity of 36 becomes 64 buckets with a threshold of 48,
        // so the 36 puts below never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(36);
        // Each put keys the map by the model class and stores whatever that class's proxy returns
        // from its static getExpectedObjectSchemaInfo. A repeated key would silently replace the
        // earlier entry, so every class must appear exactly once in this sequence.
        infoMap.put(Tracking.class, com_solbefen_bwom_domain_models_TrackingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Promocode.class, com_solbefen_bwom_domain_models_PromocodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeItem.class, com_solbefen_bwom_domain_models_HomeItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GenericItemTimeLine.class, com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExerciseAudios.class, com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserPlan.class, com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SymptomItem.class, com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Image.class, com_solbefen_bwom_domain_models_realm_ImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionPurchase.class, com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionAlarm.class, com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Knowledge.class, com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TimelineMessage.class, com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Habit.class, com_solbefen_bwom_domain_models_realm_HabitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Audio.class, com_solbefen_bwom_domain_models_realm_AudioRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SysptomStatic.class, com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CoachQuestion.class, com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Media.class, com_solbefen_bwom_domain_models_realm_MediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(User.class, com_solbefen_bwom_domain_models_realm_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CoachAnswer.class, com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserPurchases.class, com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserSubscription.class, com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserPurchasesPurchases.class, com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AccessToken.class, com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ObjExercise.class, com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Practice.class, com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SymptomResult.class, com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Exploration.class, com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PurchaseResult.class, com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Partner.class, com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PlanPurchase.class, com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Step.class, com_solbefen_bwom_domain_models_realm_StepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserSubscriptionGoal.class, com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TimelineItem.class, com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Objective.class, com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Curiosity.class, com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.getExpectedObjectSchemaInfo());
        // The final put brings the map to 36 entries. A class registered in MODEL_CLASSES but left
        // out here would simply be missing from the map; this method would not fail.
        infoMap.put(Href.class, com_solbefen_bwom_domain_models_realm_HrefRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Asks the proxy of the given model class to build its ColumnInfo from the caller's schema
     * info. This method only selects the proxy and forwards schemaInfo untouched. Matching uses
     * Class.equals, so only the exact registered class matches: a subclass of a model, or a
     * proxy's own Class object passed as clazz, falls through every branch to the exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base class runs before any comparison, so any clazz it rejects never
        // reaches the chain below.
        checkClass(clazz);

        // The chain tests classes in the same fixed order used by every other method in this
        // class. Worked example: for clazz = Tracking.class the first test matches and the method
        // returns after one comparison. For User.class, 17 tests fail and the 18th matches.
        if (clazz.equals(Tracking.class)) {
            return com_solbefen_bwom_domain_models_TrackingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Promocode.class)) {
            return com_solbefen_bwom_domain_models_PromocodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeItem.class)) {
            return com_solbefen_bwom_domain_models_HomeItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExerciseAudios.class)) {
            return com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserPlan.class)) {
            return com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SymptomItem.class)) {
            return com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Image.class)) {
            return com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionAlarm.class)) {
            return com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Knowledge.class)) {
            return com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimelineMessage.class)) {
            return com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Habit.class)) {
            return com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Audio.class)) {
            return com_solbefen_bwom_domain_models_realm_AudioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SysptomStatic.class)) {
            return com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoachQuestion.class)) {
            return com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Media.class)) {
            return com_solbefen_bwom_domain_models_realm_MediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return com_solbefen_bwom_domain_models_realm_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoachAnswer.class)) {
            return com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserPurchases.class)) {
            return com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserSubscription.class)) {
            return com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessToken.class)) {
            return com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ObjExercise.class)) {
            return com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Practice.class)) {
            return com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SymptomResult.class)) {
            return com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Exploration.class)) {
            return com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PurchaseResult.class)) {
            return com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Partner.class)) {
            return com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlanPurchase.class)) {
            return com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Step.class)) {
            return com_solbefen_bwom_domain_models_realm_StepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimelineItem.class)) {
            return com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Objective.class)) {
            return com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Curiosity.class)) {
            return com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Href.class)) {
            // Href is the last registered class. When clazz is none of the 36, control leaves the
            // chain after 36 failed comparisons and reaches the throw below.
            return com_solbefen_bwom_domain_models_realm_HrefRealmProxy.createColumnInfo(schemaInfo);
        }
        // getMissingProxyClassException only builds the exception; the throw here is what ends the
        // call. No ColumnInfo is ever returned for an unregistered class, not even null.
        throw getMissingProxyClassException(clazz);

    }

    /**
     * Maps each registered model class to a fixed name string. The names are written out as
     * literals rather than obtained from clazz.getSimpleName(). Each literal spells exactly the
     * simple name of the class tested in its branch, including SysptomStatic as written. An
     * unregistered class throws rather than receiving a name derived from its own.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, in the same order as in createColumnInfo, so both methods
        // reject the same inputs at the same point.
        checkClass(clazz);

        // Worked example: HomeItem.class fails the first two tests, matches the third and gets
        // "HomeItem". String literals are interned constants, so repeated calls for the same class
        // return the identical String instance.
        if (clazz.equals(Tracking.class)) {
            return "Tracking";
        } else if (clazz.equals(Promocode.class)) {
            return "Promocode";
        } else if (clazz.equals(HomeItem.class)) {
            return "HomeItem";
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return "GenericItemTimeLine";
        } else if (clazz.equals(ExerciseAudios.class)) {
            return "ExerciseAudios";
        } else if (clazz.equals(UserPlan.class)) {
            return "UserPlan";
        } else if (clazz.equals(SymptomItem.class)) {
            return "SymptomItem";
        } else if (clazz.equals(Image.class)) {
            return "Image";
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return "SubscriptionPurchase";
        } else if (clazz.equals(SessionAlarm.class)) {
            return "SessionAlarm";
        } else if (clazz.equals(Knowledge.class)) {
            return "Knowledge";
        } else if (clazz.equals(TimelineMessage.class)) {
            return "TimelineMessage";
        } else if (clazz.equals(Habit.class)) {
            return "Habit";
        } else if (clazz.equals(Audio.class)) {
            return "Audio";
        } else if (clazz.equals(SysptomStatic.class)) {
            return "SysptomStatic";
        } else if (clazz.equals(CoachQuestion.class)) {
            return "CoachQuestion";
        } else if (clazz.equals(Media.class)) {
            return "Media";
        } else if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(CoachAnswer.class)) {
            return "CoachAnswer";
        } else if (clazz.equals(UserPurchases.class)) {
            return "UserPurchases";
        } else if (clazz.equals(UserSubscription.class)) {
            return "UserSubscription";
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return "UserPurchasesPurchases";
        } else if (clazz.equals(AccessToken.class)) {
            return "AccessToken";
        } else if (clazz.equals(ObjExercise.class)) {
            return "ObjExercise";
        } else if (clazz.equals(Practice.class)) {
            return "Practice";
        } else if (clazz.equals(SymptomResult.class)) {
            return "SymptomResult";
        } else if (clazz.equals(Exploration.class)) {
            return "Exploration";
        } else if (clazz.equals(PurchaseResult.class)) {
            return "PurchaseResult";
        } else if (clazz.equals(Partner.class)) {
            return "Partner";
        } else if (clazz.equals(PlanPurchase.class)) {
            return "PlanPurchase";
        } else if (clazz.equals(Step.class)) {
            return "Step";
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return "UserSubscriptionGoal";
        } else if (clazz.equals(TimelineItem.class)) {
            return "TimelineItem";
        } else if (clazz.equals(Objective.class)) {
            return "Objective";
        } else if (clazz.equals(Curiosity.class)) {
            return "Curiosity";
        } else if (clazz.equals(Href.class)) {
            return "Href";
        }
        // Reaching this throw means clazz got past checkClass but matched none of the 36 classes,
        // so no name is invented for it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy object of the requested model class, bound to the given realm, row
     * and column info. The proxy constructors take no arguments, so the binding data is first
     * placed in the shared BaseRealm object context, and the constructor runs while that context
     * is set. acceptDefaultValue and excludeFields also travel only through the context, never as
     * constructor arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try so the finally block can refer to it. If this
        // fetch itself throws, nothing has been set yet, so there is nothing to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The baseRealm parameter is typed Object and cast to BaseRealm here. The context is
            // set before checkClass runs, and both steps are inside the try. As a result, the
            // finally block clears the context whether this cast throws ClassCastException,
            // checkClass rejects the class, or the class is unregistered.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // Each branch constructs the proxy with no arguments and passes it through clazz.cast.
            // That cast checks at run time that the proxy is an instance of the requested model
            // class, and it cannot return null because its operand is a freshly created object.
            // Example: clazz = Tracking.class builds the Tracking proxy after one comparison.
            if (clazz.equals(Tracking.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_TrackingRealmProxy());
            } else if (clazz.equals(Promocode.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_PromocodeRealmProxy());
            } else if (clazz.equals(HomeItem.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_HomeItemRealmProxy());
            } else if (clazz.equals(GenericItemTimeLine.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy());
            } else if (clazz.equals(ExerciseAudios.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy());
            } else if (clazz.equals(UserPlan.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy());
            } else if (clazz.equals(SymptomItem.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy());
            } else if (clazz.equals(Image.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_ImageRealmProxy());
            } else if (clazz.equals(SubscriptionPurchase.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy());
            } else if (clazz.equals(SessionAlarm.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy());
            } else if (clazz.equals(Knowledge.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy());
            } else if (clazz.equals(TimelineMessage.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy());
            } else if (clazz.equals(Habit.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_HabitRealmProxy());
            } else if (clazz.equals(Audio.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_AudioRealmProxy());
            } else if (clazz.equals(SysptomStatic.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy());
            } else if (clazz.equals(CoachQuestion.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy());
            } else if (clazz.equals(Media.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_MediaRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserRealmProxy());
            } else if (clazz.equals(CoachAnswer.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy());
            } else if (clazz.equals(UserPurchases.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy());
            } else if (clazz.equals(UserSubscription.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy());
            } else if (clazz.equals(UserPurchasesPurchases.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy());
            } else if (clazz.equals(AccessToken.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy());
            } else if (clazz.equals(ObjExercise.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy());
            } else if (clazz.equals(Practice.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_PracticeRealmProxy());
            } else if (clazz.equals(SymptomResult.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy());
            } else if (clazz.equals(Exploration.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy());
            } else if (clazz.equals(PurchaseResult.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy());
            } else if (clazz.equals(Partner.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_PartnerRealmProxy());
            } else if (clazz.equals(PlanPurchase.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy());
            } else if (clazz.equals(Step.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_StepRealmProxy());
            } else if (clazz.equals(UserSubscriptionGoal.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy());
            } else if (clazz.equals(TimelineItem.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy());
            } else if (clazz.equals(Objective.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy());
            } else if (clazz.equals(Curiosity.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy());
            } else if (clazz.equals(Href.class)) {
                return clazz.cast(new com_solbefen_bwom_domain_models_realm_HrefRealmProxy());
            }
            // An unregistered class throws from inside the try, so the context set earlier is
            // still cleared before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit path, including the normal returns above, which happen only after
            // the proxy constructor has finished. Clearing here stops this call's realm, row,
            // column info and field exclusions from staying in the context for the next, unrelated
            // construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable registry instance on every call rather than a copy. Repeated
     * calls are therefore identical by reference and allocate nothing.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands an object to its proxy's static copyOrUpdate together with the update flag and the
     * caller's cache, then returns the object the proxy produces. Unlike the Class-based methods,
     * this one makes no checkClass call, because the class is derived from obj. A null obj makes
     * instanceof false and then fails with NullPointerException at getClass().
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy instance's runtime class is a subclass of its model, so stepping up to the
        // superclass recovers the model class, while a plain model instance is used as it is.
        // Worked example: a managed User, whose runtime class is the User proxy, yields User.class
        // through getSuperclass(); an unmanaged new User() yields User.class directly, so both
        // reach the same branch. The raw Class type is what lets the (E) casts below compile as
        // unchecked.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Each branch downcasts obj to the model type that the proxy method expects. That cast
        // succeeds because the branch was chosen from obj's own class or from its direct
        // superclass.
        if (clazz.equals(Tracking.class)) {
            // update and cache are forwarded exactly as given; this method does not interpret
            // update. Whether an existing object is overwritten is decided entirely inside the
            // proxy, and the caller's cache map is shared with it unchanged, so calls that share
            // one map share whatever the proxies record in it.
            return (E) clazz.cast(com_solbefen_bwom_domain_models_TrackingRealmProxy.copyOrUpdate(realm, (Tracking) obj, update, cache));
        } else if (clazz.equals(Promocode.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_PromocodeRealmProxy.copyOrUpdate(realm, (Promocode) obj, update, cache));
        } else if (clazz.equals(HomeItem.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_HomeItemRealmProxy.copyOrUpdate(realm, (HomeItem) obj, update, cache));
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.copyOrUpdate(realm, (GenericItemTimeLine) obj, update, cache));
        } else if (clazz.equals(ExerciseAudios.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.copyOrUpdate(realm, (ExerciseAudios) obj, update, cache));
        } else if (clazz.equals(UserPlan.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.copyOrUpdate(realm, (UserPlan) obj, update, cache));
        } else if (clazz.equals(SymptomItem.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.copyOrUpdate(realm, (SymptomItem) obj, update, cache));
        } else if (clazz.equals(Image.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_ImageRealmProxy.copyOrUpdate(realm, (Image) obj, update, cache));
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.copyOrUpdate(realm, (SubscriptionPurchase) obj, update, cache));
        } else if (clazz.equals(SessionAlarm.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.copyOrUpdate(realm, (SessionAlarm) obj, update, cache));
        } else if (clazz.equals(Knowledge.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.copyOrUpdate(realm, (Knowledge) obj, update, cache));
        } else if (clazz.equals(TimelineMessage.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.copyOrUpdate(realm, (TimelineMessage) obj, update, cache));
        } else if (clazz.equals(Habit.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.copyOrUpdate(realm, (Habit) obj, update, cache));
        } else if (clazz.equals(Audio.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_AudioRealmProxy.copyOrUpdate(realm, (Audio) obj, update, cache));
        } else if (clazz.equals(SysptomStatic.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.copyOrUpdate(realm, (SysptomStatic) obj, update, cache));
        } else if (clazz.equals(CoachQuestion.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.copyOrUpdate(realm, (CoachQuestion) obj, update, cache));
        } else if (clazz.equals(Media.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_MediaRealmProxy.copyOrUpdate(realm, (Media) obj, update, cache));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        } else if (clazz.equals(CoachAnswer.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.copyOrUpdate(realm, (CoachAnswer) obj, update, cache));
        } else if (clazz.equals(UserPurchases.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.copyOrUpdate(realm, (UserPurchases) obj, update, cache));
        } else if (clazz.equals(UserSubscription.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.copyOrUpdate(realm, (UserSubscription) obj, update, cache));
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.copyOrUpdate(realm, (UserPurchasesPurchases) obj, update, cache));
        } else if (clazz.equals(AccessToken.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.copyOrUpdate(realm, (AccessToken) obj, update, cache));
        } else if (clazz.equals(ObjExercise.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.copyOrUpdate(realm, (ObjExercise) obj, update, cache));
        } else if (clazz.equals(Practice.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.copyOrUpdate(realm, (Practice) obj, update, cache));
        } else if (clazz.equals(SymptomResult.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.copyOrUpdate(realm, (SymptomResult) obj, update, cache));
        } else if (clazz.equals(Exploration.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.copyOrUpdate(realm, (Exploration) obj, update, cache));
        } else if (clazz.equals(PurchaseResult.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.copyOrUpdate(realm, (PurchaseResult) obj, update, cache));
        } else if (clazz.equals(Partner.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.copyOrUpdate(realm, (Partner) obj, update, cache));
        } else if (clazz.equals(PlanPurchase.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.copyOrUpdate(realm, (PlanPurchase) obj, update, cache));
        } else if (clazz.equals(Step.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_StepRealmProxy.copyOrUpdate(realm, (Step) obj, update, cache));
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.copyOrUpdate(realm, (UserSubscriptionGoal) obj, update, cache));
        } else if (clazz.equals(TimelineItem.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.copyOrUpdate(realm, (TimelineItem) obj, update, cache));
        } else if (clazz.equals(Objective.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.copyOrUpdate(realm, (Objective) obj, update, cache));
        } else if (clazz.equals(Curiosity.class)) {
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.copyOrUpdate(realm, (Curiosity) obj, update, cache));
        } else if (clazz.equals(Href.class)) {
            // clazz.cast checks the proxy's result against the model class before the unchecked
            // (E) cast hands it back. A result of another type would therefore fail here with
            // ClassCastException rather than later in the caller.
            return (E) clazz.cast(com_solbefen_bwom_domain_models_realm_HrefRealmProxy.copyOrUpdate(realm, (Href) obj, update, cache));
        }
        // Reached when obj resolves to a class outside the registry. One example is an instance of
        // a plain subclass of a model that is not a RealmObjectProxy: its getClass() is the
        // subclass itself, which equals none of the 36 entries.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Adds one object through its proxy's insert, passing along the caller's cache map. Nothing is
     * returned; the per-class insert does the work. A null object fails at getClass() before any
     * branch is tested.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same proxy-to-model class resolution as copyOrUpdate. The cast is unchecked but holds,
        // because object is a RealmModel and so is its superclass whenever it is a proxy of a
        // model. @SuppressWarnings confines the warning to this one declaration.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // This chain ends in an explicit else rather than a throw after the chain, because the
        // branches return nothing. An unregistered class still throws before any insert happens.
        if (clazz.equals(Tracking.class)) {
            com_solbefen_bwom_domain_models_TrackingRealmProxy.insert(realm, (Tracking) object, cache);
        } else if (clazz.equals(Promocode.class)) {
            com_solbefen_bwom_domain_models_PromocodeRealmProxy.insert(realm, (Promocode) object, cache);
        } else if (clazz.equals(HomeItem.class)) {
            com_solbefen_bwom_domain_models_HomeItemRealmProxy.insert(realm, (HomeItem) object, cache);
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insert(realm, (GenericItemTimeLine) object, cache);
        } else if (clazz.equals(ExerciseAudios.class)) {
            com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insert(realm, (ExerciseAudios) object, cache);
        } else if (clazz.equals(UserPlan.class)) {
            com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insert(realm, (UserPlan) object, cache);
        } else if (clazz.equals(SymptomItem.class)) {
            com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insert(realm, (SymptomItem) object, cache);
        } else if (clazz.equals(Image.class)) {
            com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, (Image) object, cache);
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insert(realm, (SubscriptionPurchase) object, cache);
        } else if (clazz.equals(SessionAlarm.class)) {
            com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insert(realm, (SessionAlarm) object, cache);
        } else if (clazz.equals(Knowledge.class)) {
            com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, (Knowledge) object, cache);
        } else if (clazz.equals(TimelineMessage.class)) {
            com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, (TimelineMessage) object, cache);
        } else if (clazz.equals(Habit.class)) {
            com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, (Habit) object, cache);
        } else if (clazz.equals(Audio.class)) {
            com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insert(realm, (Audio) object, cache);
        } else if (clazz.equals(SysptomStatic.class)) {
            com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insert(realm, (SysptomStatic) object, cache);
        } else if (clazz.equals(CoachQuestion.class)) {
            com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insert(realm, (CoachQuestion) object, cache);
        } else if (clazz.equals(Media.class)) {
            com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insert(realm, (Media) object, cache);
        } else if (clazz.equals(User.class)) {
            // Worked example: a User instance, managed or not, passes 17 failed tests and is
            // handed to the User proxy's insert at the 18th, together with the same cache map the
            // caller supplied.
            com_solbefen_bwom_domain_models_realm_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(CoachAnswer.class)) {
            com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insert(realm, (CoachAnswer) object, cache);
        } else if (clazz.equals(UserPurchases.class)) {
            com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insert(realm, (UserPurchases) object, cache);
        } else if (clazz.equals(UserSubscription.class)) {
            com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insert(realm, (UserSubscription) object, cache);
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insert(realm, (UserPurchasesPurchases) object, cache);
        } else if (clazz.equals(AccessToken.class)) {
            com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insert(realm, (AccessToken) object, cache);
        } else if (clazz.equals(ObjExercise.class)) {
            com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, (ObjExercise) object, cache);
        } else if (clazz.equals(Practice.class)) {
            com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, (Practice) object, cache);
        } else if (clazz.equals(SymptomResult.class)) {
            com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insert(realm, (SymptomResult) object, cache);
        } else if (clazz.equals(Exploration.class)) {
            com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, (Exploration) object, cache);
        } else if (clazz.equals(PurchaseResult.class)) {
            com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insert(realm, (PurchaseResult) object, cache);
        } else if (clazz.equals(Partner.class)) {
            com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insert(realm, (Partner) object, cache);
        } else if (clazz.equals(PlanPurchase.class)) {
            com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insert(realm, (PlanPurchase) object, cache);
        } else if (clazz.equals(Step.class)) {
            com_solbefen_bwom_domain_models_realm_StepRealmProxy.insert(realm, (Step) object, cache);
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insert(realm, (UserSubscriptionGoal) object, cache);
        } else if (clazz.equals(TimelineItem.class)) {
            com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insert(realm, (TimelineItem) object, cache);
        } else if (clazz.equals(Objective.class)) {
            com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insert(realm, (Objective) object, cache);
        } else if (clazz.equals(Curiosity.class)) {
            com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, (Curiosity) object, cache);
        } else if (clazz.equals(Href.class)) {
            com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insert(realm, (Href) object, cache);
        } else {
            // Nothing has been written by this method when this throw happens, since the only
            // write is the proxy call in the matching branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a batch by choosing one proxy from the first element and handing it the rest through
     * the same iterator. The whole collection is routed by the first element's class, so callers
     * must pass objects of a single model class; later elements are never re-dispatched here. An
     * empty collection does nothing: no class check, no exception and no proxy call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared. The first element is consumed below, and the
        // proxy's bulk insert continues from the second element, so no element is handed over
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map spans both the single-object call and the bulk call, so anything recorded
        // while inserting the first element is visible while inserting the others. It is presized
        // to the collection size: 100 objects give 128 buckets with a resize threshold of 96. An
        // empty collection still allocates the map, which is then discarded.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only a non-empty iterator enters. When objects is empty, every branch below is skipped,
        // including the exception for an unknown class.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked example: for a list of three Step objects, the Step branch matches at the
            // 31st comparison and inserts only the first Step here, through the proxy's
            // single-object overload.
            if (clazz.equals(Tracking.class)) {
                com_solbefen_bwom_domain_models_TrackingRealmProxy.insert(realm, (Tracking) object, cache);
            } else if (clazz.equals(Promocode.class)) {
                com_solbefen_bwom_domain_models_PromocodeRealmProxy.insert(realm, (Promocode) object, cache);
            } else if (clazz.equals(HomeItem.class)) {
                com_solbefen_bwom_domain_models_HomeItemRealmProxy.insert(realm, (HomeItem) object, cache);
            } else if (clazz.equals(GenericItemTimeLine.class)) {
                com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insert(realm, (GenericItemTimeLine) object, cache);
            } else if (clazz.equals(ExerciseAudios.class)) {
                com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insert(realm, (ExerciseAudios) object, cache);
            } else if (clazz.equals(UserPlan.class)) {
                com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insert(realm, (UserPlan) object, cache);
            } else if (clazz.equals(SymptomItem.class)) {
                com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insert(realm, (SymptomItem) object, cache);
            } else if (clazz.equals(Image.class)) {
                com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, (Image) object, cache);
            } else if (clazz.equals(SubscriptionPurchase.class)) {
                com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insert(realm, (SubscriptionPurchase) object, cache);
            } else if (clazz.equals(SessionAlarm.class)) {
                com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insert(realm, (SessionAlarm) object, cache);
            } else if (clazz.equals(Knowledge.class)) {
                com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, (Knowledge) object, cache);
            } else if (clazz.equals(TimelineMessage.class)) {
                com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, (TimelineMessage) object, cache);
            } else if (clazz.equals(Habit.class)) {
                com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, (Habit) object, cache);
            } else if (clazz.equals(Audio.class)) {
                com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insert(realm, (Audio) object, cache);
            } else if (clazz.equals(SysptomStatic.class)) {
                com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insert(realm, (SysptomStatic) object, cache);
            } else if (clazz.equals(CoachQuestion.class)) {
                com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insert(realm, (CoachQuestion) object, cache);
            } else if (clazz.equals(Media.class)) {
                com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insert(realm, (Media) object, cache);
            } else if (clazz.equals(User.class)) {
                com_solbefen_bwom_domain_models_realm_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(CoachAnswer.class)) {
                com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insert(realm, (CoachAnswer) object, cache);
            } else if (clazz.equals(UserPurchases.class)) {
                com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insert(realm, (UserPurchases) object, cache);
            } else if (clazz.equals(UserSubscription.class)) {
                com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insert(realm, (UserSubscription) object, cache);
            } else if (clazz.equals(UserPurchasesPurchases.class)) {
                com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insert(realm, (UserPurchasesPurchases) object, cache);
            } else if (clazz.equals(AccessToken.class)) {
                com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insert(realm, (AccessToken) object, cache);
            } else if (clazz.equals(ObjExercise.class)) {
                com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, (ObjExercise) object, cache);
            } else if (clazz.equals(Practice.class)) {
                com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, (Practice) object, cache);
            } else if (clazz.equals(SymptomResult.class)) {
                com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insert(realm, (SymptomResult) object, cache);
            } else if (clazz.equals(Exploration.class)) {
                com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, (Exploration) object, cache);
            } else if (clazz.equals(PurchaseResult.class)) {
                com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insert(realm, (PurchaseResult) object, cache);
            } else if (clazz.equals(Partner.class)) {
                com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insert(realm, (Partner) object, cache);
            } else if (clazz.equals(PlanPurchase.class)) {
                com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insert(realm, (PlanPurchase) object, cache);
            } else if (clazz.equals(Step.class)) {
                com_solbefen_bwom_domain_models_realm_StepRealmProxy.insert(realm, (Step) object, cache);
            } else if (clazz.equals(UserSubscriptionGoal.class)) {
                com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insert(realm, (UserSubscriptionGoal) object, cache);
            } else if (clazz.equals(TimelineItem.class)) {
                com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insert(realm, (TimelineItem) object, cache);
            } else if (clazz.equals(Objective.class)) {
                com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insert(realm, (Objective) object, cache);
            } else if (clazz.equals(Curiosity.class)) {
                com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, (Curiosity) object, cache);
            } else if (clazz.equals(Href.class)) {
                com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insert(realm, (Href) object, cache);
            } else {
                // If the first element's class is unknown, this throws before the method has
                // inserted anything, since neither the single-object insert nor the bulk insert
                // has run.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, because hasNext is false and the bulk overload
            // is not called. Otherwise the same clazz is tested against the chain again, but only
            // once for all remaining elements. Worked example: three Step objects cost 31
            // comparisons for the first element and 31 more for the other two together, not 31 per
            // element.
            if (iterator.hasNext()) {
                // These calls use the proxy's iterator overload, which receives the partly
                // consumed iterator and the shared cache rather than one object.
                if (clazz.equals(Tracking.class)) {
                    com_solbefen_bwom_domain_models_TrackingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Promocode.class)) {
                    com_solbefen_bwom_domain_models_PromocodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeItem.class)) {
                    com_solbefen_bwom_domain_models_HomeItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GenericItemTimeLine.class)) {
                    com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExerciseAudios.class)) {
                    com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserPlan.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SymptomItem.class)) {
                    com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionPurchase.class)) {
                    com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionAlarm.class)) {
                    com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Knowledge.class)) {
                    com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimelineMessage.class)) {
                    com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Habit.class)) {
                    com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Audio.class)) {
                    com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SysptomStatic.class)) {
                    com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CoachQuestion.class)) {
                    com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Media.class)) {
                    com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_solbefen_bwom_domain_models_realm_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CoachAnswer.class)) {
                    com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserPurchases.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSubscription.class)) {
                    com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserPurchasesPurchases.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccessToken.class)) {
                    com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ObjExercise.class)) {
                    com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Practice.class)) {
                    com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SymptomResult.class)) {
                    com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Exploration.class)) {
                    com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PurchaseResult.class)) {
                    com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Partner.class)) {
                    com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlanPurchase.class)) {
                    com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    com_solbefen_bwom_domain_models_realm_StepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSubscriptionGoal.class)) {
                    com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimelineItem.class)) {
                    com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Objective.class)) {
                    com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Curiosity.class)) {
                    com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Href.class)) {
                    com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Both chains list the same 36 classes in the same order, so a class matched
                    // by the first chain is matched here too.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls the proxy's insertOrUpdate.
     * The choice between creating and updating is made inside the proxy; this method adds no check
     * of its own.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is resolved from obj exactly as in insert, so a managed proxy and an unmanaged
        // instance of the same model take the same branch.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked example: an unmanaged Habit resolves to Habit.class directly, fails the first 12
        // tests, and is handed to the Habit proxy's insertOrUpdate at the 13th.
        if (clazz.equals(Tracking.class)) {
            com_solbefen_bwom_domain_models_TrackingRealmProxy.insertOrUpdate(realm, (Tracking) obj, cache);
        } else if (clazz.equals(Promocode.class)) {
            com_solbefen_bwom_domain_models_PromocodeRealmProxy.insertOrUpdate(realm, (Promocode) obj, cache);
        } else if (clazz.equals(HomeItem.class)) {
            com_solbefen_bwom_domain_models_HomeItemRealmProxy.insertOrUpdate(realm, (HomeItem) obj, cache);
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, (GenericItemTimeLine) obj, cache);
        } else if (clazz.equals(ExerciseAudios.class)) {
            com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insertOrUpdate(realm, (ExerciseAudios) obj, cache);
        } else if (clazz.equals(UserPlan.class)) {
            com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insertOrUpdate(realm, (UserPlan) obj, cache);
        } else if (clazz.equals(SymptomItem.class)) {
            com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insertOrUpdate(realm, (SymptomItem) obj, cache);
        } else if (clazz.equals(Image.class)) {
            com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, (Image) obj, cache);
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insertOrUpdate(realm, (SubscriptionPurchase) obj, cache);
        } else if (clazz.equals(SessionAlarm.class)) {
            com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insertOrUpdate(realm, (SessionAlarm) obj, cache);
        } else if (clazz.equals(Knowledge.class)) {
            com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, (Knowledge) obj, cache);
        } else if (clazz.equals(TimelineMessage.class)) {
            com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, (TimelineMessage) obj, cache);
        } else if (clazz.equals(Habit.class)) {
            com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, (Habit) obj, cache);
        } else if (clazz.equals(Audio.class)) {
            com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insertOrUpdate(realm, (Audio) obj, cache);
        } else if (clazz.equals(SysptomStatic.class)) {
            com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insertOrUpdate(realm, (SysptomStatic) obj, cache);
        } else if (clazz.equals(CoachQuestion.class)) {
            com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insertOrUpdate(realm, (CoachQuestion) obj, cache);
        } else if (clazz.equals(Media.class)) {
            com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insertOrUpdate(realm, (Media) obj, cache);
        } else if (clazz.equals(User.class)) {
            com_solbefen_bwom_domain_models_realm_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(CoachAnswer.class)) {
            com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insertOrUpdate(realm, (CoachAnswer) obj, cache);
        } else if (clazz.equals(UserPurchases.class)) {
            com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insertOrUpdate(realm, (UserPurchases) obj, cache);
        } else if (clazz.equals(UserSubscription.class)) {
            com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insertOrUpdate(realm, (UserSubscription) obj, cache);
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insertOrUpdate(realm, (UserPurchasesPurchases) obj, cache);
        } else if (clazz.equals(AccessToken.class)) {
            com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insertOrUpdate(realm, (AccessToken) obj, cache);
        } else if (clazz.equals(ObjExercise.class)) {
            com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, (ObjExercise) obj, cache);
        } else if (clazz.equals(Practice.class)) {
            com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, (Practice) obj, cache);
        } else if (clazz.equals(SymptomResult.class)) {
            com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insertOrUpdate(realm, (SymptomResult) obj, cache);
        } else if (clazz.equals(Exploration.class)) {
            com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, (Exploration) obj, cache);
        } else if (clazz.equals(PurchaseResult.class)) {
            com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insertOrUpdate(realm, (PurchaseResult) obj, cache);
        } else if (clazz.equals(Partner.class)) {
            com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insertOrUpdate(realm, (Partner) obj, cache);
        } else if (clazz.equals(PlanPurchase.class)) {
            com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insertOrUpdate(realm, (PlanPurchase) obj, cache);
        } else if (clazz.equals(Step.class)) {
            com_solbefen_bwom_domain_models_realm_StepRealmProxy.insertOrUpdate(realm, (Step) obj, cache);
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insertOrUpdate(realm, (UserSubscriptionGoal) obj, cache);
        } else if (clazz.equals(TimelineItem.class)) {
            com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insertOrUpdate(realm, (TimelineItem) obj, cache);
        } else if (clazz.equals(Objective.class)) {
            com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insertOrUpdate(realm, (Objective) obj, cache);
        } else if (clazz.equals(Curiosity.class)) {
            com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, (Curiosity) obj, cache);
        } else if (clazz.equals(Href.class)) {
            com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insertOrUpdate(realm, (Href) obj, cache);
        } else {
            // Reached only for a class outside the 36, before anything is written by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch counterpart of insertOrUpdate, with the same first-element routing as the batch
     * insert. The first object goes through the single-object insertOrUpdate and the remainder
     * through the proxy's iterator overload, all sharing one cache. An empty collection returns
     * without any check or proxy call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache is created on every call, so two separate batch calls never share recorded
        // state; only the elements of this one collection do.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked example: a collection holding one Curiosity matches at the 35th test and is
            // written here. The bulk step below is then skipped because the iterator is already
            // exhausted.
            if (clazz.equals(Tracking.class)) {
                com_solbefen_bwom_domain_models_TrackingRealmProxy.insertOrUpdate(realm, (Tracking) object, cache);
            } else if (clazz.equals(Promocode.class)) {
                com_solbefen_bwom_domain_models_PromocodeRealmProxy.insertOrUpdate(realm, (Promocode) object, cache);
            } else if (clazz.equals(HomeItem.class)) {
                com_solbefen_bwom_domain_models_HomeItemRealmProxy.insertOrUpdate(realm, (HomeItem) object, cache);
            } else if (clazz.equals(GenericItemTimeLine.class)) {
                com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, (GenericItemTimeLine) object, cache);
            } else if (clazz.equals(ExerciseAudios.class)) {
                com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insertOrUpdate(realm, (ExerciseAudios) object, cache);
            } else if (clazz.equals(UserPlan.class)) {
                com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insertOrUpdate(realm, (UserPlan) object, cache);
            } else if (clazz.equals(SymptomItem.class)) {
                com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insertOrUpdate(realm, (SymptomItem) object, cache);
            } else if (clazz.equals(Image.class)) {
                com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, (Image) object, cache);
            } else if (clazz.equals(SubscriptionPurchase.class)) {
                com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insertOrUpdate(realm, (SubscriptionPurchase) object, cache);
            } else if (clazz.equals(SessionAlarm.class)) {
                com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insertOrUpdate(realm, (SessionAlarm) object, cache);
            } else if (clazz.equals(Knowledge.class)) {
                com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, (Knowledge) object, cache);
            } else if (clazz.equals(TimelineMessage.class)) {
                com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, (TimelineMessage) object, cache);
            } else if (clazz.equals(Habit.class)) {
                com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, (Habit) object, cache);
            } else if (clazz.equals(Audio.class)) {
                com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insertOrUpdate(realm, (Audio) object, cache);
            } else if (clazz.equals(SysptomStatic.class)) {
                com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insertOrUpdate(realm, (SysptomStatic) object, cache);
            } else if (clazz.equals(CoachQuestion.class)) {
                com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insertOrUpdate(realm, (CoachQuestion) object, cache);
            } else if (clazz.equals(Media.class)) {
                com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insertOrUpdate(realm, (Media) object, cache);
            } else if (clazz.equals(User.class)) {
                com_solbefen_bwom_domain_models_realm_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(CoachAnswer.class)) {
                com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insertOrUpdate(realm, (CoachAnswer) object, cache);
            } else if (clazz.equals(UserPurchases.class)) {
                com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insertOrUpdate(realm, (UserPurchases) object, cache);
            } else if (clazz.equals(UserSubscription.class)) {
                com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insertOrUpdate(realm, (UserSubscription) object, cache);
            } else if (clazz.equals(UserPurchasesPurchases.class)) {
                com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insertOrUpdate(realm, (UserPurchasesPurchases) object, cache);
            } else if (clazz.equals(AccessToken.class)) {
                com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insertOrUpdate(realm, (AccessToken) object, cache);
            } else if (clazz.equals(ObjExercise.class)) {
                com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, (ObjExercise) object, cache);
            } else if (clazz.equals(Practice.class)) {
                com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, (Practice) object, cache);
            } else if (clazz.equals(SymptomResult.class)) {
                com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insertOrUpdate(realm, (SymptomResult) object, cache);
            } else if (clazz.equals(Exploration.class)) {
                com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, (Exploration) object, cache);
            } else if (clazz.equals(PurchaseResult.class)) {
                com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insertOrUpdate(realm, (PurchaseResult) object, cache);
            } else if (clazz.equals(Partner.class)) {
                com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insertOrUpdate(realm, (Partner) object, cache);
            } else if (clazz.equals(PlanPurchase.class)) {
                com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insertOrUpdate(realm, (PlanPurchase) object, cache);
            } else if (clazz.equals(Step.class)) {
                com_solbefen_bwom_domain_models_realm_StepRealmProxy.insertOrUpdate(realm, (Step) object, cache);
            } else if (clazz.equals(UserSubscriptionGoal.class)) {
                com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insertOrUpdate(realm, (UserSubscriptionGoal) object, cache);
            } else if (clazz.equals(TimelineItem.class)) {
                com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insertOrUpdate(realm, (TimelineItem) object, cache);
            } else if (clazz.equals(Objective.class)) {
                com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insertOrUpdate(realm, (Objective) object, cache);
            } else if (clazz.equals(Curiosity.class)) {
                com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, (Curiosity) object, cache);
            } else if (clazz.equals(Href.class)) {
                com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insertOrUpdate(realm, (Href) object, cache);
            } else {
                // An unknown first element throws before this method has written any element of
                // the batch.
                throw getMissingProxyClassException(clazz);
            }
            // Checked after the first element is handled. clazz is not recomputed, so any later
            // element, whatever its type, goes to the proxy chosen from the first.
            if (iterator.hasNext()) {
                if (clazz.equals(Tracking.class)) {
                    com_solbefen_bwom_domain_models_TrackingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Promocode.class)) {
                    com_solbefen_bwom_domain_models_PromocodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeItem.class)) {
                    com_solbefen_bwom_domain_models_HomeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GenericItemTimeLine.class)) {
                    com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExerciseAudios.class)) {
                    com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserPlan.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SymptomItem.class)) {
                    com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    com_solbefen_bwom_domain_models_realm_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionPurchase.class)) {
                    com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionAlarm.class)) {
                    com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Knowledge.class)) {
                    com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimelineMessage.class)) {
                    com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Habit.class)) {
                    com_solbefen_bwom_domain_models_realm_HabitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Audio.class)) {
                    com_solbefen_bwom_domain_models_realm_AudioRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SysptomStatic.class)) {
                    com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CoachQuestion.class)) {
                    com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Media.class)) {
                    com_solbefen_bwom_domain_models_realm_MediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_solbefen_bwom_domain_models_realm_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CoachAnswer.class)) {
                    com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserPurchases.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSubscription.class)) {
                    com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserPurchasesPurchases.class)) {
                    com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessToken.class)) {
                    com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ObjExercise.class)) {
                    com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Practice.class)) {
                    com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SymptomResult.class)) {
                    com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Exploration.class)) {
                    com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseResult.class)) {
                    com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Partner.class)) {
                    com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlanPurchase.class)) {
                    com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    com_solbefen_bwom_domain_models_realm_StepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSubscriptionGoal.class)) {
                    com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimelineItem.class)) {
                    com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Objective.class)) {
                    com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Curiosity.class)) {
                    com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Href.class)) {
                    com_solbefen_bwom_domain_models_realm_HrefRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Both chains list the same 36 classes, so the class that matched in the first
                    // chain matches in this one too.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by delegating to that
     * class's proxy. The json and update flag are forwarded untouched. Nothing here catches
     * JSONException, so any thrown by the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the caller rather than from the JSON, so the content of the
        // document never affects which proxy runs.
        checkClass(clazz);

        // Worked example: Promocode.class matches at the second test. clazz.cast then checks at
        // run time that the proxy's result is a Promocode before returning it as E.
        if (clazz.equals(Tracking.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_TrackingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Promocode.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_PromocodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_HomeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExerciseAudios.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPlan.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SymptomItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionAlarm.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Knowledge.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimelineMessage.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Habit.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Audio.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AudioRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SysptomStatic.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoachQuestion.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoachAnswer.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccessToken.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ObjExercise.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Practice.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SymptomResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Exploration.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Partner.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PlanPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_StepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimelineItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Objective.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Curiosity.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Href.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HrefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached for an unregistered class before the JSON is read, so the JSONObject is left
        // untouched.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through the class's
     * proxy. Unlike the JSONObject variant, there is no update flag. The reader is advanced by
     * whatever the proxy consumes, and IOException from reading passes straight through.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass and the whole chain run before the reader is used. When clazz is rejected or
        // unregistered, the reader is left where the caller had it.
        checkClass(clazz);

        // Worked example: AccessToken.class fails 22 tests and matches at the 23rd, and only then
        // does the AccessToken proxy start reading from the stream.
        if (clazz.equals(Tracking.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_TrackingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Promocode.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_PromocodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_HomeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExerciseAudios.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPlan.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SymptomItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionAlarm.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Knowledge.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimelineMessage.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Habit.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Audio.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AudioRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SysptomStatic.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CoachQuestion.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_MediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CoachAnswer.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccessToken.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ObjExercise.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Practice.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SymptomResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Exploration.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PurchaseResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Partner.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PlanPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_StepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimelineItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Objective.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Curiosity.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Href.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HrefRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Thrown without touching the reader, since no proxy was chosen.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Produces an unmanaged copy of a managed object through its proxy's createDetachedCopy,
     * passing maxDepth and the caller's cache. The class is always taken from the superclass, with
     * no RealmObjectProxy check, so the argument must be a proxy instance. For a plain model
     * instance, getSuperclass() returns the class that model extends rather than the model itself.
     * A null realmObject fails at getClass().
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Every branch passes 0 as the starting depth, so the object handed in is the root of the
        // copy, and maxDepth is forwarded as given. Worked example: an Objective proxy resolves to
        // Objective.class and matches at the 34th test.
        if (clazz.equals(Tracking.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_TrackingRealmProxy.createDetachedCopy((Tracking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Promocode.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_PromocodeRealmProxy.createDetachedCopy((Promocode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_HomeItemRealmProxy.createDetachedCopy((HomeItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenericItemTimeLine.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxy.createDetachedCopy((GenericItemTimeLine) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExerciseAudios.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxy.createDetachedCopy((ExerciseAudios) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPlan.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPlanRealmProxy.createDetachedCopy((UserPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SymptomItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomItemRealmProxy.createDetachedCopy((SymptomItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ImageRealmProxy.createDetachedCopy((Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubscriptionPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SubscriptionPurchaseRealmProxy.createDetachedCopy((SubscriptionPurchase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionAlarm.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SessionAlarmRealmProxy.createDetachedCopy((SessionAlarm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Knowledge.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_KnowledgeRealmProxy.createDetachedCopy((Knowledge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimelineMessage.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxy.createDetachedCopy((TimelineMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Habit.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HabitRealmProxy.createDetachedCopy((Habit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Audio.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AudioRealmProxy.createDetachedCopy((Audio) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SysptomStatic.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxy.createDetachedCopy((SysptomStatic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CoachQuestion.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachQuestionRealmProxy.createDetachedCopy((CoachQuestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_MediaRealmProxy.createDetachedCopy((Media) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CoachAnswer.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CoachAnswerRealmProxy.createDetachedCopy((CoachAnswer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesRealmProxy.createDetachedCopy((UserPurchases) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionRealmProxy.createDetachedCopy((UserSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPurchasesPurchases.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserPurchasesPurchasesRealmProxy.createDetachedCopy((UserPurchasesPurchases) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccessToken.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxy.createDetachedCopy((AccessToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ObjExercise.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjExerciseRealmProxy.createDetachedCopy((ObjExercise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Practice.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PracticeRealmProxy.createDetachedCopy((Practice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SymptomResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxy.createDetachedCopy((SymptomResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Exploration.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ExplorationRealmProxy.createDetachedCopy((Exploration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PurchaseResult.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PurchaseResultRealmProxy.createDetachedCopy((PurchaseResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Partner.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PartnerRealmProxy.createDetachedCopy((Partner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlanPurchase.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_PlanPurchaseRealmProxy.createDetachedCopy((PlanPurchase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_StepRealmProxy.createDetachedCopy((Step) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSubscriptionGoal.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_UserSubscriptionGoalRealmProxy.createDetachedCopy((UserSubscriptionGoal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimelineItem.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxy.createDetachedCopy((TimelineItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Objective.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_ObjectiveRealmProxy.createDetachedCopy((Objective) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Curiosity.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_CuriosityRealmProxy.createDetachedCopy((Curiosity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Href.class)) {
            return clazz.cast(com_solbefen_bwom_domain_models_realm_HrefRealmProxy.createDetachedCopy((Href) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass found above is not one of the 36 registered classes, for
        // example when a non-proxy instance is passed in.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns true unconditionally; no argument or state affects the answer. This is the value
     * through which the RealmProxyMediator API reports that the Realm bytecode transformer was
     * applied, so every caller of this mediator sees the same value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
