/*
 * Shows a large article card with a header image, labels, an optional colored objective strip and
 * an optional HTML description. init inflates view_article and caches all of these views. Each
 * header setter also sets scale type and padding, so a reused cell switched between a URL, a
 * drawable and an icon gets the right framing each time. Visibility is driven by input: a null
 * objective label collapses the strip and a null description collapses the description.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class BigImageCellView extends LinearLayout {

    private TextView title;
    private TextView type;
    private TextView time;
    private ImageView header;
    private LinearLayout objectiveContainer;
    private TextView objective;
    private TextView description;
    private Context c;

    public BigImageCellView(Context context) {
        super(context);
        this.c = context;
        init();
    }

    public BigImageCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.c = context;
        init();
    }

    public BigImageCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.c = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BigImageCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.c = context;
        init();
    }


    /**
     * Needs a BaseActivity context; attaching to this lets findViewById reach the inflated
     * children.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_article, this);
        this.title = (TextView) this.findViewById(R.id.title_article_plan);
        this.type = (TextView) this.findViewById(R.id.type_article_plan);
        this.time = (TextView) this.findViewById(R.id.time_article_plan);
        this.header = (ImageView) this.findViewById(R.id.header_article_plan);
        this.objectiveContainer = (LinearLayout) this.findViewById(R.id.linear_objective_plan);
        this.objective = (TextView) this.findViewById(R.id.title_objective_plan);
        this.description = (TextView) this.findViewById(R.id.description_article_plan);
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
     * Delegates loading to the application's loadImageUrl; a photo is cropped to fill the header
     * with no padding.
     */
    public void setHeader(String headerUrl) {
        ((BaseActivity) getContext()).getBwomApplication().loadImageUrl(headerUrl, this.header, 0);
        this.header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.header.setPadding(0, 0, 0, 0);
    }

    /**
     * A drawable is fit whole inside the header with 50 px padding on each side.
     */
    public void setHeader(@DrawableRes int id) {
        this.header.setImageResource(id);
        this.header.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.header.setPadding(50, 50, 50, 50);
    }

    /**
     * An icon is centered without upscaling and gets 20 px padding above and below only.
     */
    public void setHeaderIcon(@DrawableRes int id) {
        this.header.setImageResource(id);
        this.header.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.header.setPadding(0, 20, 0, 20);
    }

    /**
     * A null label hides the strip; otherwise the strip is shown, filled with color, given the
     * objective text and tagged with the label so a click handler can read it back with getTag.
     */
    public void setObjective(String label, int color, String objective) {
        if (label == null) {
            this.hideObjective();
        } else {
            this.objectiveContainer.setVisibility(View.VISIBLE);
            this.objectiveContainer.setBackgroundColor(color);
            this.objective.setText(objective);
            this.objectiveContainer.setTag(label);
        }

    }

    /**
     * The text is parsed as HTML, so markup such as bold tags is rendered; null collapses the view
     * with GONE so it takes no space.
     */
    public void setDescription(String description) {
        if (description != null) {
            this.description.setText(Html.fromHtml(description));
            this.description.setVisibility(View.VISIBLE);
        } else {
            this.description.setVisibility(View.GONE);
        }
    }

    public void hideObjective() {
        this.objectiveContainer.setVisibility(View.GONE);
    }
}
