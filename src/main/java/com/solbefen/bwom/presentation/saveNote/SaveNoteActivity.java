/*
 * Hosts the note-saved confirmation screen: makeIntent stores the note type under the "TYPE"
 * extra, and configView loads a SaveNoteFragment, which reads that extra back from this activity's
 * intent.
 */
package com.solbefen.bwom.presentation.saveNote;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class SaveNoteActivity extends BaseActivity {

    public static Intent makeIntent(Context context, int notetype) {
        return new Intent(context, SaveNoteActivity.class).putExtra("TYPE", notetype);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        SaveNoteFragment view = SaveNoteFragment.newInstance();
        loadFragment(view);
    }

}
