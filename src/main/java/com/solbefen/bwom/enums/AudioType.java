/*
 * Maps the audio type strings "intro", "position" and "pattern" to constants that each carry a
 * localized label.
 */
package com.solbefen.bwom.enums;

import android.content.Context;
import android.support.annotation.StringRes;

import com.solbefen.bwom.R;

public enum AudioType {

    WHY("intro", R.string.exercise_detail_audio_status_why), POSTURE("position", R.string.exercise_detail_audio_status_posture), EXERCISE("pattern", R.string.exercise_detail_audio_status_exercise);

    private final String type;
    private final @StringRes
    int nameId;

    AudioType(String type, int nameId) {
        this.type = type;
        this.nameId = nameId;
    }

    public String getType() {
        return type;
    }

    /**
     * Needs a Context because the label is a string resource resolved at call time.
     */
    public String getName(Context context) {
        return context.getString(nameId);
    }

    /**
     * Linear search on type; an unknown or null type falls back to EXERCISE, e.g. "intro" gives
     * WHY but "outro" gives EXERCISE.
     */
    public static AudioType value(String type) {
        AudioType[] values = AudioType.values();
        for (AudioType t : values) {
            if (t.getType().equals(type)) {
                return t;
            }
        }
        return EXERCISE;
    }
}
