/*
 * Runs a test as a chat. Questions appear one after another in a bottom-stacked RecyclerView, and
 * a TestPresenter is created here if none was injected. The user answers by tapping an option view
 * or by typing into the response field and pressing Done. Either way, the answer goes to the
 * presenter for the last question in the adapter, together with the current testId. The presenter
 * calls back to add or remove questions, toggle the response field, switch the test id, or end the
 * chat. Toolbar, back behaviour and completion depend on whether the host is MainActivity or
 * MyCoachActivity.
 */
package com.solbefen.bwom.presentation.main.myCoach;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.data.api.responses.TestPageElementOptionResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.presentation.adapters.MyCoachAdapter;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.MainFragment;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanFragment;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;
import com.solbefen.bwom.presentation.test.TestContract;
import com.solbefen.bwom.presentation.test.TestPresenter;
import com.solbefen.womalaandroid.R;

import java.util.Arrays;

public class MyCoachFragment extends BaseFragment<TestContract.Presenter> implements View.OnClickListener, TestContract.View, BaseActivity.KeyboardInterface{
    private static final String ARG_TEST_ID = "testId";
    /**
     * Passed with every answer. newTestReceived can replace it partway through the chat.
     */
    private String testId;
    private RecyclerView list;
    private EditText response;
    private AppCompatImageButton navigationIcon;
    private MyCoachAdapter adapter;

    public MyCoachFragment() { }

    public static MyCoachFragment newInstance(String testId) {
        MyCoachFragment myCoachFragment = new MyCoachFragment();
        // testId is also kept in the arguments; newTestReceived may replace it later.
        myCoachFragment.testId = testId;
        Bundle args = new Bundle();
        args.putString(ARG_TEST_ID, testId);
        myCoachFragment.setArguments(args);
        return myCoachFragment;
    }

    @Override
    protected int getLayoutResource() {
        return com.solbefen.bwom.R.layout.fragment_my_coach;
    }

