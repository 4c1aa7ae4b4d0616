/*
 * Shows a non-cancellable progress spinner that can turn into a message panel instead of closing.
 * show inflates the custom layout and binds the views, so dismissWithResult and dismissWithMessage
 * must only be called after show. On failure, when an error message is stored, the dialog swaps
 * the spinner for that message and becomes cancellable. Otherwise it simply closes.
 */
package com.solbefen.bwom.presentation.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbefen.bwom.R;

public class CustomProgressDialog extends ProgressDialog {

    private ProgressBar   progressBar;

    private TextView      dialogMessage;
    private TextView      dialogIcon;

    private String        errorMessage;

    private LinearLayout dialogContent;

    public CustomProgressDialog(Context context,  String errorMessage) {
        super(context, R.style.CustomProgressDialog);
        this.errorMessage = errorMessage;
        // Back presses and outside taps are ignored while loading; dismissWithResult turns both
        // back on when it shows the error.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

    }

    @Override
    public void show() {
        super.show();

        // Layout to be used for the progress dialog
        setContentView(R.layout.view_progress_dialog);

        this.dialogContent = (LinearLayout)this.findViewById(R.id.errorDialogContent);
        this.progressBar =   (ProgressBar)this.findViewById(R.id.progressBar);

        this.dialogMessage = (TextView)this.findViewById(R.id.dialogMessage);
        this.dialogIcon    = (TextView)this.findViewById(R.id.dialogIcon);
    }

    public void dismissWithResult(boolean success) {
        if (!success && this.errorMessage != null) {
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);

            this.dialogMessage.setText(this.errorMessage);
            this.dialogIcon.setBackgroundColor(Color.TRANSPARENT);

            this.dialogContent.setVisibility(View.VISIBLE);

            this.progressBar.setVisibility(View.GONE);
        } else {
            dismiss();
        }
    }

    /**
     * Unlike the failure path of dismissWithResult, this keeps the dialog non-cancellable and
     * clears the icon's text.
     */
    public void dismissWithMessage(String message) {
        this.dialogMessage.setText(message);
        this.dialogIcon.setText("");

        this.dialogContent.setVisibility(View.VISIBLE);

        this.progressBar.setVisibility(View.GONE);
    }
}
