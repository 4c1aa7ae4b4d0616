/*
 * Holds one symptom entry inside a symptom test result. It carries a presence flag and two
 * statistic objects, one general and one for the vital moment, mapped from JSON by Gson. The
 * objects are stored as a Realm row linked from its parent result.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SymptomItem extends RealmObject {

    /**
     * Not a primary key: each result keeps its own row for a symptom, with its own presence and
     * statistics.
     */
    @SerializedName("symptom_id")
    private String id;

    private String title;

    /**
     * Has no SerializedName, so it is read from the JSON key "presence" and defaults to false.
     */
    private boolean presence;

    /**
     * Both statistic fields share the SysptomStatic type. This one comes from the key "general"
     * and the next from "vital_moment", and either stays null when its key is missing.
     */
    private SysptomStatic general;

    @SerializedName("vital_moment")
    private SysptomStatic vitalMoment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPresence() {
        return presence;
    }

    public void setPresence(boolean presence) {
        this.presence = presence;
    }

    public SysptomStatic getGeneral() {
        return general;
    }

    public void setGeneral(SysptomStatic general) {
        this.general = general;
    }

    public SysptomStatic getVitalMoment() {
        return vitalMoment;
    }

    public void setVitalMoment(SysptomStatic vitalMoment) {
        this.vitalMoment = vitalMoment;
    }

}
