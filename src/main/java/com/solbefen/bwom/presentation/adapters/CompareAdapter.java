/*
 * RecyclerView adapter that shows one row per SymptomItem, with a percentage, a message, a face
 * icon and a bar sized to that percentage. A single compare flag decides, for every row, whether
 * the vital-moment statistics or the general ones are shown, and it also picks the title wording.
 * Only the first row shows a header holding the description and a switch that mirrors the flag.
 * The caller fills the list through getItems, sets the description, label, flag and switch
 * listener, and has to rebind for any change to show.
 */
package com.solbefen.bwom.presentation.adapters;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.domain.models.realm.SysptomStatic;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompareAdapter extends RecyclerView.Adapter<CompareAdapter.ViewHolder> {

    private List<SymptomItem> items;
    private BaseActivity activity;
    /**
     * true selects each item's vital-moment statistics, and false selects its general ones.
     */
    private boolean compare = true;
    private CompoundButton.OnCheckedChangeListener onCompareCheckedListener;
    private String description;
    private String vitalMomentLabel;

    public CompareAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public CompareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_compare_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CompareAdapter.ViewHolder holder, int position) {
        // Header views are bound on every row because recycled holders can move to position 0.
        holder.headerContainer.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        holder.headerDescription.setText(description);
        holder.compare.setText(activity.getString(R.string.comparation_selector, vitalMomentLabel));
        // Detaching the listener first keeps the programmatic setChecked during binding from
        // firing the caller's listener. It is reattached right after.
        holder.compare.setOnCheckedChangeListener(null);
        holder.compare.setChecked(compare);
        holder.compare.setOnCheckedChangeListener(onCompareCheckedListener);

        SymptomItem symptomItem = items.get(position);
        String title = (compare) ?
                activity.getString(R.string.comparation_symptom_title_mother, vitalMomentLabel, symptomItem.getTitle()) :
                activity.getString(R.string.comparation_symptom_title_woman, symptomItem.getTitle());
        holder.title.setText(title);

        // The same flag that sets the switch chooses which statistics block is read.
        SysptomStatic sysptomStatic = (compare) ? symptomItem.getVitalMoment() : symptomItem.getGeneral();
        // The percentage matches the item's answer: the yes share if the symptom is present, the
        // no share otherwise. A present symptom also gets the bad face.
        long  percent = (symptomItem.isPresence()) ? sysptomStatic.getYes() : sysptomStatic.getNo();
        holder.percent.setText(String.valueOf(percent) + "%");
        holder.description.setText(sysptomStatic.getMessage());
        int drawableResource = (symptomItem.isPresence()) ? R.drawable.comparison_bad : R.drawable.comparison_good;
        holder.face.setImageResource(drawableResource);

        // Fresh params are built each bind so the width from an earlier position does not carry
        // over on a recycled holder.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.width = calculatePercentWidth((int)percent);
        holder.progress_item.setLayoutParams(params);
    }

    /**
     * Converts a percentage into pixels of the display width. On a 1080 px wide display, 25 gives
     * 270, and 33 gives 356.4, which is truncated to 356.
     */
    public int calculatePercentWidth(int percent) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int deviceWidth = size.x;
        // Dividing by 100f keeps the fraction from collapsing to 0 under integer division.
        return (int)(deviceWidth * Float.valueOf(percent/100f));
    }

    @Override
    public int getItemCount() {
        // items stays null until getItems is first called.
        return (items != null) ? items.size() : 0;
    }

    public void setCompare(boolean compare) {
        this.compare = compare;
    }

    public void setOnCompareCheckedListener(CompoundButton.OnCheckedChangeListener onCompareCheckedListener) {
        this.onCompareCheckedListener = onCompareCheckedListener;
    }

    public List<SymptomItem> getItems() {
        // Lazily creates the list and returns the live instance, so whatever callers add is
        // exactly what the adapter binds. They still need to notify the adapter after changing it.
        return (items != null) ? items : (items = new ArrayList<>());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVitalMomentLabel(String vitalMomentLabel) {
        this.vitalMomentLabel = vitalMomentLabel;
    }

    /**
     * Caches the row's views once per inflation so binding avoids repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title, percent, description;
        private LinearLayout progress_item, headerContainer;
        private Switch compare;
        private TextView headerDescription;
        private ImageView face;
        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.compare_title_item);
            percent = (TextView) itemView.findViewById(R.id.compare_percent_item);
            description = (TextView) itemView.findViewById(R.id.compare_description_item);
            progress_item = (LinearLayout) itemView.findViewById(R.id.compare_progress_percent_item);
            headerContainer = (LinearLayout) itemView.findViewById(R.id.compare_header_container);
            compare = (Switch) itemView.findViewById(R.id.compare_head_switchsw);
            headerDescription = (TextView) itemView.findViewById(R.id.compare_head_descriptiontv);
            face = (ImageView) itemView.findViewById(R.id.compare_image_item);
        }
    }
}
