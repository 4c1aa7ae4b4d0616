/*
 * Lets the user pick a day and a note type, then opens NoteTypeActivity to create that note. The
 * selected date lives in currentDate and is mirrored into the arguments bundle, so configView can
 * restore it. The date picker updates both the field and the header text. In a navigation flow,
 * the activity's path is mapped to a type and the type screen opens at once. A successful result
 * from that screen is passed back to this activity's caller, and the activity is closed.
 */
package com.solbefen.bwom.presentation.note;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.NoteType;
import com.solbefen.bwom.presentation.adapters.NoteAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.noteType.NoteTypeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NoteFragment<T extends BasePresenter> extends BaseFragment<T> implements View.OnClickListener {
    /**
     * Marks the NoteTypeActivity request, so onActivityResult forwards only results from that
     * screen.
     */
    private static final int REQUEST_CREATE_NOTE = 2222;
    private static final String ARG_CURRENT_DATE = "currentDate";

    private RecyclerView buttonList;
    private TextView date;
    private TextView change;
    /**
     * Defaults to now; replaced by newInstance, by the arguments in configView and by each date
     * picked.
     */
    private Date currentDate = new Date();

    public static NoteFragment newInstance(Date currentDate) {
        Bundle args = new Bundle();

        NoteFragment fragment = new NoteFragment();
        args.putSerializable(ARG_CURRENT_DATE, currentDate);
        fragment.setArguments(args);
        // The date is kept in a field and in the arguments bundle, so it survives recreation.
        fragment.currentDate = currentDate;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newnote;
    }

    @Override
    protected void configView(View rootView) {
        // The arguments win over the field, so a recreated fragment gets back the last date the
        // picker wrote into them.
        if (getArguments() != null && getArguments().getSerializable(ARG_CURRENT_DATE) != null) {
            currentDate = (Date) getArguments().getSerializable(ARG_CURRENT_DATE);
        }
        setUpView();
        // Runs after the views are set up, so the list exists even when a type screen is opened
        // straight away.
        navigateToPathIfExist();
    }

    private void navigateToPathIfExist() {
        if (getBaseActivity().isNavigationFlow()) {
            // A path missing from the map gives a null type, and the list stays on screen.
            HashMap<String, Integer> navigationMap = createNavigationTypesByPathMap();
            Integer type = navigationMap.get(getBaseActivity().getNavigationPath());

            if (type != null) {
                navigateToNoteOption(type);
            }
        }
    }

    @NonNull
    private HashMap<String, Integer> createNavigationTypesByPathMap() {
        HashMap<String, Integer> navigationMap = new HashMap<>();
        // Uses the same numbering as the NoteType ids built in createListButtons, e.g. the
        // bathroom path opens type 2, the button with the bath icon.
        navigationMap.put("CALENDAR_NEWNOTE_EXERCISE", 1);
        navigationMap.put("CALENDAR_NEWNOTE_BATHROOM", 2);
        navigationMap.put("CALENDAR_NEWNOTE_URINELEAK", 3);
        navigationMap.put("CALENDAR_NEWNOTE_SEX", 4);
        return navigationMap;
    }

    private void navigateToNoteOption(Integer type) {
        // The selected date is passed along, so the note is created for that day.
        startActivityForResult(NoteTypeActivity.makeIntent(getBaseActivity(), type, currentDate),
            REQUEST_CREATE_NOTE);
    }

    private void setUpView() {
        date = (TextView) $(R.id.note_head_date);
        change = (TextView) $(R.id.note_head_changeButton);
        buttonList = (RecyclerView) $(R.id.note_button_list);

        // Shown as two-digit day and month and four-digit year, separated by slashes.
        date.setText(BZUtils.dateToString(currentDate, "dd/MM/yyyy"));

        createListButtons();

        DatePickerDialog.OnDateSetListener onDateChange;
        // The Calendar starts at the current moment and only year, month and day are replaced, so
        // the time of day stays the current time. The month from the picker is zero-based, like
        // Calendar.MONTH.
        onDateChange = (view1, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            currentDate = c.getTime();
            if (getArguments() != null) {
                // Writing the date into the arguments is what lets configView restore the picked
                // day later.
                getArguments().putSerializable(ARG_CURRENT_DATE, currentDate);
            }
            date.setText(BZUtils.dateToString(currentDate, "dd/MM/yyyy"));
        };

        change.setOnClickListener(view2 -> {
            // The picker opens on currentDate; Calendar.DATE is the same field as DAY_OF_MONTH.
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            new DatePickerDialog(getBaseActivity(), onDateChange, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DATE)).show();
        });
    }

    private void createListButtons() {
        // The loop starts at 1, so names[0] gets no button, and each index i becomes type id i.
        // For a five-name array this makes buttons 1 to 4 with the exercise, bath, urine and sex
        // icons; indexes above 4 get icon 0.
        String[] names = getResources().getStringArray(R.array.noteButtons);
        List<NoteType> buttons = new ArrayList<>();

        int icon;

        for (int i = 1; i < names.length; i++) {
            switch (i) {
                case 1:
                    icon = R.drawable.calendar_icon_exercise_white;
                    break;
                case 2:
                    icon = R.drawable.calendar_icon_bath_white;
                    break;
                case 3:
                    icon = R.drawable.calendar_icon_orina_white;
                    break;
                case 4:
                    icon = R.drawable.calendar_icon_sex_white;
                    break;
                case 0:
                    icon = R.drawable.calendar_icon_regla_white;
                    break;
                default:
                    icon = 0;
                    break;
            }
            buttons.add(new NoteType(i, icon, names[i]));
        }

        NoteAdapter adapter = new NoteAdapter(getActivity(), buttons);
        // This fragment handles item clicks; onClick reads the note type from the clicked view's
        // tag.
        adapter.setOnItemClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
            false);
        buttonList.setLayoutManager(layoutManager);
        buttonList.setAdapter(adapter);
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = (Toolbar) $(R.id.included_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        AppCompatImageButton back = (AppCompatImageButton) $(com.solbefen.womalaandroid.R.id.navitation_left_item);
        // The back arrow is tinted green with MULTIPLY and closes the host activity.
        back.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), PorterDuff.Mode.MULTIPLY);
        back.setOnClickListener(view2 -> getActivity().finish());
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to the Integer type id that navigateToNoteOption passes on.
        navigateToNoteOption((Integer) v.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request closes the screen, passing the created note's data to
        // the caller; any other result leaves the list open.
        if (requestCode == REQUEST_CREATE_NOTE && resultCode == Activity.RESULT_OK) {
            getBaseActivity().setResult(resultCode, data);
            getBaseActivity().finish();
        }
    }
}
