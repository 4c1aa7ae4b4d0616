/*
 * Turns one TestPageResponse into calls on the options view and sends the user's answer to the
 * presenter of the enclosing InitialTestFragment. prepareQuestion does nothing when the question
 * is null. Otherwise it shows the image and text, shows the first element's options, and then sets
 * the step label, the side indicators and the button text from the step and the page's last flag.
 */
package com.solbefen.bwom.presentation.test.type;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.TestPageElementResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.enums.TestType;
import com.solbefen.bwom.presentation.test.InitialTestFragment;

import java.util.List;

public class InitialTestOptionsPresenter implements InitialTestOptionsContract.Presenter {
    private InitialTestFragment fragment;
    private InitialTestOptionsContract.View view;

    public InitialTestOptionsPresenter(InitialTestFragment fragment, InitialTestOptionsContract.View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * The step is 1-based, since only step 1 hides the left indicator.
     */
    @Override
    public void prepareQuestion(TestPageResponse question, int step) {
        if (question != null) {
            view.showQuestionImage(question.getImage3x());
            view.showQuestion(question.getQuestion());
            // Only the first element of the page is displayed; a page with no elements shows no
            // options but still gets its step and navigation set up.
            if (question.getElements() != null && !question.getElements().isEmpty()) {
                TestPageElementResponse element = question.getElements().get(0);
                // The element type "radius" maps to SELECTOR, and any other value, including null,
                // maps to CHECKBOX; for example, a null type gives checkboxes.
                view.showOptions(element.getOptions(), element.getType() != null && element.getType().equals("radius") ? TestType.SELECTOR : TestType.CHECKBOX);
            }
            view.showCurrentStep(step);
            if (step == 1) {
                view.hideLeftIndicator();
            } else {
                view.showLeftIndicator();
            }
            // On the last page the right indicator is hidden and the button text comes from the
            // register string; on any other page the next string is used.
            if (question.isLast()) {
                view.hideRightIndicator();
                view.showTextButton(fragment.getString(R.string.initialtest_button_register));
            } else {
                view.showRightIndicator();
                view.showTextButton(fragment.getString(R.string.initialtest_button_next));
            }
        }
    }

    @Override
    public void saveResponse(TestPageResponse testPageResponse, List<String> selectedResponses) {
        // Delegates the save to the parent fragment's presenter under the fixed key "self_care",
        // passing the same selection list as both of the last two arguments.
        fragment.getPresenter().sendQuestionResult("self_care", testPageResponse, selectedResponses, selectedResponses);
    }
}
