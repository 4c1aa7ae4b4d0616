/*
 * Opens the note form either for a new note of a type index and an optional day, or for editing a
 * stored tracking fetched by its id. configView picks the mode from the intent extras, builds the
 * fragment, pairs it with a presenter and loads it.
 */
package com.solbefen.bwom.presentation.noteType;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.Date;

public class NoteTypeActivity extends BaseActivity {

    public static Intent makeIntent(Context context, int type, Date date) {
        return new Intent(context, NoteTypeActivity.class).putExtra("TYPE", type).putExtra("DATE", date);
    }

    public static Intent makeIntent(Context context, String trackingId) {
        return new Intent(context, NoteTypeActivity.class).putExtra("ID", trackingId);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        NoteTypeFragment fragment;

        if (getIntent().hasExtra("ID")) {
            String id = getIntent().getStringExtra("ID");
            fragment = NoteTypeFragment.newInstance(NoteController.getTrackingForId(id));
        } else {
            int index = getIntent().getIntExtra("TYPE", 0);
            // A missing DATE gives null here, and the fragment then uses today.
            Date date = (Date) getIntent().getExtras().get("DATE");
            fragment = NoteTypeFragment.newInstance(index, date);
        }

        NoteTypePresenter presenter = new NoteTypePresenter(this, fragment);
        // The fragment's setup calls presenter.prepareView, so the fragment must hold the
        // presenter first.
        fragment.setPresenter(presenter);
        loadFragment(fragment);
    }
}
