/*
 * Shows a welcome card whose title, body and button text come from a TimelineMessage, plus an icon
 * and an optional button image. setMessage only stores the message; update copies its texts into
 * the views. A caller must therefore call update after setting or changing the message. The host
 * context must be a BaseActivity, because the layout is inflated through it.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class WelcomeCellView extends LinearLayout {

    private TextView title;
    private ImageView image;
    private TextView description;
    private TextView button;
    private ImageView buttonImage;
    private TimelineMessage message;

    public WelcomeCellView(Context context) {
        super(context);
        init();
    }

    public WelcomeCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelcomeCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WelcomeCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor. The cast throws ClassCastException for a context that is not a
     * BaseActivity.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_welcome, this);
        image = (ImageView) findViewById(R.id.icon_welcome_plan);
        title = (TextView) findViewById(R.id.title_welcome_plan);
        description = (TextView) findViewById(R.id.description_welcome_plan);
        button = (TextView) findViewById(R.id.drawabletv_welcome_plan);
        buttonImage = (ImageView) findViewById(R.id.welcom_button_image);
    }

    public void setImage(@DrawableRes int image) {
        this.image.setImageResource(image);
    }

    public void showButtonImage() {
        buttonImage.setVisibility(View.VISIBLE);
    }

    public void hideButtonImage() {
        buttonImage.setVisibility(View.GONE);
    }


    /**
     * With no message set, the texts keep whatever they showed before. They are not cleared.
     */
    public void update() {
        if (message != null) {
            title.setText(message.getTitle());
            description.setText(message.getBody());
            button.setText(message.getCta());
        }
    }


    /**
     * Not shown until update is called.
     */
    public void setMessage(TimelineMessage message) {
        this.message = message;
    }
}
