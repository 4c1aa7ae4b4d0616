/*
 * Shows a promo-code alert with the code's description and, when one is present, its partner's
 * logo loaded from a URL through the application. Views are bound in onCreate, so the promocode
 * given to the constructor must be non-null before the dialog is first shown.
 */
package com.solbefen.bwom.presentation.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.Promocode;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class CustomDialogPromo extends Dialog implements android.view.View.OnClickListener {

    public BaseActivity activity;
    public Dialog dialog;
    private Promocode promocode;

    public CustomDialogPromo(BaseActivity activity, Promocode promode) {
        super(activity);
        this.activity = activity;
        this.promocode = promode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_promo);
        ImageView close = (ImageView) findViewById(R.id.btn_close);

        close.setOnClickListener(this);

        TextView description = (TextView) findViewById(R.id.description_alert);
        description.setText(promocode.getDescription());

        ImageView imageAlert = (ImageView) findViewById(R.id.image_alert);
        // Both the partner and its logo are checked, so a code without either leaves the image
        // view as the layout defines it.
        if (promocode.getPartner() != null) {
            if (promocode.getPartner().getLogo() != null ){
                activity.getBwomApplication().loadImageUrl(promocode.getPartner().getLogo(), imageAlert, 0);
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
           dismiss();
        }
        dismiss();
    }
}
