/*
 * Hosts the item detail screen. The intent carries the home item's id, and configView wraps that
 * id in a fragment, wires a new presenter to the fragment with this activity as its host, and
 * loads it.
 */
package com.solbefen.bwom.presentation.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class KnowledgeActivity extends BaseActivity {

    public static Intent makeIntent(@NonNull Context context, @NonNull HomeItem item) {
        Intent intent = new Intent(context, KnowledgeActivity.class).putExtra("EXTRA_ID", item.getId());
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        // A missing extra falls back to id 0.
        KnowledgeFragment frag = KnowledgeFragment.newInstance(getIntent().getLongExtra("EXTRA_ID", 0));
        ItemDetailPresenter presenter = new ItemDetailPresenter(this, frag);
        frag.setPresenter(presenter);
        loadFragment(frag);
    }


    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