    @Override
    protected void configView(View v) {
        response = $(R.id.my_coach_response_edittext);
        // On Done with non-empty text, the typed text is sent as both the value list and the label
        // list, then the field is cleared. Returning true consumes every editor action, including
        // ones that send nothing.
        response.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(response.getText().toString())) {
                    // The last adapter entry is taken to be the open question, so at least one
                    // question must be shown before an answer is sent.
                    presenter.sendQuestionResult(
                            testId,
                            adapter.getQuestions().get(adapter.getItemCount() - 1),
                            Arrays.asList(response.getText().toString()),
                            Arrays.asList(response.getText().toString())
                    );
                    response.setText("");
                }
            }
            return true;
        });

        // The adapter must exist before loadFirstQuestion, because the presenter's showQuestion
        // callback writes into it.
        setUpList();
        // A presenter given earlier through setPresenter is kept; a TestPresenter is created only
        // when none exists.
        if (presenter == null)
            presenter = new TestPresenter(getBaseActivity(), this);

        // The arguments win over the field. After the system recreates the fragment, only the
        // arguments keep the id.
        if (getArguments() != null && getArguments().containsKey(ARG_TEST_ID))
            testId = getArguments().getString(ARG_TEST_ID);
        presenter.loadFirstQuestion(testId);
    }

    @Override
    public void configToolbar() {
        TextView toolbarTitle = $(com.solbefen.bwom.R.id.toolbar_title);
        navigationIcon = $(R.id.navitation_left_item);
        // Inside MainActivity this is a menu tab; in any other host it is a back-navigating chat
        // screen.
        if (getBaseActivity() instanceof MainActivity) {
            toolbarTitle.setText(getString(com.solbefen.bwom.R.string.custom_plan_tab_my_coach));
            navigationIcon.setImageResource(com.solbefen.bwom.R.drawable.ic_menu_white);
        } else {
            toolbarTitle.setText(getString(com.solbefen.bwom.R.string.medicaltest_chat_title));
            navigationIcon.setImageResource(com.solbefen.bwom.R.drawable.ic_arrow_back_white);
        }
        $(R.id.navitation_left_item).setOnClickListener(this);
        getBaseActivity().setKeyboardInterface(this);
    }

    private void setUpList() {
        list = $(R.id.my_coach_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short conversation pinned to the bottom, like a chat.
        linearLayoutManager.setStackFromEnd(true);
        list.setLayoutManager(linearLayoutManager);

        adapter = new MyCoachAdapter(getBaseActivity());
        // Option views in the adapter report clicks here; their tag carries the chosen option.
        adapter.setOnItemClickListener(this);

        list.setAdapter(adapter);
    }

    @Override
    protected boolean adjustStatusToBounds() {
        boolean isActivityChild = !(getBaseActivity() instanceof MainActivity);
        $(com.solbefen.bwom.R.id.fake_status_bar).setVisibility(isActivityChild ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void onShowKeyboard() {

    }

    @Override
    public void onHideKeyboard() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.solbefen.bwom.R.id.coach_answer_text:
                // The option's value and label are sent as single-element lists for the last shown
                // question.
                TestPageElementOptionResponse option = (TestPageElementOptionResponse) view.getTag();
                presenter.sendQuestionResult(
                        testId,
                        adapter.getQuestions().get(adapter.getItemCount() - 1),
                        Arrays.asList(option.getValue()),
                        Arrays.asList(option.getLabel())
                );
                break;
            case R.id.navitation_left_item:
                // The same button opens the navigation drawer in MainActivity and closes the
                // screen elsewhere.
                if (getBaseActivity() instanceof  MainActivity) {
                    ((MainActivity) getBaseActivity()).openNavDrawer();
                } else {
                    getBaseActivity().finish();
                }
                break;
        }
    }

    @Override
    public void removeQuestion(TestPageResponse question) {
        // The list changes without a notify call; the display catches up on the next showQuestion,
        // which calls notifyDataSetChanged.
        adapter.getQuestions().remove(question);
    }

    @Override
    public void showResponseField(String hint) {
        response.setHint(hint);
        response.setVisibility(View.VISIBLE);
        // The field gets the hint and becomes visible, and the keyboard is opened on it.
        BZUtils.showKeyboard(getBaseActivity(), response);
    }

    @Override
    public void hideResponseField() {
        response.setVisibility(View.GONE);
        BZUtils.hideKeyboard(getBaseActivity());
    }

    @Override
    public void showChatCompleted() {
        // Only a MyCoachActivity host is finished with RESULT_OK; inside MainActivity nothing
        // happens.
        if (getBaseActivity() instanceof MyCoachActivity) {
            getBaseActivity().setResult(Activity.RESULT_OK);
            getBaseActivity().finish();
        }
    }

    @Override
    public void showGoals() {
        // In MainActivity the same request switches to the routine tab and loads the objectives
        // instead of finishing.
        if (getBaseActivity() instanceof MyCoachActivity) {
            // result code telling the caller to open the objectives
            getBaseActivity().setResult(MyPlanFragment.RESULT_GOALS);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).getMainFragment().selectTab(MainFragment.TAB_ROUTINE_INDEX);
            ((MainActivity) getBaseActivity()).getMainFragment().loadObjectives();
        }
    }

    @Override
    public void showTimeline() {
        // MainActivity hosts switch to the routine tab and load the plan; other hosts set the
        // timeline result and finish.
        if ((getBaseActivity() instanceof MyCoachActivity)) {
            // result code telling the caller to open the timeline
            getBaseActivity().setResult(MyPlanFragment.RESULT_TIMELINE);
            getBaseActivity().finish();
        }
        else if (getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).getMainFragment().selectTab(MainFragment.TAB_ROUTINE_INDEX);
            ((MainActivity) getBaseActivity()).getMainFragment().loadMyPlan();
        }
    }

    @Override
    public TestContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(TestContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void newTestReceived(String testId) {
        this.testId = testId;
        // Keeping the arguments in step means configView reloads the new test, not the original
        // one, after recreation.
        if (getArguments() != null)
            getArguments().putString(ARG_TEST_ID, testId);
    }

    @Override
    public void showQuestion(TestPageResponse question) {
        // The whole list is refreshed, and the view scrolls to the newly added last entry.
        adapter.getQuestions().add(question);
        adapter.notifyDataSetChanged();
        list.smoothScrollToPosition(adapter.getItemCount());
    }
}
