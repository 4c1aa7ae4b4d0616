/*
 * Shows a completed-advice card. init inflates view_advise_completed into this LinearLayout and
 * caches its title, type, time, completed and header views. The setters write into those cached
 * views, and every constructor runs init, so they are ready once construction ends.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class AdviseCompletedCellView extends LinearLayout {

    private TextView title;
    private TextView type;
    private TextView time;
    private TextView completed;
    private ImageView header;

    public AdviseCompletedCellView(Context context) {
        super(context);
        init();
    }

    public AdviseCompletedCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdviseCompletedCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdviseCompletedCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Requires a BaseActivity context for the layout inflater cast; attaching to this makes the
     * inflated views direct descendants searchable by findViewById.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_advise_completed, this);
        // These ids carry the article_plan suffix and must exist in view_advise_completed,
        // otherwise the lookup returns null and the matching setter throws.
        this.title = (TextView) this.findViewById(R.id.title_article_plan);
        this.type = (TextView) this.findViewById(R.id.type_article_plan);
        this.time = (TextView) this.findViewById(R.id.time_article_plan);
        this.completed= (TextView) this.findViewById(R.id.completed_article_plan);
        this.header = (ImageView) this.findViewById(R.id.header_article_plan);

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setType(String type) {
        this.type.setText(type);
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setHeader(String url) {
    }
    /**
     * Sets a local drawable as the header image.
     */
    public void setHeader(@DrawableRes int id) {
        this.header.setImageResource(id);
    }
}
