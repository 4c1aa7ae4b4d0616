/*
 * Shows a fixed "welcome completed" card: every constructor inflates its layout into this view,
 * and the class exposes no setters, so its content comes entirely from that layout. The context
 * must be a BaseActivity, or the cast in init throws.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class WelcomeCompletedCellView extends LinearLayout {
    private BaseActivity activity;

    public WelcomeCompletedCellView(Context context) {
        super(context);
        init();
    }


    public WelcomeCompletedCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelcomeCompletedCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WelcomeCompletedCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The BaseActivity is kept in a field; here it is only used to reach the layout inflater.
     */
    private void init() {
        activity = ((BaseActivity) getContext());
        activity.getLayoutInflater().inflate(R.layout.view_welcome_completed, this);
    }
}
