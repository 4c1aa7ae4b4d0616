package com.solbefen.bwom.domain.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm object also read by Gson. Only exerciseId, exerciseDependency and sanitaryNapkin have
 * snake_case JSON keys; the other fields use their own names.
 */
public class Tracking extends RealmObject {
    
    /**
     * This is the Realm primary key, so each id identifies a single stored row.
     */
    @PrimaryKey private String id;
    /**
     * The date and dateString are stored independently. Setting one never updates the other, so
     * callers must keep them consistent.
     */
    private Date date;
    private String dateString;
    /**
     * Place, state and type are free strings with no enum or value check here.
     */
    private String place;
    private String state;
    private String type;
    /**
     * Read from the JSON key "exercise_id", not "exerciseId".
     */
    @SerializedName("exercise_id") private String exerciseId;
    /**
     * Read from the JSON key "exercise_dependency". Like exerciseId, it is held as a plain string
     * reference.
     */
    @SerializedName("exercise_dependency") private String exerciseDependency;
    private String user;
    /**
     * Quality, quantity and total are strings. No numeric parsing or range checks happen here, so
     * any text is accepted.
     */
    private String quality;
    private String quantity;
    @SerializedName("sanitary_napkin") private String sanitaryNapkin;
    private String total;
    
    /**
     * get tracking id
     * @return tracking id
     */
    public String getId() {
        return id;
    }
    
    /**
     * set tracking id
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * get date in tracking
     * @return date
     */
    public Date getDate() {
        return date;
    }
    
    /**
     * set date in tracking
     * @param date
     */
    public void setDate(Date date) {
        this.date = date;
    }
    
    /**
     * get place in tracking
     * @return place
     */
    public String getPlace() {
        return place;
    }
    
    /**
     * set place in tracking
     * @param place
     */
    public void setPlace(String place) {
        this.place = place;
    }
    
    /**
     * get state in tracking
     * @return state
     */
    public String getState() {
        return state;
    }
    
    /**
     * set state in tracking
     * @param state
     */
    public void setState(String state) {
        this.state = state;
    }
    
    /**
     * get type in tracking
     * @return type
     */
    public String getType() {
        return type;
    }
    
    /**
     * set type in tracking
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * get exercise id in tracking
     * @return id of exercise
     */
    public String getExerciseId() {
        return exerciseId;
    }
    
    /**
     * set exercise id in tracking
     * @param exerciseId
     */
    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }
    
    /**
     * get user in tracking
     * @return user
     */
    public String getUser() {
        return user;
    }
    
    /**
     * set user in tracking
     * @param user
     */
    public void setUser(String user) {
        this.user = user;
    }
    
    /**
     * get quality in tracking
     * @return quality
     */
    public String getQuality() {
        return quality;
    }
    
    /**
     * set quality in tracking
     * @param quality
     */
    public void setQuality(String quality) {
        this.quality = quality;
    }
    
    /**
     * get quantity in tracking
     * @return quantity
     */
    public String getQuantity() {
        return quantity;
    }
    
    /**
     * set quantity in tracking
     * @param quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    
    /**
     * get sanitary napkin in tracking
     * @return sanitary napkin
     */
    public String getSanitaryNapkin() {
        return sanitaryNapkin;
    }
    
    /**
     * set sanitary napkin in tracking
     * @param sanitaryNapkin
     */
    public void setSanitaryNapkin(String sanitaryNapkin) {
        this.sanitaryNapkin = sanitaryNapkin;
    }
    
    /**
     * get total in tracking
     * @return total
     */
    public String getTotal() {
        return total;
    }
    
    /**
     * set total in tracking
     * @param total
     */
    public void setTotal(String total) {
        this.total = total;
    }
    
    /**
     * get exercise dependency in tracking
     * @return exercise dependency
     */
    public String getExerciseDependency() {
        return exerciseDependency;
    }
    
    /**
     * set exercise dependency in tracking
     * @param exerciseDependency
     */
    public void setExerciseDependency(String exerciseDependency) {
        this.exerciseDependency = exerciseDependency;
    }
    
    /**
     * get date string in tracking
     * @return date string
     */
    public String getDateString() {
        return dateString;
    }
    
    /**
     * set date string in tracking
     * @param dateString
     */
    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
    
}
