/*
 * Declares paired realmGet$/realmSet$ accessors through which Realm reads and writes each
 * persisted field of a home item. An item holds a numeric id, a date and a completion flag, plus
 * references to other Realm model objects.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;

import java.util.Date;

public interface com_solbefen_bwom_domain_models_HomeItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    /**
     * The seven accessor pairs from here on each link one related Realm object type, and nothing
     * in this interface limits how many of them are set at once.
     */
    public TimelineMessage realmGet$message();
    public void realmSet$message(TimelineMessage value);
    public Practice realmGet$practice();
    public void realmSet$practice(Practice value);
    public ObjExercise realmGet$exercise();
    public void realmSet$exercise(ObjExercise value);
    public Exploration realmGet$exploration();
    public void realmSet$exploration(Exploration value);
    public Curiosity realmGet$curiosity();
    public void realmSet$curiosity(Curiosity value);
    public Habit realmGet$habit();
    public void realmSet$habit(Habit value);
    public Knowledge realmGet$knowledge();
    public void realmSet$knowledge(Knowledge value);
}
