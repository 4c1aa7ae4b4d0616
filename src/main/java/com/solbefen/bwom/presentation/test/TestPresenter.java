/*
 * Drives the test conversation between TestController and the view, showing a progress dialog
 * around each request. loadFirstQuestion either resumes the whole conversation from the server,
 * replaying past pages without triggering actions, or fetches the first page of a named test.
 * sendQuestionResult validates the answer against the type of the page's first element, echoes the
 * answered page to the view, posts the answer, and then shows the returned page. prepareQuestion
 * decides whether a page is shown and which input it needs, and on a final page checkAction routes
 * to the end screen.
 */
package com.solbefen.bwom.presentation.test;

import android.text.TextUtils;

import com.bzutils.BZUtils;
import com.solbefen.bwom.data.api.responses.TestPageElementResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.controllers.TestController;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.text.ParseException;
import java.util.List;

public class TestPresenter implements TestContract.Presenter {

    private TestContract.View view;

    /**
     * Used for the progress dialog, for error messages and as the context for controller calls.
     */
    private BaseActivity activity;

    public TestPresenter(BaseActivity activity, TestContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        // No need, we'll load first question at loadFirstQuestion
    }

    @Override
    public void loadFirstQuestion(String initialPage) {
        activity.showProgressDialog();
        // A null or empty page name means resume, since TextUtils.isEmpty is true for both.
        if (TextUtils.isEmpty(initialPage)) {
            // The whole conversation will be resumed from backend server
            TestController.fetchCoachConversation(activity).continueWith(task -> {
                activity.dismissProgressDialog();
                if (task.getError() == null && task.isCompleted()) {
                    // With no earlier conversation, only the latest page is prepared.
                    if (task.getResult().getConversation() != null) {
                        for (TestPageResponse pageResponse : task.getResult().getConversation()) {
                            // For all the previous test results we won't get any callbacks.
                            prepareQuestion(pageResponse, false);
                        }
                    }
                    // We notify giving the test id
                    view.newTestReceived(task.getResult().getTestId());
                    // And we add the actual latest question
                    prepareQuestion(task.getResult(), true);
                } else {
                    activity.showError(task.getError().getMessage());
                }
                return null;
            });
        } else {
            // Let's retrieve the first question
            TestController.loadFirstQuestion(activity, initialPage).continueWith(task -> {
                activity.dismissProgressDialog();
                if (task.getError() == null && task.isCompleted()) {
                    prepareQuestion(task.getResult(), true);
                } else {
                    // A failed first-page load is treated as the test being over, not shown as an
                    // error.
                    view.showChatCompleted();
                }
                return null;
            });
        }
    }

    @Override
    public void sendQuestionResult(final String initialPage, TestPageResponse testPageResponse, List<String> items, List<String> selectedAnswers) {
        // An invalid answer does nothing at all: no request, no dialog and no change to the view.
        if (validateResponse(testPageResponse, items)) {

            // Only the first selected answer is stored on the page, and none is stored when the
            // list is empty.
            view.removeQuestion(testPageResponse);

            if (!selectedAnswers.isEmpty())
                testPageResponse.setSelectedAnswer(selectedAnswers.get(0));
            // For tests other than "self_care", the answered page is shown again with its selected
            // answer; "self_care" pages are only removed.
            if (!"self_care".equals(initialPage)) {
                view.showQuestion(testPageResponse);
            }

            // File partial results
            activity.showProgressDialog();
            // Only the first element's name is sent, together with all the items.
            TestController.sendQuestionResult(activity, initialPage, testPageResponse.getPageId(), 
                    testPageResponse.getElements().get(0).getName(), items)
                    .continueWith(task -> {
                        activity.dismissProgressDialog();
                        // On failure the progress dialog closes, the error is shown and no further page is shown.
                        if (task.getError() == null && task.isCompleted()) {
                            // Have an answer, lets go forward
                            prepareQuestion(task.getResult(), true);
                        } else {
                            activity.showError(task.getError().getMessage());
                        }
                        return null;
                    });
        }
    }

