/*
 * Defines the view/presenter contract for the comparison screen: the presenter loads symptom
 * results and pushes them into the view piece by piece, as description, switch label, repeat-test
 * id and items, before asking it to refresh.
 */
package com.solbefen.bwom.presentation.compareresult;

import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface CompareContract {

    interface View extends BaseView<Presenter> {
        void showDescription(String description);
        void addItem(SymptomItem item);
        void removeItem(SymptomItem item);
        void clearSymptoms();
        void showSwitchLabel(String label);
        void refreshList();
        void showRepeatTest(String testId);
    }

    interface Presenter extends BasePresenter {
        void loadSymptoms();
    }
}
