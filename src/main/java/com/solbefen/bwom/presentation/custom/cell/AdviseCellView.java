/*
 * Shows an advice card: init inflates the view_advise layout into this LinearLayout and caches the
 * title, type, time and header views. The setters write straight into those cached views, and they
 * can be called as soon as any constructor returns because every constructor runs init.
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

public class AdviseCellView extends LinearLayout {

    private TextView title;
    private TextView type;
    private TextView time;
    private ImageView header;

    public AdviseCellView(Context context) {
        super(context);
        init();
    }

    public AdviseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdviseCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdviseCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The context must be a BaseActivity or the cast throws; inflating with this as root attaches
     * the layout's views as children, so the lookups below find them.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_advise, this);
        this.title = (TextView) this.findViewById(R.id.title_advise_plan);
        this.type = (TextView) this.findViewById(R.id.type_advise_plan);
        this.time = (TextView) this.findViewById(R.id.time_advise_plan);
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
     * Sets a local drawable as the header image, replacing whatever it showed before.
     */
    public void setHeader(@DrawableRes int id) {
        this.header.setImageResource(id);
    }
}
