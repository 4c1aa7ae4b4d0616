/*
 * Declares the two sides of the screen that shows one initial-test question with its answer
 * options. The presenter fills the view with the image, text, options, step number, side
 * indicators and button label, and receives the user's selection when they move on.
 */
package com.solbefen.bwom.presentation.test.type;

import com.solbefen.bwom.data.api.responses.TestPageElementOptionResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.enums.TestType;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.List;

public interface InitialTestOptionsContract {

    interface View extends BaseView<Presenter> {
        void showQuestionImage(String imageUrl);

        void showQuestion(String text);

        /**
         * The type chooses how the options are presented: single choice (SELECTOR) or multiple
         * choice (CHECKBOX).
         */
        void showOptions(List<TestPageElementOptionResponse> options, TestType type);

        void showCurrentStep(int step);

        void showLeftIndicator();

        void showRightIndicator();

        void hideLeftIndicator();

        void hideRightIndicator();

        void showTextButton(String text);
    }

    interface Presenter extends BasePresenter {
        void prepareQuestion(TestPageResponse question, int step);

        /**
         * Called with the page being answered and the option values the user picked, which may be
         * an empty list.
         */
        void saveResponse( TestPageResponse testPageResponse, List<String> selectedResponses);
    }
}
