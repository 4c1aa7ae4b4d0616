/*
 * Shows one initial-test question as a fragment that acts as a passive view for
 * InitialTestOptionsContract. The factory stores the question and its step number. When the view
 * is set up, the fragment binds its widgets, attaches the options adapter to a vertical list and
 * asks the presenter to fill everything in. The presenter then calls back into the show and hide
 * methods. Tapping the next or finish button hands the adapter's current selection back to the
 * presenter.
 */
package com.solbefen.bwom.presentation.test.type;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.TestPageElementOptionResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.enums.TestType;
import com.solbefen.bwom.presentation.adapters.ResponsesListAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;

import java.util.List;

public class InitialTestOptionsFragment extends BaseFragment<InitialTestOptionsContract.Presenter> implements InitialTestOptionsContract.View, View.OnClickListener {
    private ImageView icon;
    private TextView question;
    private RecyclerView responseList;
    private TextView currentStep;
    private ResponsesListAdapter adapter;
    private Button next;

    /**
     * Set only through newInstance, not through fragment arguments, so these values exist only on
     * an instance built by that factory.
     */
    private TestPageResponse testQuestion;
    private int step;

    /**
     * Use this factory rather than the constructor; otherwise testQuestion is null and step is 0
     * when configView runs.
     */
    public static InitialTestOptionsFragment newInstance(TestPageResponse testQuestion, int step) {
        InitialTestOptionsFragment fragment = new InitialTestOptionsFragment();
        fragment.testQuestion = testQuestion;
        fragment.step = step;
        return fragment;
    }

    @Override
    public void configToolbar() {

    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_test_type_base;
    }

    @Override
    protected void configView(View view) {
        icon = $(R.id.initialtest_icon_step);
        question = $(R.id.question_text);
        responseList = $(R.id.responses_list);
        currentStep = $(R.id.current_step);
        // The adapter is reused when the view is rebuilt on the same instance, so the list keeps
        // the same adapter.
        if (adapter == null) {
            adapter = new ResponsesListAdapter(getBaseActivity());
        }
        @SuppressLint("WrongConstant") LinearLayoutManager semechamnanagerBZb =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        responseList.setLayoutManager(semechamnanagerBZb);
        responseList.setAdapter(adapter);

        // The click listener is registered before prepareQuestion, so the button works as soon as
        // the presenter has set its label.
        next = $(R.id.next_finish_button);
        next.setOnClickListener(this);

        // Runs last because every widget the presenter's callbacks touch must already be bound at
        // this point.
        presenter.prepareQuestion(testQuestion, step);
    }

    @Override
    public void setPresenter(InitialTestOptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showQuestionImage(String imageUrl) {
        // The image is loaded from the URL into the step icon, with 0 passed as the last argument.
        getBaseActivity().getBwomApplication().loadImageUrl(imageUrl, icon, 0);
    }

    @Override
    public void showQuestion(String text) {
        question.setText(text);
    }

    @Override
    public void showOptions(List<TestPageElementOptionResponse> options, TestType type) {
        adapter.setType(type);
        adapter.setResponses(options);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCurrentStep(int step) {
        // Formats the step number into the localized step label.
        currentStep.setText(getString(R.string.initialtest_label_step, step));
    }

    @Override
    public void showLeftIndicator() {
        $(R.id.step_circle_indicator_left).setVisibility(View.VISIBLE);
    }

    @Override
    public void showRightIndicator() {
        $(R.id.step_circle_indicator_right).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLeftIndicator() {
        // INVISIBLE rather than GONE, so the hidden indicator still keeps its space in the layout.
        $(R.id.step_circle_indicator_left).setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideRightIndicator() {
        $(R.id.step_circle_indicator_right).setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTextButton(String text) {
        next.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_finish_button:
                // Reads the selection at click time, so the latest checked options are sent.
                presenter.saveResponse(testQuestion, adapter.getSelectedResponses());
                break;
        }
    }

}
