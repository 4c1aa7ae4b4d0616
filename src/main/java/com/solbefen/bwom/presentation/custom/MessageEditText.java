/*
 * Builds a vertical form field in code: a header label, a single-line AppCompatEditText, and a
 * message line below that shows gray info text or red error text. setInfoText stores the info text
 * so hideErrorMessage can restore it after showErrorMessage has replaced it, and both error
 * methods also tint the field's background. setDrawableIcon adds a right-hand icon whose taps go
 * to the callback set by setOnDrawableTapped. That callback is read on each touch, so the two
 * calls may come in either order.
 */
package com.solbefen.bwom.presentation.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;

/**
 * Edit text with a header above and an info/error message below
 */
public class MessageEditText extends LinearLayout {
    private TextView header;
    private TextView message;
    public AppCompatEditText editText;


    public MessageEditText(Context context) {
        super(context);
        initView();
    }

    public MessageEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessageEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    /**
     * Puts the icon in the right compound drawable slot and replaces any earlier touch listener on
     * the field, so calling this twice leaves one listener.
     */
    public void setDrawableIcon(int resourceId) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0);
        MessageEditText messageEditText = this;
        this.editText.setOnTouchListener((v, event) -> {
            // A tap counts only on finger lift inside the icon's band at the right edge: with a
            // field 300 px wide and an icon 48 px wide, an ACTION_UP at x 252 or more fires, and
            // nothing fires while no callback is set.
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (messageEditText.editText.getWidth() - messageEditText.editText.getCompoundDrawables()[OnDrawableTapped.DRAWABLE_RIGHT].getBounds().width()) && onDrawableTapped != null) {
                onDrawableTapped.onDrawableTapped();
                // Consuming the event keeps an icon tap from also moving the cursor; other touches
                // return false and reach normal editing.
                return true;
            }
            return false;
        });
    }

    private OnDrawableTapped onDrawableTapped;

    /**
     * The constants follow the index order of getCompoundDrawables: left, top, right, bottom.
     */
    public interface OnDrawableTapped {
        int DRAWABLE_LEFT = 0;
        int DRAWABLE_TOP = 1;
        int DRAWABLE_RIGHT = 2;
        int DRAWABLE_BOTTOM = 3;

        void onDrawableTapped();
    }


    private void initView() {
        this.setOrientation(VERTICAL);

        this.header = new TextView(getContext());
        this.editText = new AppCompatEditText(getContext());
        this.message = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // getDimensionPixelSize already returns pixels, so the size is applied as raw px instead
        // of being scaled again as sp.
        this.header.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_14));
        this.header.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_5), 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_10));
        this.header.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        this.editText.setMaxLines(1);
        this.editText.setSingleLine();
        this.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_12));
        this.message.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_5), 0, getResources().getDimensionPixelSize(R.dimen.padding_5), 0);

        // INVISIBLE rather than GONE keeps the line's height reserved, so showing a message later
        // does not shift the views around it.
        this.message.setVisibility(INVISIBLE);

        this.addView(this.header, params);
        this.addView(this.editText, params);
        this.addView(this.message, params);
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setHeaderText(String headerText) {
        this.header.setText(headerText);
    }

    /**
     * Stays null until setInfoText runs, and while null hideErrorMessage hides the message line.
     */
    private String messageInfoText;

    public void setInfoText(String infoText) {
        this.messageInfoText = infoText;
        this.message.setVisibility(VISIBLE);
        this.message.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        this.message.setText(infoText);

    }

    public void showErrorMessage(String messageText) {
        this.message.setText(messageText);
        this.message.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        this.message.setVisibility(VISIBLE);
        // mutate gives this field its own drawable state, so the red filter does not tint other
        // views sharing the background resource.
        Drawable mDrawable = this.editText.getBackground().mutate();
        mDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
    }

    public void hideErrorMessage() {
        this.message.setText(this.messageInfoText);
        this.message.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        // Puts the gray info text back; with no info text the line returns to INVISIBLE.
        this.message.setVisibility(this.messageInfoText != null ? VISIBLE : INVISIBLE);
        Drawable mDrawable = this.editText.getBackground().mutate();
        mDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    public int getInputType() {
        return this.editText.getInputType();
    }

    public void setInputType(int inputType) {
        this.editText.setInputType(inputType);
        // Moves the cursor to the end of the text, which keeps it there when, for example, a
        // password field is toggled to visible.
        this.editText.setSelection(this.editText.length());
        // Applied after the input type because switching to a password type can change the
        // typeface; the font is loaded from assets on every call.
        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "fonts/Lato-Regular.ttf");
        this.editText.setTypeface(font);
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        this.editText.setLongClickable(longClickable);
    }

    public void setMaxLength(int maxLength) {
        // Replaces all existing input filters with this single length limit.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnDrawableTapped(OnDrawableTapped onDrawableTapped) {
        this.onDrawableTapped = onDrawableTapped;
    }
}
