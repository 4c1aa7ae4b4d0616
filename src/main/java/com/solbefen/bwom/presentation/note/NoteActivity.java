/*
 * Hosts the note screen for a chosen day: makeIntent puts the Date into the DATE extra as a
 * Serializable, and configView reads it back from the extras to build the NoteFragment.
 */
package com.solbefen.bwom.presentation.note;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.Date;

public class NoteActivity extends BaseActivity {
    public static Intent makeIntent(@NonNull Context context, Date currentDate) {
        return new Intent(context, NoteActivity.class).putExtra("DATE", currentDate);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        loadFragment(NoteFragment.newInstance((Date) getIntent().getExtras().get("DATE")));
    }
}
