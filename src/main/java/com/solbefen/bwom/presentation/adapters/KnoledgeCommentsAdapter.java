/*
 * Binds a list of knowledge comments to a RecyclerView. Each comment gets one inflated row showing
 * a combined heading line and the message text.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.KnowledgeCommentItem;

import java.util.List;

public class KnoledgeCommentsAdapter extends RecyclerView.Adapter<KnoledgeCommentsAdapter.ViewHolder>{

    private Context context;
    private List<KnowledgeCommentItem> comments;
    private LinearLayout progress_item;


    /**
     * Keeps the caller's list itself, so changes to it appear once the caller notifies the
     * adapter.
     */
    public KnoledgeCommentsAdapter(Context context, List<KnowledgeCommentItem> comments){
        super();
        this.context = context;
        this.comments = comments;
    }



    @Override
    public KnoledgeCommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_knowlede_item, parent, false);

        return new ViewHolder(view);

    }

    /**
     * The heading is a leading space, then name, date and hour joined by " · ". For example, name
     * N, data D and hour H give " N · D · H". A null part appears as the text null.
     */
    @Override
    public void onBindViewHolder(KnoledgeCommentsAdapter.ViewHolder holder, int position) {


        String nameAndDate = comments.get(position).getName();
        String data= comments.get(position).getData();
        String hour= comments.get(position).getHour();

        holder.title.setText(" "+nameAndDate+" · "+data+" · "+hour);
        holder.description.setText(comments.get(position).getMessage());

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Static, so it holds no reference to the adapter. The two text views are looked up once per
     * inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.knowledge_item_title);
            description = (TextView)itemView.findViewById(R.id.knowledge_item_description);
        }
    }
}
