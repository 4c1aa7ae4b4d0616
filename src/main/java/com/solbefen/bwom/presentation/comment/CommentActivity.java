/*
 * Hosts the comment screen: the activity only provides an intent factory and, in configView, loads
 * a new CommentFragment without setting a presenter on it.
 */
package com.solbefen.bwom.presentation.comment;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class CommentActivity extends BaseActivity {

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, CommentActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        CommentFragment fragment = CommentFragment.newInstance();
        this.loadFragment(fragment);
    }

}
