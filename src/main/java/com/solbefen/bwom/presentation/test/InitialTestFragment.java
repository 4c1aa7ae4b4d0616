/*
 * Runs the initial test as a stack of question pages inside the fragment's content area. On view
 * setup it asks the presenter for the first "self_care" question. Each showQuestion call pushes a
 * new child options fragment onto the child back stack and counts the step. The toolbar's left
 * button pops one page, or on the first page cancels and closes the host. Completion, timeline and
 * goals all open registration for a result, and a successful registration sets RESULT_OK on the
 * host and closes it.
 */
package com.solbefen.bwom.presentation.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.register.RegisterActivity;
import com.solbefen.bwom.presentation.test.type.InitialTestOptionsFragment;
import com.solbefen.bwom.presentation.test.type.InitialTestOptionsPresenter;

public class InitialTestFragment extends BaseFragment<TestContract.Presenter> implements TestContract.View {

    /**
     * Request code that onActivityResult matches to recognise the registration result.
     */
    private final int REGISTER_REQUEST = 300;

    /**
     * Number of pages pushed and not yet popped; it becomes 1 once the first question is shown.
     */
    private int currentStep = 0;

    public static InitialTestFragment newInstance() {
        Bundle extras = new Bundle();
        InitialTestFragment fragment = new InitialTestFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_test_base;
    }

    @Override
    protected void configView(View view) {
        presenter.loadFirstQuestion("self_care");
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.include_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        $(com.solbefen.womalaandroid.R.id.navitation_left_item, toolbar).setOnClickListener(view -> previousStep());

        ((TextView)$(R.id.toolbar_title)).setText(getString(R.string.initialtest_view_title));
    }

    private void previousStep() {
        // At step 3, back pops to step 2. At step 1 only the first page is on the stack, so back
        // leaves the test instead of popping to an empty container.
        if (currentStep > 1) {
            // So we want to go back to the previous element
            currentStep--;
            getChildFragmentManager().popBackStack();
        }
        else {
            goBackToInitialScreen();
        }
    }

    private void goBackToInitialScreen() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override
    public void setPresenter(TestContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showChatCompleted() {
        startActivityForResult(RegisterActivity.makeIntent(getActivity()), REGISTER_REQUEST);
    }

    @Override
    public void showTimeline() {
        showChatCompleted();
    }

    @Override
    public void showGoals() {
        showChatCompleted();
    }

    @Override
    public TestContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other registration result leaves the test open on its current page.
        if (requestCode == REGISTER_REQUEST) {
            // Signal a success state up
            if (resultCode == Activity.RESULT_OK) {
                getBaseActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void newTestReceived(String topic) {
        // No need to act on this
    }

    @Override
    public void showQuestion(TestPageResponse testPageResponse) {
        // The step is incremented before the page is built, so the first page is numbered 1.
        currentStep++;
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        InitialTestOptionsFragment fragment = InitialTestOptionsFragment.newInstance(testPageResponse, currentStep);
        fragment.setPresenter(new InitialTestOptionsPresenter(this, fragment));
        fm.replace(R.id.test_content, fragment);
        // Each entry gets a time-based name, but previousStep pops only the top entry and never
        // looks names up.
        fm.addToBackStack("" + System.currentTimeMillis());
        // Allows the commit even after the host's state has been saved, for example when a server
        // callback arrives late, at the cost of the transaction possibly being lost on restore.
        fm.commitAllowingStateLoss();
    }

    @Override
    public void removeQuestion(TestPageResponse question) {
        // No need to implement
    }

    @Override
    public void showResponseField(String placeholder) {
        // No need to implement
    }

    @Override
    public void hideResponseField() {
        // No need to implement
    }
}
