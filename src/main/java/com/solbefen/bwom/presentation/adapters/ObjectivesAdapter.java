/*
 * Lists objectives in a RecyclerView, handing each Objective to an ObjectiveCellView that draws
 * it. The list comes from setObjectives or from filling the list returned by getObjectives, and
 * the click listener stored here is passed to each cell on bind, so it should be set before the
 * list is shown.
 */
package com.solbefen.bwom.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.custom.cell.ObjectiveCellView;

import java.util.ArrayList;
import java.util.List;

public class ObjectivesAdapter extends RecyclerView.Adapter<ObjectivesAdapter.ViewHolder> {
    private BaseActivity activity;
    private List<Objective> objectives;
    private View.OnClickListener onItemClickListener;

    public ObjectivesAdapter(BaseActivity activity) {
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.adapter_objective_cell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Objective objective = objectives.get(position);
        // Only the first row shows the section header; every other position sets it to GONE so a
        // recycled first-row holder loses it.
        viewHolder.header.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.objectiveView.setObjective(objective);
        viewHolder.objectiveView.setOnItemClickListener(onItemClickListener);
        // update is called after both the objective and the listener are set on the cell.
        viewHolder.objectiveView.update();
    }

    @Override
    public int getItemCount() {
        if (objectives != null)
            return objectives.size();
        return 0;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setObjectives(List<Objective> objectives) {
        this.objectives = objectives;
    }

    /**
     * Lazily creates and keeps an empty list so callers can fill it in place; while the field is
     * null, getItemCount reports zero rows.
     */
    public List<Objective> getObjectives() {
        if (objectives == null)
            objectives = new ArrayList<>();
        return objectives;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout header;
        ObjectiveCellView objectiveView;

        public ViewHolder(View itemView) {
            super(itemView);
            header = (LinearLayout) itemView.findViewById(R.id.objective_cell_header);
            objectiveView = (ObjectiveCellView) itemView.findViewById(R.id.cell_objective_view);
        }
    }
}
