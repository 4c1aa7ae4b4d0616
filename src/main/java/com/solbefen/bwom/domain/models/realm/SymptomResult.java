/*
 * Holds one symptom test result as a Realm row that Gson can fill from JSON. It holds the user,
 * test and vital moment identifiers together with a list of SymptomItem rows. Each new instance is
 * given a random long primary key in its constructor.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

public class SymptomResult extends RealmObject {

    @SerializedName("user_id")
    private String userId;

    /**
     * The moment's value and its display label are two separate fields, read from different JSON
     * keys.
     */
    @SerializedName("vital_moment")
    private String vitalMoment;

    @SerializedName("vital_moment_label")
    private String vitalMomentLabel;

    @SerializedName("test_id")
    private String testId;

    /**
     * This key is not read from any snake_case key; its value comes from the constructor or setId.
     */
    @PrimaryKey
    private long id;

    /**
     * symptoms is null until it is set. It links to this result's own SymptomItem rows.
     */
    private RealmList<SymptomItem> symptoms;

    public SymptomResult() {
        super();
        // A new Random is made on each call and its nextLong value becomes the key. When Gson
        // parses JSON that contains an "id" key, the field is set after this constructor runs, so
        // the parsed value replaces the random one.
        this.id = new Random().nextLong();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVitalMoment() {
        return vitalMoment;
    }

    public void setVitalMoment(String vitalMoment) {
        this.vitalMoment = vitalMoment;
    }

    public String getVitalMomentLabel() {
        return vitalMomentLabel;
    }

    public void setVitalMomentLabel(String vitalMomentLabel) {
        this.vitalMomentLabel = vitalMomentLabel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RealmList<SymptomItem> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(RealmList<SymptomItem> symptoms) {
        this.symptoms = symptoms;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

}
