/*
 * RecyclerView adapter that shows one button per note type. Each button shows the type's name and
 * its icon, if it has one. Clicks on every row go to the single listener passed to
 * setOnItemClickListener. That listener learns which type was tapped from the container's tag,
 * which onBindViewHolder sets on each bind.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.NoteType;

import java.util.List;

/**
 * Note-type buttons: icon and name; the row's tag is the Integer note-type id.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<NoteType> types;
    private View.OnClickListener onItemClickListener;

    public NoteAdapter(Context context, List<NoteType> types) {
        this.context = context;
        this.types = types;
    }

    /**
     * Only rows bound after this call get the listener, so set it before the list is shown or call
     * notifyDataSetChanged.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_note_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoteType type = types.get(position);
        holder.name.setText(type.getName());
        // An icon of 0 means the type has no drawable; the drawable is cleared because holders are
        // reused, and a recycled row would otherwise keep another type's icon.
        if (type.getIcon() != 0) {
            holder.icon.setImageResource(type.getIcon());
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.container.setTag(type.getId());
        // The same listener object serves every row; the tag set above is the only thing that
        // tells the rows apart.
        holder.container.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return types != null ? types.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView icon;
        TextView name;

        ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.note_type_container);
            icon = view.findViewById(R.id.note_type_icon);
            name = view.findViewById(R.id.note_type_name);
        }
    }
}
