/*
 * Displays the latest symptom comparison in a list and lets the user repeat the test. configView
 * builds the list and adapter first, creates a ComparePresenter if none was injected, then asks it
 * to load symptoms. The presenter then calls back the View methods, which edit the adapter's item
 * list directly and rely on refreshList or clearSymptoms to redraw. The repeat-test button carries
 * the test id as its view tag and launches MyCoachActivity for a result. A successful return
 * reloads the symptoms.
 */
package com.solbefen.bwom.presentation.compareresult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.presentation.adapters.CompareAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;

public class CompareFragment extends BaseFragment<CompareContract.Presenter> implements CompareContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    /**
     * Request code that links the result in onActivityResult back to the repeat-test launch in
     * onClick.
     */
    private static final int REQUEST_REPEAT_TEST = 1111;

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }

    public static CompareFragment newInstance() {
        CompareFragment fragment = new CompareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private CompareAdapter adapter;
    private RecyclerView itemsList;
    private TextView repeatTest;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_compare;
    }

    @Override
    protected void configView(View view) {
        setUpView();

        // CompareActivity injects a presenter before loading the fragment, and this fallback
        // covers hosts that do not. setUpView must run first, because the presenter's callbacks
        // write into the adapter.
        if (presenter == null) {
            presenter = new ComparePresenter(getBaseActivity(), this);
        }

        presenter.loadSymptoms();
    }

    private void setUpView() {

        itemsList  = $(R.id.compare_recicler_view);
        repeatTest = $(R.id.compare_repeat_questions);
        repeatTest.setOnClickListener(this);
        // The fragment is both the button's click listener and the adapter's switch listener, so
        // onClick and onCheckedChanged receive these events.
        adapter = new CompareAdapter(getBaseActivity());
        adapter.setOnCompareCheckedListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(layoutManager);

        itemsList.setAdapter(adapter);
        itemsList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.included_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        AppCompatImageButton navigationLeftIcon = $(R.id.navitation_left_item);
        navigationLeftIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), PorterDuff.Mode.MULTIPLY);

        navigationLeftIcon.setOnClickListener(v -> {
            CompareFragment.this.getActivity().finish();
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter's compare flag changes at once, but the redraw is posted 500 ms later on a
        // Handler created on the calling thread.
        adapter.setCompare(isChecked);
        new Handler().postDelayed(() -> {
            adapter.notifyDataSetChanged();
        }, 500);
    }

    @Override
    public void setPresenter(CompareContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDescription(String description) {
        adapter.setDescription(description);
    }

    @Override
    public void showSwitchLabel(String label) {
        adapter.setVitalMomentLabel(label);
    }

    @Override
    public void addItem(SymptomItem item) {
        // addItem and removeItem change the adapter's list without notifying it. The presenter
        // calls refreshList after its last addItem, so the list redraws once for the whole batch.
        adapter.getItems().add(item);
    }

    @Override
    public void removeItem(SymptomItem item) {
        adapter.getItems().remove(item);
    }

    @Override
    public void clearSymptoms() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRepeatTest(String testId) {
        // The test id is kept as the button's tag and read back in onClick. Until this runs the
        // tag is null, and the intent then receives a null id.
        repeatTest.setTag(testId);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.compare_repeat_questions) {
            Intent intent = MyCoachActivity.makeIntent(getBaseActivity(), (String) v.getTag());
            startActivityForResult(intent, REQUEST_REPEAT_TEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the repeat-test request triggers a reload, so a cancelled test
        // leaves the current list in place.
        if (requestCode == REQUEST_REPEAT_TEST && resultCode == Activity.RESULT_OK) {
            presenter.loadSymptoms();
        }
    }
}
