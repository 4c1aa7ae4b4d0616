/*
 * Declares the coach chat contract. The presenter loads questions from a given number and records
 * a chosen answer. The view adds and removes question entries, shows or hides the free-text field,
 * and signals that the chat is complete.
 */
package com.solbefen.bwom.presentation.main.myCoach;

import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface MyCoachContract {

    interface View extends BaseView<Presenter> {
        void addQuestion(CoachQuestion question);

        void showResponseField();

        void hideResponseField();

        void removeQuestion(CoachQuestion question);

        void showChatCompleted();
    }

    interface Presenter extends BasePresenter {
        void loadQuestions(int questionNum);

        void markSelectedAnswer(CoachQuestion question, String answer);
    }
}
