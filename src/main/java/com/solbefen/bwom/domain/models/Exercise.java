/*
 * Holds the data for one exercise: its title, type, reading time, description, its session and
 * week numbers, a coach question, an objective and three audio tracks. Each scalar and object
 * field has a plain getter and setter. The audio tracks differ: their getters are private, and the
 * class has no setters for them. Outside code reads a track only through getAudio, which picks one
 * by AudioType.
 */
package com.solbefen.bwom.domain.models;

import com.solbefen.bwom.domain.models.realm.Audio;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.enums.ExerciseType;

public class Exercise {
	private String title;
	private ExerciseType type;
	private int timeToRead;
	private String description;
	private int session;
	private int week;
	private CoachQuestion question;
	private Objective objective;

	/**
	 * These three are read only through getAudio, and any of them may be null if it was never
	 * filled in.
	 */
	private Audio whyAudio;
	private Audio postureAudio;
	private Audio exercisesAudio;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ExerciseType getType() {
		return type;
	}

	public void setType(ExerciseType type) {
		this.type = type;
	}

	public int getTimeToRead() {
		return timeToRead;
	}

	public void setTimeToRead(int timeToRead) {
		this.timeToRead = timeToRead;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public int getSession() {
		return session;
	}

	public void setSession(int session) {
		this.session = session;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	/**
	 * WHY returns whyAudio and POSTURE returns postureAudio. Every other AudioType value falls to
	 * the default and returns exercisesAudio. A null type throws NullPointerException, because
	 * Java switches on an enum value.
	 */
	public Audio getAudio(AudioType type){
		switch (type) {
			case WHY:
				return getWhyAudio();
			case POSTURE:
				return getPostureAudio();
			default:
				return getExercisesAudio();
		}
	}

	private Audio getWhyAudio() {
		return whyAudio;
	}

	private Audio getPostureAudio() {
		return postureAudio;
	}

	private Audio getExercisesAudio() {
		return exercisesAudio;
	}

	public CoachQuestion getQuestion() {
		return question;
	}

	public void setQuestion(CoachQuestion question) {
		this.question = question;
	}

    /**
     * get objective
     * @return objective
     */
    public Objective getObjective() {
        return objective;
    }

    /**
     * set objective
     * @param objective
     */
    public void setObjective (Objective objective) {
        this.objective = objective;
    }
}
