/*
 * Splits the objective detail screen into a passive view and a presenter that holds the objective.
 * The presenter pushes title, colors, progress and list items into the view, and the view reports
 * tab, play/pause and dialog choices back.
 */
package com.solbefen.bwom.presentation.objectives.detail;

import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ObjectiveDetailContract {

    interface View extends BaseView<Presenter>{

        void showTitle(String title);
        void showWeeks(int numWeeks);
        void showProgress(Objective objective);
        void showNumExercises(int numExercises);
        void showLightColor(int color);
        void showMediumColor(int color);
        void showDarkColor(int color);
        void showProgressExercises(int num);
        void showProgressMinutes(int minutes);
        void showProgressArticles(int num);
        void showPlay();
        void showPause();
        void showDetails();
        void showOthers();
        /**
         * Items are appended, so repeated calls with the same content add duplicates.
         */
        void addOtherItem(HomeItem item);
        void removeOtherItem(HomeItem item);
        void showTabSelected(int color1, int color2);
        void showActivateAlert();
        void showPauseAlert();
        void showActivationSuccess();
    }

    interface Presenter extends BasePresenter{

        void loadObjective(String currentId);
        void loadObjectiveDetails();
        void loadObjectiveOther();
        void prepareActivation();
        /**
         * In the shown presenter, true ends with the screen closing via showActivationSuccess, and
         * false reloads the objective and redraws the details.
         */
        void activePauseGoal(boolean activePause);
    }

}
