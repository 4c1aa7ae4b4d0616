/*
 * RecyclerView adapter that shows a calendar's Notes as two kinds of rows: header rows with an
 * icon and title, and entry rows backed by a Tracking. getItemViewType maps each Notes type to a
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. For
 * entry rows, the Notes title is used as a key to look up the Tracking through NoteController, and
 * getTextFrom turns that Tracking into the summary line. The caller supplies the list with
 * setNotes and one shared click listener with setOnItemClickListener. Each entry row's container
 * is tagged with its tracking id so that listener can tell rows apart.
 */
package com.solbefen.bwom.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Notes;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.BaseHolder>{

    /**
     * Starts as an empty list; setNotes swaps the reference without notifying the RecyclerView, so
     * the caller has to trigger the refresh.
     */
    private List<Notes> notes = new ArrayList<>();
    private BaseActivity activity;
    /**
     * Read at bind time, so rows bound before it is set keep a null listener until they are
     * rebound.
     */
    private View.OnClickListener onItemClickListener;

    /**
     * These values are what getItemViewType returns for Notes types 0 and 1.
     */
    private final int HEADER = 0;
    private final int ITEM = 1;

    public CalendarListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case HEADER:
                return new HeadHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_calendar_title_note, parent, false));
            case ITEM:
                return new TitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_calendar_item_note, parent, false));
            // Reached for view type -1, which getItemViewType returns for any Notes type other
            // than 0 or 1.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        switch (getItemViewType(position)){
            case HEADER:
                HeadHolder headHolder = (HeadHolder)holder;
                headHolder.icon.setImageResource(notes.get(position).getIcon());
                headHolder.title.setText(notes.get(position).getTitle());
                break;
            case ITEM:
                TitleHolder titleHolder = (TitleHolder)holder;
                // The Notes title is passed as the tracking id to fetch the entry shown in this
                // row.
                Tracking trackingForId = NoteController.getTrackingForId(notes.get(position).getTitle());
                titleHolder.title.setText(getTextFrom(trackingForId));
                titleHolder.edit.setText(activity.getString(R.string.calendar_note_edit));
                // The shared listener reads this tag from the clicked view to identify the
                // tracking.
                titleHolder.container.setTag(trackingForId.getId());
                titleHolder.container.setOnClickListener(onItemClickListener);
                break;
        }
    }

    /**
     * A urine_leak entry yields "<total> <leaks label>" plus optional description and compress
     * parts; any other type yields its time as HH:mm plus the description. For example, total 3
     * with description "soft" gives "3 <leaks> / SOFT", with " / <compress yes>" appended when the
     * napkin value is "1".
     */
    private String getTextFrom(Tracking tracking){
        String listDescription = NoteController.getListDescriptionForTracking(activity, tracking)
                .toUpperCase();
        // An empty description adds no " / " separator, so a 09:05 entry without one renders just
        // "09:05".
        String description = listDescription.length() == 0 ? "" : " / " + listDescription;

        if(tracking.getType().equals("urine_leak")){
            String out = tracking.getTotal() + " " + activity.getString(R.string.note_leaks);
            // The compress label is added only when the sanitary napkin value equals "1" (yes).
            boolean compress = tracking.getSanitaryNapkin().equals("1");
            String compressText = (compress) ? " / " + activity.getString(R.string.note_compress_yes) : "";
            return out + description + compressText;
        }
        return BZUtils.dateToString(tracking.getDate(), "HH:mm") + description;
    }

    @Override
    public int getItemCount() {
        // Guards against setNotes having been given null.
        return (notes != null) ? notes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (notes.get(position).getType()){
            case 0:
                return HEADER;
            case 1:
                return ITEM;
            default:
                return -1;
        }
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static class HeadHolder extends BaseHolder{

        private ImageView icon;
        private TextView title;

        private HeadHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.calendar_note_head_image);
            title = (TextView) itemView.findViewById(R.id.calendar_note_head_title);
        }
    }

    static class TitleHolder extends BaseHolder{

        private TextView title;
        private TextView edit;
        private LinearLayout container;

        private TitleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.calendar_note_item_date);
            edit = (TextView) itemView.findViewById(R.id.calendar_note_item_edit);
            container = (LinearLayout) itemView.findViewById(R.id.calendar_list_cell_container);
        }
    }

    /**
     * Common holder type so that one adapter can return both row holders.
     */
    public static class BaseHolder extends RecyclerView.ViewHolder {
        BaseHolder(View itemView) {
            super(itemView);
        }
    }
}
