/*
 * Shows a coach question from a TimelineMessage: init inflates view_coach_question and caches a
 * title and a response label. setMessage only stores the message, and update writes its body into
 * the title and its call-to-action into the response, so update must follow setMessage.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class CoachQuestionCellView extends LinearLayout {

    private TextView title;
    private TextView response;
    private TimelineMessage message;

    public CoachQuestionCellView(Context context) {
        super(context);
        init();
    }

    public CoachQuestionCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoachQuestionCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CoachQuestionCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Needs a BaseActivity context for the inflater cast; every constructor runs this before use.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_coach_question, this);
        this.title = (TextView) this.findViewById(R.id.coach_question_title);
        this.response = (TextView) this.findViewById(R.id.coach_question_response);
    }

    public void setMessage(TimelineMessage message) {
        this.message = message;
    }

    /**
     * With no message set, both labels keep their current text.
     */
    public void update() {
        if (this.message != null) {
            // The body is shown as the question and the call-to-action text as the response.
            this.title.setText(this.message.getBody());
            this.response.setText(this.message.getCta());
        }

    }
}
