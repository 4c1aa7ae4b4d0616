/*
 * Walks the coach questions in order. start begins at -1. loadQuestions adds each question that is
 * already complete, then adds the first open one and shows the text field only for type 2; when no
 * question is left, it hides the field and ends the chat. markSelectedAnswer stores an answer,
 * swaps in the updated question and resumes the walk after it.
 */
package com.solbefen.bwom.presentation.main.myCoach;

import android.text.TextUtils;

import com.solbefen.bwom.domain.controllers.CoachController;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;

public class MyCoachPresenter implements MyCoachContract.Presenter {

    private MyCoachContract.View           view;

    public MyCoachPresenter(MyCoachContract.View view) {
        this.view = view;
    }


    @Override
    public void start() {
        loadQuestions(-1);
    }

    @Override
    public void loadQuestions(int questionNum) {
        // For example, starting from -1, if getNextQuestion(-1) and getNextQuestion(0) are both
        // complete, both are added and questionNum ends at 1. getNextQuestion(1) then becomes the
        // open question.
        while(isQuestionCompleted(questionNum)) {
            view.addQuestion(CoachController.getNextQuestion(questionNum));
            questionNum++;
        }

        CoachQuestion nextQuestion = CoachController.getNextQuestion(questionNum);
        if (nextQuestion != null) {
            view.addQuestion(nextQuestion);
            // type 2 expects a free text answer
            if (nextQuestion.getType() == 2) {
                view.showResponseField();
            } else {
                view.hideResponseField();
            }
        } else {
            view.hideResponseField();
            view.showChatCompleted();
        }
    }

    @Override
    public void markSelectedAnswer(CoachQuestion question, String answer) {
        // The old entry is removed so the re-fetched question, now holding the answer, can replace
        // it.
        view.removeQuestion(question);
        CoachController.setAnswerToQuestion(question, answer);
        view.addQuestion(CoachController.getQuestionForId(question.getId()));
        // The id must parse as an int, or this throws NumberFormatException. The walk resumes from
        // that number, so the questions after it are re-checked.
        loadQuestions(Integer.parseInt(question.getId()));
    }

    private boolean isQuestionCompleted(int questionNumber) {
        CoachQuestion question = CoachController.getNextQuestion(questionNumber);
        // type 0 needs no answer
        return question != null && (question.getType() == 0 || !TextUtils.isEmpty(question.getSelectedAnswer()));
    }

}
