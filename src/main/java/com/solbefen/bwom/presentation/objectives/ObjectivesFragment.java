/*
 * Shows the objectives in a vertical RecyclerView and forwards user actions to the presenter.
 * configView builds the list and adapter, and the presenter later pushes data through
 * showObjectives, which swaps the adapter's list and redraws it. A card tap goes to the presenter,
 * which calls back openObjectiveDetail to start the purchase screen for that id. The toolbar's
 * left item closes the activity, and showTest replaces this screen with the coach screen.
 */
package com.solbefen.bwom.presentation.objectives;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.adapters.ObjectivesAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;

import java.util.List;

public class ObjectivesFragment extends BaseFragment<ObjectivesContract.Presenter> implements ObjectivesContract.View, View.OnClickListener {

    /**
     * Created in configView; showObjectives relies on it, so configView must run before the
     * presenter delivers data.
     */
    private ObjectivesAdapter adapter;

    public static ObjectivesFragment newInstance(){
        ObjectivesFragment instanceFrag = new ObjectivesFragment();
        instanceFrag.setArguments(new Bundle());
        return instanceFrag;
    }

    /**
     * @return the layout to show as the view of the fragment
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_objectives;
    }

    @Override
    protected void configView(android.view.View container) {
        RecyclerView objectivesList = (RecyclerView)$(R.id.objectives_list);

        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        objectivesList.setLayoutManager(manager);
        adapter = new ObjectivesAdapter(getBaseActivity());
        adapter.setOnItemClickListener(this);
        objectivesList.setAdapter(adapter);
    }

    @Override
    public void configToolbar() {
        $(com.solbefen.womalaandroid.R.id.navitation_left_item).setOnClickListener(this);
    }

    @Override
    public void setPresenter(ObjectivesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(android.view.View view) {
        int id = view.getId();
        // The card's tag is expected to hold its Objective; the cast fails on any other tag.
        if (id == R.id.cell_objective_card) {
            Objective objective = (Objective)view.getTag();
            presenter.loadObjectiveDetail(objective.getId());
        } else if (id == com.solbefen.womalaandroid.R.id.navitation_left_item) {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showObjectives(List<Objective> objectives) {
        adapter.setObjectives(objectives);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openObjectiveDetail(String objectiveId) {
        startActivity(ObjectivePurchaseActivity.makeIntent(getBaseActivity(), objectiveId));
    }

    @Override
    public void showTest(String text) {
        startActivity(MyCoachActivity.makeIntent(getBaseActivity(), text));
        // Finishing removes the objectives screen from the back stack, so going back from the
        // coach screen does not return here.
        getBaseActivity().finish();
    }
}
