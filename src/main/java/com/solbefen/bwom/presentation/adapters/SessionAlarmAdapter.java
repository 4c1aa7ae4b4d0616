/*
 * Lists session alarms as rows showing a formatted date line, a silence switch and edit and delete
 * actions. The adapter does not handle taps itself. It tags each control with its alarm and
 * forwards events to listeners the caller sets beforehand. Those listeners then read the alarm
 * back from the view's tag. setAlarms only swaps the list reference, so the caller must trigger a
 * refresh itself.
 */
package com.solbefen.bwom.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.SessionAlarm;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.List;

public class SessionAlarmAdapter extends RecyclerView.Adapter<SessionAlarmAdapter.ViewHolder> {

    private BaseActivity activity;
    private List<SessionAlarm> alarms;
    private View.OnClickListener onItemClickListener;
    private CompoundButton.OnCheckedChangeListener onSilenceCheckedListener;

    public SessionAlarmAdapter(BaseActivity activity) {
        this.activity=activity;
    }

    public List<SessionAlarm> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<SessionAlarm> alarms) {
        this.alarms=alarms;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_session_alarm_cell, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SessionAlarm alarm=alarms.get(position);

        // Only the first row draws a divider above itself, so adjacent rows do not show doubled
        // lines.
        holder.topDivider.setVisibility(position==0 ? View.VISIBLE : View.GONE);

        String day=BZUtils.dateToString(alarm.getDate(),"d MMMM");
        String time=BZUtils.dateToString(alarm.getDate(),"H:mm");
        // A non-repeating alarm passes an empty string, so the format string's third slot shows
        // nothing.
        String repeat=alarm.isRepeat() ? activity.getString(R.string.programSession_repeat_title_selector) : "";

        // The string resource combines day, time and the repeat label, and the whole line is
        // upper-cased for display.
        holder.date.setText(activity.getString(R.string.programSession_list_title_cell, day,time,repeat).toUpperCase());
        // The listener is detached before setChecked. Otherwise, restoring a recycled switch to
        // this alarm's state would fire the shared listener as if the user had toggled it.
        holder.silence.setOnCheckedChangeListener(null);
        holder.silence.setChecked(alarm.isSilence());
        // The tag is set before the listener is reattached, so any callback reads the alarm for
        // this position.
        holder.silence.setTag(alarm);
        holder.silence.setOnCheckedChangeListener(onSilenceCheckedListener);

        holder.edit.setTag(alarm);
        // Edit and delete share one listener; it receives the clicked view, so it can tell them
        // apart by that view while reading the alarm from the tag.
        holder.edit.setOnClickListener(onItemClickListener);

        holder.delete.setTag(alarm);
        holder.delete.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return alarms==null ? 0 : alarms.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView topDivider;
        TextView date;
        TextView edit;
        TextView delete;
        Switch silence;

        public ViewHolder(View itemView) {
            super(itemView);
            topDivider=(ImageView)itemView.findViewById(R.id.session_alarm_top_divider);
            date=(TextView)itemView.findViewById(R.id.session_alarm_date);
            edit=(TextView)itemView.findViewById(R.id.session_alarm_edit);
            delete=(TextView)itemView.findViewById(R.id.session_alarm_delete);
            silence=(Switch)itemView.findViewById(R.id.session_alarm_silence);
        }
    }

    /**
     * Must be set before rows are bound, because binding copies the current listener into each
     * row; rows already bound keep the old one.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSilenceCheckedListener(CompoundButton.OnCheckedChangeListener onSilenceCheckedListener) {
        this.onSilenceCheckedListener = onSilenceCheckedListener;
    }
}