    //Validate the test question. If is a date type, should contains a date format.
    private boolean validateResponse(TestPageResponse testPageResponse, List<String> items) {
        // Pages without elements always pass validation.
        if (testPageResponse.getElements() != null && !testPageResponse.getElements().isEmpty()) {
            // So we expect a single field
            switch (testPageResponse.getElements().get(0).getType()) {
                // "radius" needs at least one item.
                case "radius":
                    return items != null && !items.isEmpty();
                case "date":
                    if (items == null || items.isEmpty()) return false;
                    try {
                        // Only the first item is checked; it passes when BZUtils parses it with
                        // the dd/MM/yyyy pattern and fails on a ParseException.
                        BZUtils.stringToDate(items.get(0), "dd/MM/yyyy");
                        // Format validated
                        return true;
                    } catch (ParseException e) {
                        return false;
                    }
                case "time":
                    if (items == null || items.isEmpty()) return false;
                    try {
                        // Same check as for dates, using the HH:mm pattern on the first item.
                        BZUtils.stringToDate(items.get(0), "HH:mm");
                        // Format validated
                        return true;
                    } catch (ParseException e) {
                        return false;
                    }
                case "text":
                    // "text" needs a first item that is not empty.
                    return items != null && !items.isEmpty() && !TextUtils.isEmpty(items.get(0));
                default:
                    // Unknown types accept anything, even null items.
                    return true;
            }
        } else {
            return true;
        }
    }

    private void prepareQuestion(TestPageResponse testPageResponse, boolean actionable) {
        // A page is shown when it has question text and elements, or when it carries a selected
        // answer. For example, a replayed page with an answer but no question is still shown.
        if ((testPageResponse.getQuestion() != null && !TextUtils.isEmpty(testPageResponse.getQuestion()) &&
                testPageResponse.getElements() != null && !testPageResponse.getElements().isEmpty()) ||
                (testPageResponse.getSelectedAnswer() != null && !TextUtils.isEmpty(testPageResponse.getSelectedAnswer()))) {
            view.showQuestion(testPageResponse);
            if (testPageResponse.getElements() != null && !testPageResponse.getElements().isEmpty()) {
                // So we expect a single field
                TestPageElementResponse testPageElementResponse = testPageResponse.getElements().get(0);
                switch (testPageElementResponse.getType()) {
                    case "radius":
                        view.hideResponseField();
                        break;
                    case "date":
                    case "text":
                    case "time":
                        // Need an input to show
                        view.showResponseField(testPageElementResponse.getHint());
                        break;
                    default:
                        view.hideResponseField();
                        break;
                }
            } else {
                view.hideResponseField();
                // An element-less page ends the conversation only when actionable, so replayed
                // pages never do.
                if (actionable) {
                    // End of conversation
                    view.showChatCompleted();
                }
            }
        }

        // A final page triggers its action even when it was not displayed, while replays never
        // trigger actions.
        if (testPageResponse.isEndTest() && actionable) {
            checkAction(testPageResponse);
        }
    }

    private void checkAction(TestPageResponse testPageResponse) {
        // A final page with an empty action counts as a completed test.
        if (!TextUtils.isEmpty(testPageResponse.getAction())) {

            switch (testPageResponse.getAction()) {
                case "timeline":
                    view.showTimeline();
                    break;
                case "goals":
                    // Request the goals before notifying
                    ObjectivesController.getObjectives(activity, true).continueWith(task -> {
                        if (task.getError() == null && task.isCompleted()) {
                            // The goals screen is only shown after the objectives request
                            // succeeds; on failure an error is shown and the view stays where it
                            // is.
                            view.showGoals();
                        } else {
                            activity.showError(task.getError().getMessage());
                        }
                        return null;
                    });
                    break;
                // Only reports the test id to the view; it does not end the conversation.
                case "user_category":
                    // User is now set in category
                    view.newTestReceived(testPageResponse.getTestId());
                    break;
                // Any unrecognised action also ends with the completed screen.
                default:
                    // All test were completed
                    view.showChatCompleted();
                    break;
            }
        }
        else {
            // Reached when the action is empty.
            view.showChatCompleted();
        }
    }
}
