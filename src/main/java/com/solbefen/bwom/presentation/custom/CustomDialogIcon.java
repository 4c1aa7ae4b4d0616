/*
 * Builds a title-less dialog with a transparent window background that shows a rounded icon, a
 * message and a vertical stack of text options. Every constructor calls init, which inflates the
 * layout and binds the views, so setMessage, setIcon and addOption work as soon as the dialog
 * exists, before show. Each option carries its integer id as a view tag. A click reports that id
 * to the single registered OnOptionSelectedListener, and the dialog itself stays open.
 */
package com.solbefen.bwom.presentation.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solbefen.bwom.R;

public class CustomDialogIcon extends Dialog {

    private RoundedImageView          icon;
    private TextView                  message;
    private LinearLayout              optionsContainer;
    private OnOptionSelectedListener  onOptionSelectedListener;

    /**
     * Receives the optionId that was passed to addOption for the option the user tapped.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int optionId);
    }

    public CustomDialogIcon(@NonNull Context context) {
        super(context);

        init();
    }

    public CustomDialogIcon(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        init();
    }

    protected CustomDialogIcon(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init();
    }

    /**
     * requestWindowFeature must come before setContentView, because Android throws if a window
     * feature is requested after content is added.
     */
    private void init() {
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Borderless
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.custom_dialog_icon);

        // Views are bound once here and reused by every setter and by addOption.
        icon             = (RoundedImageView)findViewById(R.id.custom_dialog_icon_image);
        message          = (TextView)findViewById(R.id.custom_dialog_icon_message);
        optionsContainer = (LinearLayout)findViewById(R.id.custom_dialog_icon_options_container);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    /**
     * Options are appended in call order, each as wide as the container and as tall as its text.
     * Duplicate ids are accepted and report the same value.
     */
    public void addOption(int optionId, String option, boolean hightlight) {
        optionsContainer.addView(createOption(optionId, option, hightlight), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                           LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(@DrawableRes int resourceID) {
        this.icon.setImageResource(resourceID);
    }

    private TextView createOption(int optionId, String option, boolean highlight) {
        TextView view = new TextView(getContext());
        view.setText(option);
        view.setTag(optionId);
        // A highlighted option shows white text on blue. A plain one shows blue text on a
        // transparent background.
        if (highlight) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bw_blue));
            view.setTextColor(Color.WHITE);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.bw_blue));
        }
        // getDimensionPixelSize already converts the dimension to pixels, so the size is set with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_16));
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_15);
        view.setPadding(padding, padding, padding, padding);

        view.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

        // The listener is looked up at click time, so it may be set after the options are added.
        // The id is unboxed from the Integer stored by setTag.
        view.setOnClickListener(v -> {
            if (this.onOptionSelectedListener != null) {
                this.onOptionSelectedListener.onOptionSelected((int)v.getTag());
            }
        });

        return view;
    }

    /**
     * Replaces any earlier listener; passing null makes option clicks do nothing.
     */
    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

}
