/*
 * Renders one detail item as the view half of the item detail contract. After the layout is
 * inflated, configView binds the widgets and then asks the presenter to load the stored id. The
 * presenter calls back into the show methods to fill the header image, goal label, texts, HTML
 * body and share button. The body is rendered in a WebView wrapped in a styled HTML page. The
 * share button carries its URL as a view tag that the click handler sends as plain text.
 */
package com.solbefen.bwom.presentation.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;

import java.util.Date;

public class KnowledgeFragment extends BaseFragment<ItemDetailContract.Presenter> implements ItemDetailContract.View,
        View.OnClickListener {


    public KnowledgeFragment() {
        // Required empty public constructor;
    }

    private ImageView headImage;

    private TextView titleheadcolor;

    private TextView type;

    private TextView title;

    private TextView readTime;

    private TextView counterComment;

    private TextView date;

    private TextView titleComments;

    private WebView webView;

    private TextView share;

    private long currentId;


    public static KnowledgeFragment newInstance(long id) {
        Bundle args = new Bundle();
        KnowledgeFragment fragment = new KnowledgeFragment();
        // The id is kept on the instance and the arguments bundle is left empty; configView reads
        // the field.
        fragment.currentId = id;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void configView(View view) {
        // Widgets must be bound before loading, because the presenter can call the show methods
        // synchronously and those methods use these fields.
        setUpView();

        presenter.loadItemInfo(currentId);
    }

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }

    private void setUpView() {
        headImage = $(R.id.knowledge_image_head);
        titleheadcolor = $(R.id.color_title_header);
        type = $(R.id.knowledge_title_head);
        title = $(R.id.knowledge_title);
        readTime = $(R.id.knowledge_read_time);
        counterComment = $(R.id.knowledge_counter_comments);
        date = $(R.id.knowledge_date);
        titleComments = $(R.id.knoledge_title_comments);
        webView = $(R.id.knoledge_webView);
        share = $(R.id.knowledge_share);
        // A transparent background lets the layout show through the page; the file access options
        // are turned off and JavaScript is enabled.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        $(R.id.knowledge_share).setOnClickListener(this);
    }

    @Override
    public void configToolbar() {
        AppCompatImageButton leftButton = $(com.solbefen.womalaandroid.R.id.navitation_left_item);
        leftButton.setImageResource(R.drawable.back_white);
        // Mirrors the activity's back handling, so the caller always receives RESULT_OK.
        leftButton.setOnClickListener((view) -> {
            getBaseActivity().setResult(Activity.RESULT_OK);
            getBaseActivity().finish();
        });
    }

    @Override
    public void setPresenter(ItemDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImage(String path) {
        getBaseActivity().getBwomApplication().loadImageUrl(path, headImage, 0);
        // Remote images fill the header and are cropped to it.
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void showImage(@DrawableRes int drawableImage) {
        headImage.setImageResource(drawableImage);
        headImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Bundled drawables are fitted whole inside a 125-pixel inset on every side instead of
        // being cropped.
        headImage.setPadding(125, 125, 125, 125);

    }

    @Override
    public void showObjective(String title, @ColorRes int color) {
        // A null goal title hides the label entirely; otherwise the colour value is applied
        // directly as its background.
        if (title != null) {
            titleheadcolor.setText(title);
            titleheadcolor.setBackgroundColor(color);
            titleheadcolor.setVisibility(View.VISIBLE);
        } else {
            titleheadcolor.setVisibility(View.GONE);
        }
    }

    @Override
    public void showType(String type) {
        this.type.setText(type);
    }

    @Override
    public void showTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showTime(String time) {
        this.readTime.setText(time);
    }

    @Override
    public void showDate(Date date) {
        // The pattern gives a two-digit day, the full month name and a four-digit year.
        this.date.setText(BZUtils.dateToString(date, "dd MMMM, yyyy"));
    }

    @Override
    public void showComments(int comments) {
        this.counterComment.setText(comments + "");
    }

    @Override
    public void showContent(String content) {
        if (content != null) {
            // The asset base URL lets the relative font path resolve to a font bundled in the app
            // assets. The style sets the body font, grey text and 14px size, and caps iframes at
            // the page width. Null content leaves the WebView unchanged.
            this.webView.loadDataWithBaseURL("file:///android_asset/",
                    "<html><head>" +
                            "<style type=\"text/css\">" +
                            "@font-face {" +
                            "font-family: MyFont;" +
                            "src: url(\"fonts/Lato-Regular.ttf\")" +
                            "}" +
                            "body {" +
                            "font-family: MyFont;" +
                            "color: #4A4A4A;" +
                            "font-size: 14px;" +
                            "}" +
                            "iframe { max-width: 100%; width: auto; height: auto; }" +
                            "</style></head><body>" + content + "</body></html>", "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showShare(String shareUrl) {
        // The URL is kept in the tag for onClick; the button only becomes visible once a share URL
        // has been delivered.
        share.setTag(shareUrl);
        share.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSteps(String steps) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.knowledge_share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Sends the tagged URL as plain text through the system send action.
            share.putExtra(Intent.EXTRA_TEXT, (String) view.getTag());
            share.setType("text/plain");
            startActivity(share);
        }
    }
}
