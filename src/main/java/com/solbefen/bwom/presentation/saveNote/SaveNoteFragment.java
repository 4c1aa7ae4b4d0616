/*
 * Shows the confirmation after a note is saved, with a picture and message chosen from the host
 * activity's "TYPE" extra, plus two actions. setUpView binds the four views and wires the buttons,
 * then calls getTypeofNote, which writes into the title and image it has just bound. One action
 * opens a new note for the current date and closes the host. The other loads a calendar fragment,
 * with its presenter, into the host's success container and also closes the host.
 */
package com.solbefen.bwom.presentation.saveNote;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.main.calendar.MyCalendarFragment;
import com.solbefen.bwom.presentation.main.calendar.MyCalendarPresenter;
import com.solbefen.bwom.presentation.note.NoteActivity;

import java.util.Date;

public class SaveNoteFragment<T extends BasePresenter> extends BaseFragment<T> {

    private ImageView image;

    private TextView title;

    private TextView addNewNote;

    private TextView goBack;

    public static SaveNoteFragment newInstance() {
        Bundle extras = new Bundle();
        SaveNoteFragment fragment = new SaveNoteFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_savenote;
    }

    @Override
    protected void configView(View view) {
        setUpView();
    }

    private void setUpView() {

        image = $(R.id.note_save_image);
        title = $(R.id.note_save_title);

        addNewNote = $(R.id.note_add_other);
        // Finishing the host after starting the new note takes this confirmation off the back
        // stack, so pressing back from the new note does not return here.
        addNewNote.setOnClickListener(view ->  {
            startActivity(NoteActivity.makeIntent(getBaseActivity(), new Date()));
            getBaseActivity().finish();
        });

        goBack= $(R.id.note_go_back);
        goBack.setOnClickListener(view ->{
            MyCalendarFragment successFragment = MyCalendarFragment.newInstance();
            successFragment.setPresenter(new MyCalendarPresenter(successFragment));
            getBaseActivity().loadFragment(successFragment, R.id.success_container);
            getBaseActivity().finish();
        });

        // Must run after image and title are bound above, because it sets both of them.
        getTypeofNote();


    }

    @Override
    public void configToolbar() {

        Toolbar toolbar = $(R.id.included_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        AppCompatImageButton leftIcon = $(com.solbefen.womalaandroid.R.id.navitation_left_item);
        // The toolbar's left button only closes the host activity, without opening anything else.
        leftIcon.setOnClickListener(view -> getActivity().finish());
    }


    private void getTypeofNote(){
        // An unknown type matches no case, so it keeps the empty message and this generic success
        // picture. Case 1 also keeps the generic picture but sets its own message.
        String message = "";
        int res = R.drawable.calendar_note_success;
        // A missing extra defaults to 2, so the bath message and the bath picture are shown.
        switch (getActivity().getIntent().getIntExtra("TYPE", 2)){
            case 0: {
                message = getString(R.string.note_correct_regla);
                res =  R.drawable.calendar_icon_regla_success;
                break;
            }
            case 1:{
                message = getString(R.string.note_correct_exercises);
                break;
            }
            case 2:{
                message = getString(R.string.note_correct_bath);
                res = R.drawable.calendar_icon_bath_success;
                break;
            }
            case 3:{
                message = getString(R.string.note_correct_orina);
                res = R.drawable.calendar_icon_orina_success;
                break;
            }
            case 4:{
                message = getString(R.string.note_correct_sex);
                res = R.drawable.calendar_sex_icon_success;
                break;

            }
        }
        title.setText(message);
        image.setImageResource(res);

    }


}
