/*
 * Hosts the conversation FAQ screen: the activity only provides an intent factory and, in
 * configView, loads a new ConversationFaqFragment without setting a presenter on it.
 */
package com.solbefen.bwom.presentation.conversation;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class ConversationFaqActivity  extends BaseActivity {

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, ConversationFaqActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        ConversationFaqFragment fragment = ConversationFaqFragment.newInstance();
        this.loadFragment(fragment);
    }
}
