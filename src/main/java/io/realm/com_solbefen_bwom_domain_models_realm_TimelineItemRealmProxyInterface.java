package io.realm;

import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.GenericItemTimeLine;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;

/**
 * Declares the accessor pairs Realm uses to read and write a timeline day. The day has three plain
 * values: its position, a day string and a total-day count. It has eight RealmList relations to
 * generic items, practices, habits, explorations, exercises, knowledge, curiosities and messages.
 * It also has one single TimelineMessage link for sales.
 */
public interface com_solbefen_bwom_domain_models_realm_TimelineItemRealmProxyInterface {
    public int realmGet$dayPosition();
    public String realmGet$day();
    public int realmGet$totalDays();
    /**
     * Each RealmList getter returns the list bound to this object. Each setter assigns the whole
     * relation in one call.
     */
    public RealmList<GenericItemTimeLine> realmGet$items();
    public RealmList<Practice> realmGet$practices();
    public RealmList<Habit> realmGet$habits();
    public RealmList<Exploration> realmGet$explorations();
    public RealmList<ObjExercise> realmGet$exercises();
    public RealmList<Knowledge> realmGet$knowledges();
    public RealmList<Curiosity> realmGet$curiosities();
    public RealmList<TimelineMessage> realmGet$messages();
    /**
     * sales is a to-one link, so unlike messages it holds at most one TimelineMessage. It can be
     * null when no message is linked.
     */
    public TimelineMessage realmGet$sales();
    public void realmSet$dayPosition(int value);
    public void realmSet$day(String value);
    public void realmSet$totalDays(int value);
    public void realmSet$items(RealmList<GenericItemTimeLine> value);
    public void realmSet$practices(RealmList<Practice> value);
    public void realmSet$habits(RealmList<Habit> value);
    public void realmSet$explorations(RealmList<Exploration> value);
    public void realmSet$exercises(RealmList<ObjExercise> value);
    public void realmSet$knowledges(RealmList<Knowledge> value);
    public void realmSet$curiosities(RealmList<Curiosity> value);
    public void realmSet$messages(RealmList<TimelineMessage> value);
    public void realmSet$sales(TimelineMessage value);
}
