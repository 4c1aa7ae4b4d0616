/*
 * Stores one scheduled session alarm as a Realm row, with its time and two flags. The id is a long
 * primary key chosen by the caller, and it is 0 if never set.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class SessionAlarm extends RealmObject {

    @PrimaryKey
    private long id;

    private Date date;
    private boolean silence;
    private boolean repeat;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

}
