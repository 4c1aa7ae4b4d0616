/*
 * Loads a legal page into the screen's WebView and titles the toolbar after the kind of page. A
 * URL extra takes priority over a type, and the back arrow only finishes the activity.
 */
package com.solbefen.bwom.presentation.privacy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.enums.PrivacyType;
import com.solbefen.bwom.presentation.base.BaseActivity;

/**
 * Legal texts in a WebView: either the page of a PrivacyType ("type_key") or a given URL
 * ("url_key").
 */
public class PrivacyActivity extends BaseActivity {

    public static final String TYPE_KEY = "type_key";
    public static final String URL_KEY = "url_key";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void configView() {
        $(R.id.navitation_left_item).setOnClickListener(v -> finish());
        TextView title = $(R.id.toolbar_title);
        WebView webView = $(R.id.privacy_webView);
        // A plain WebViewClient makes links open inside this WebView rather than in a separate
        // browser app.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(URL_KEY);
        PrivacyType type = (PrivacyType) getIntent().getSerializableExtra(TYPE_KEY);
        // The type is read only when no URL came in, so a URL keeps the layout's own title. The
        // privacy and cookies policies share one title and one address.
        if (url == null && type != null) {
            switch (type) {
                case USE_CONDITIONS:
                    title.setText(R.string.register_accept_terms_conditions);
                    url = getString(R.string.register_terms_conditions_url);
                    break;
                case PRIVACY_POLICY:
                case COOKIES_POLICY:
                    title.setText(R.string.register_accept_terms_privacy);
                    url = getString(R.string.register_cookies_url);
                    break;
                case BUY_CONDITIONS:
                    title.setText(R.string.privacy_buy_conditions);
                    url = getString(R.string.privacy_buy_conditions_url);
                    break;
            }
        }
        // With neither extra, or with a type the switch does not list, url stays null and the
        // WebView is hidden instead of loading anything.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
        }
    }
}
