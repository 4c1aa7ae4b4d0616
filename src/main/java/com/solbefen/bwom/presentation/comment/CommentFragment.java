/*
 * Shows a comment form with cancel and publish buttons, a name label and a text field. configView
 * hands off to setUpView, which binds the four views through the $ lookup, makes cancel finish the
 * hosting activity and fills the name label from a string resource, so every field is set only
 * once configView has run.
 */
package com.solbefen.bwom.presentation.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;

public class CommentFragment<T extends BasePresenter> extends BaseFragment<T> {

    private TextView cancel;
    private TextView publish;
    private TextView name;
    private EditText comment;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static CommentFragment newInstance() {
        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void configView(View view) {
        this.setUpView();
    }

    private void setUpView() {
        cancel = $(R.id.comment_button_cancel);
        publish = $(R.id.comment_button_publish);
        name = $(R.id.comment_user_name);
        comment = $(R.id.comment_edittext);

        // Cancel finishes the whole hosting activity, not just this fragment.
        cancel.setOnClickListener(v -> this.getBaseActivity().finish());
        publish.setOnClickListener(v -> {

        });

        name.setText(this.getResources().getString(R.string.register_placeholder_name));
    }

    @Override
    public void configToolbar() {

    }

}
