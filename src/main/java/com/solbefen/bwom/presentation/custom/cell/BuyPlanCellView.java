/*
 * Shows a purchase prompt: setMessage stores a TimelineMessage, and update copies its title, body
 * and call-to-action into the title, description and button. The overridden setTag and
 * setOnClickListener keep copies of their arguments, which update passes on to the button. Callers
 * therefore set the message, tag and listener first and call update last.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class BuyPlanCellView extends LinearLayout {

    private TextView title;
    private TextView description;
    private Button button;
    private TimelineMessage message;
    private Object tag;
    private View.OnClickListener onClickListener;

    public BuyPlanCellView(Context context) {
        super(context);
        init();
    }

    public BuyPlanCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuyPlanCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BuyPlanCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_buy_plan, this);
        this.title = (TextView) this.findViewById(R.id.title_buyplan);
        this.description = (TextView) this.findViewById(R.id.description_buyplan);
        this.button = (Button) this.findViewById(R.id.button_buyplan);

    }

    /**
     * Does nothing while no message is set; values set after update reach the button only on the
     * next update.
     */
    public void update() {
        if (this.message != null) {
            this.title.setText(this.message.getTitle());
            this.description.setText(this.message.getBody());
            this.button.setText(this.message.getCta());
            // The button receives the cell's tag and listener, so one shared listener can tell
            // from the clicked button which item it belongs to.
            this.button.setTag(this.tag);
            this.button.setOnClickListener(this.onClickListener);
        }
    }

    public void setMessage(TimelineMessage message) {
        this.message = message;
    }

    /**
     * The listener is also kept on the cell itself through super, so a tap on the cell and a tap
     * on the button go to the same listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.onClickListener = l;
    }

    /**
     * Still applies the tag to the cell through super, while keeping a copy for update to put on
     * the button.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        this.tag = tag;
    }
}
