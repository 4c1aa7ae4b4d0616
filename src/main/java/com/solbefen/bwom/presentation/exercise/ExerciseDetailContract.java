/*
 * Contract for the exercise detail screen: the presenter loads an exercise by id, and the view
 * shows its title and image and swaps its content between audios, more info and a player.
 */
package com.solbefen.bwom.presentation.exercise;

import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ExerciseDetailContract {

    interface Presenter extends BasePresenter {
       void loadExercise(String id);
    }

    interface View extends BaseView<Presenter> {
        void showTitle(String title);
        void showImage(String url);
        void showAudios();
        void showMoreInfo();
        void showAudioPlayer(AudioType audioType);
    }
}
