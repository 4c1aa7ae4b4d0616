/*
 * Pairs the objectives list screen with its presenter: the presenter loads objectives and routes
 * taps, and the view either renders the list or navigates away.
 */
package com.solbefen.bwom.presentation.objectives;

import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.List;

public interface ObjectivesContract {

    interface View extends BaseView<Presenter>{

        void showObjectives(List<Objective> objectives);
        void openObjectiveDetail(String objectiveId);
        void showTest(String text);
    }

    interface Presenter extends BasePresenter{

        /**
         * The shown implementation ends in either showObjectives or showTest on the view.
         */
        void loadObjectives();
        void loadObjectiveDetail(String objectiveId);
    }

}
