/*
 * Account profile stored as a Realm object and filled by Gson. Several JSON keys differ from the
 * field names: firstname, lastname, last_test_result_level, register_language, unique_url,
 * vital_moment, total_goals and firstimeuser. Fields with no annotation use their own names as
 * JSON keys under Gson's default naming. The class holds only getters and setters, plus a link to
 * a UserPurchases object.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class User extends RealmObject {
    /**
     * id is the primary key with no value set in the constructor, so it must be filled from JSON
     * or setId before the object can be stored under a key.
     */
    @PrimaryKey
    private String id;

    /**
     * Gson turns the date_of_birth value into a Date directly, so the JSON text must match the
     * date format of the Gson instance that parses it.
     */
    @SerializedName("date_of_birth")
    private Date dateOfBirth;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    private String email;

    /**
     * Booleans and ints absent from the JSON keep their Java defaults, false and 0.
     */
    private boolean partner;

    private String password;

    @SerializedName("last_test_result_level")
    private String lastTestResultsLevel;

    @SerializedName("register_language")
    private String registerLang;

    @SerializedName("unique_url")
    private String uniqueUrl;

    @SerializedName("vital_moment")
    private String vitalMoment;

    @SerializedName("city")
    private String city;

    @SerializedName("total_goals")
    private int totalGoals;

    /**
     * The JSON key firstimeuser maps to firstTimeUser and is kept as a String, not a boolean, so
     * callers compare its text.
     */
    @SerializedName("firstimeuser")
    private String firstTimeUser;

    private String coach;

    private boolean buyed;

    /**
     * Linked Realm object; it is stored and loaded along with the user and is null when the JSON
     * omits purchases.
     */
    private UserPurchases purchases;

    private int frequency;

    private boolean showCoachTest;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastTestResultsLevel() {
        return lastTestResultsLevel;
    }

    public void setLastTestResultsLevel(String lastTestResultsLevel) {
        this.lastTestResultsLevel = lastTestResultsLevel;
    }

    public String getRegisterLang() {
        return registerLang;
    }

    public void setRegisterLang(String registerLang) {
        this.registerLang = registerLang;
    }

    public String getUniqueUrl() {
        return uniqueUrl;
    }

    public void setUniqueUrl(String uniqueUrl) {
        this.uniqueUrl = uniqueUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFirstTimeUser() {
        return firstTimeUser;
    }

    public void setFirstTimeUser(String firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public String getVitalMoment() {
        return vitalMoment;
    }

    public void setVitalMoment(String vitalMoment) {
        this.vitalMoment = vitalMoment;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public boolean isShowCoachTest() {
        return showCoachTest;
    }

    public void setShowCoachTest(boolean showCoachTest) {
        this.showCoachTest = showCoachTest;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getTotalGoals() {
        return totalGoals;
    }

    public void setTotalGoals(int totalGoals) {
        this.totalGoals = totalGoals;
    }

    public UserPurchases getPurchases() {
        return purchases;
    }

    public void setPurchases(UserPurchases purchases) {
        this.purchases = purchases;
    }
}
