/*
 * Symptom record that Realm stores and Gson fills from JSON, with the keys symptom_id and
 * symptom_label mapped onto camel-case fields. Its only logic is the constructor, which gives
 * every new instance a random primary key.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

public class SysptomStatic extends RealmObject{

    @PrimaryKey
    private long id;

    @SerializedName("symptom_id")
    private String symptomId;

    @SerializedName("symptom_label")
    private String symptomLabel;

    private long yes;

    private long no;

    private String message;

    public SysptomStatic() {
        // A new Random is drawn for each object, so any instance has a primary key even when setId
        // is never called; Gson runs this constructor first and then overwrites id only if the
        // JSON carries an id key.
        this.id = new Random().nextLong();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }

    public String getSymptomLabel() {
        return symptomLabel;
    }

    public void setSymptomLabel(String symptomLabel) {
        this.symptomLabel = symptomLabel;
    }

    public long getYes() {
        return yes;
    }

    public void setYes(long yes) {
        this.yes = yes;
    }

    public long getNo() {
        return no;
    }

    public void setNo(long no) {
        this.no = no;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
