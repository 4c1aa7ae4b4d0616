/*
 * Shows a completed-article card. init inflates view_article_completed into this LinearLayout and
 * caches the title, type, time, completed and header views. Text setters write into those views,
 * while the header can come from a local drawable or from a fixed remote image that Glide loads,
 * and whichever call runs last decides the image.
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

import com.bumptech.glide.Glide;
import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ArticleCompletedCellView extends LinearLayout {

    private TextView title;
    private TextView type;
    private TextView time;
    private TextView completed;
    private ImageView header;

    public ArticleCompletedCellView(Context context) {
        super(context);
        init();
    }

    public ArticleCompletedCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArticleCompletedCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ArticleCompletedCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Needs a BaseActivity context for the inflater cast; every constructor calls this before any
     * setter can be used.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_article_completed, this);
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

    /**
     * Loads one fixed remote image, not a caller-supplied one; Glide fetches it asynchronously and
     * ties the request to this view's context.
     */
    public void setHeaderUrL() {
        Glide.with(getContext())
                .load("https://media.example/uploads/2015/12/Hypopressive-Exercise.jpg")
                .into(this.header);

    }
    /**
     * A drawable set here shows at once, but a Glide load still in flight may replace it when it
     * completes.
     */
    public void setHeader(@DrawableRes int id) {
        this.header.setImageResource(id);
    }
}
