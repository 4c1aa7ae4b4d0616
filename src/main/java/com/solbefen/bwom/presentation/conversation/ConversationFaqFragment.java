/*
 * Shows the conversation FAQ screen under a toolbar whose back icon is tinted medium green and
 * finishes the hosting activity when tapped. configView only looks up the start button and keeps
 * it in a field, and configToolbar installs the included toolbar as the activity's support action
 * bar.
 */
package com.solbefen.bwom.presentation.conversation;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;

public class ConversationFaqFragment <T extends BasePresenter> extends BaseFragment<T> {

    private Button start;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static ConversationFaqFragment newInstance() {
        Bundle args = new Bundle();
        ConversationFaqFragment fragment = new ConversationFaqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_conversationfaq;
    }

    @Override
    protected void configView(View view) {
        setUpView();
    }

    private void setUpView() {

        this.start = $(R.id.conversation_faq_button);
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.included_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        AppCompatImageButton navigationLeftIcon = $(R.id.navitation_left_item);
        // MULTIPLY tinting keeps the icon's shape and transparency while colouring its opaque
        // pixels with the green from resources.
        navigationLeftIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), PorterDuff.Mode.MULTIPLY);

        navigationLeftIcon.setOnClickListener(v -> {
            ConversationFaqFragment.this.getActivity().finish();
        });
    }
}
