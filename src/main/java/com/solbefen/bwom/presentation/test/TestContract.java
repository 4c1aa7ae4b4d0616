/*
 * Pairs the test view with its presenter. The presenter fetches pages and sends answers. The view
 * receives each page to display, is told whether to show a response field with a hint, and is sent
 * to one of three end screens: completed, goals or timeline.
 */
package com.solbefen.bwom.presentation.test;

import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.List;

public interface TestContract {

    interface View extends BaseView<Presenter> {

        void newTestReceived(String topic);

        void showQuestion(TestPageResponse question);

        void removeQuestion(TestPageResponse question);

        void showResponseField(String placeholder);

        void hideResponseField();

        <T extends BasePresenter> T getPresenter();

        void showChatCompleted();

        void showGoals();

        void showTimeline();
    }

    interface Presenter extends BasePresenter {

        void loadFirstQuestion(String initialPage);

        /**
         * The presenter validates items before anything is sent, and uses only the first entry of
         * the last list as the page's selected answer.
         */
        void sendQuestionResult(String initialPage, TestPageResponse testPageResponse, List<String> items, List<String> longOptions);
    }
}
