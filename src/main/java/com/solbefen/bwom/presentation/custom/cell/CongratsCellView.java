/*
 * Shows a congratulation card with a title text and a header image taken from a drawable resource,
 * inflated from its layout by every constructor. The host context must be a BaseActivity, because
 * the layout is inflated through it.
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

public class CongratsCellView extends LinearLayout {

    private TextView title;
    private ImageView header;
    private TextView share;

    public CongratsCellView(Context context) {
        super(context);
        init();
    }


    public CongratsCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CongratsCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CongratsCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor. The cast throws ClassCastException unless the view is created
     * with a BaseActivity context.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_congratulations, this);
        title = (TextView) findViewById(R.id.description_congrats_plan);
        share = (TextView) findViewById(R.id.share_congrats_plan);
        header = (ImageView) findViewById(R.id.header_congrats_plan);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setHeader(String url) {
    }

    /**
     * Only a drawable resource id is applied here; the image is set directly from that resource.
     */
    public void setHeader(@DrawableRes int header) {
        this.header.setImageResource(header);
    }

}
