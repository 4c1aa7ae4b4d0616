/*
 * Realm object for one coach question, unique by id, holding its answer options and the answer
 * picked so far. isCompleted turns that picked answer into a done flag.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachQuestion extends RealmObject {

    @PrimaryKey
    private String id;
    private String question;
    /**
     * 0 needs no answer, 1 is multiple choice, 2 is free text.
     */
    private int type;
    /**
     * The answer options, held as a RealmList that keeps the order it is given.
     */
    private RealmList<CoachAnswer> answers;
    /**
     * Read from selected_answer. Both null and the empty string mean that no choice has been made
     * yet.
     */
    @SerializedName("selected_answer")
    private String selectedAnswer;

    public CoachQuestion() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RealmList<CoachAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<CoachAnswer> answers) {
        this.answers = answers;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    /**
     * A question is completed once an answer has been selected.
     */
    public boolean isCompleted() {
        // For example, null gives false, an empty string gives false, and "a" gives true.
        return selectedAnswer != null && !selectedAnswer.isEmpty();
    }
}
