/*
 * Shows and saves one note form whose fields depend on the note type. newInstance prepares the
 * calendar either for a new note or from a stored tracking. setUpView binds the widgets and hooks
 * date and time pickers that write the calendars. It also installs a save handler that turns the
 * checked radio buttons into integer tags and hands them, the calendar time and the typed total to
 * the presenter. Last, it asks the presenter to reveal and fill the fields; the show methods are
 * the presenter's way back into the form.
 */
package com.solbefen.bwom.presentation.noteType;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.saveNote.SaveNoteActivity;

import java.util.Calendar;
import java.util.Date;

public class NoteTypeFragment extends BaseFragment<NoteTypeContract.Presenter> implements NoteTypeContract.View {

    /**
     * The day comes from date, or from today when date is null, and the hour and minute always
     * come from the current clock. For example, a date at midnight opened at 14:35 keeps its day
     * and gets 14:35. Seconds and milliseconds stay those of date or of now.
     */
    public static NoteTypeFragment newInstance(int index, Date date) {
        Bundle args = new Bundle();
        args.putInt("TYPE", index);
        NoteTypeFragment fragment = new NoteTypeFragment();
        fragment.setArguments(args);

        fragment.myCalendar.setTime((date != null) ? date : new Date());

        Calendar hourCalendar = Calendar.getInstance();
        hourCalendar.setTime(new Date());

        fragment.myCalendar.set(Calendar.HOUR_OF_DAY, hourCalendar.get(Calendar.HOUR_OF_DAY));
        fragment.myCalendar.set(Calendar.MINUTE, hourCalendar.get(Calendar.MINUTE));

        return fragment;
    }

    /**
     * Edit mode sets no arguments bundle; setUpView reads arguments only when tracking is null, so
     * this fragment depends on keeping its tracking. The calendar starts at the stored date and
     * time, which save sends back unless a picker changes it.
     */
    public static NoteTypeFragment newInstance(Tracking tracking) {
        NoteTypeFragment fragment = new NoteTypeFragment();
        fragment.tracking = tracking;
        fragment.myCalendar.setTime(tracking.getDate());
        return fragment;
    }

    private TextView title;
    private TextView dateET;
    private TextView hourET;
    private TextView radioLabel;
    private RadioGroup rgroup;
    private RadioButton high;
    private RadioButton medium;
    private RadioButton low;
    private LinearLayout compressLayout;
    private RadioButton yes;
    private RadioButton no;
    private TextView save;
    private TextView initLabel;
    private TextView mediumLabel;
    private TextView dateFinish;
    private RadioGroup rgregla;
    private RadioGroup rgNapkin;
    private EditText numberUrineLeaks;

    /**
     * The start-date picker and the time picker write this calendar, and its time is what save
     * sends.
     */
    private Calendar myCalendar = Calendar.getInstance();

    /** The end-date picker writes this one; only its label shows it. */
    private Calendar finishCalendar = Calendar.getInstance();

    /**
     * Non-null only for fragments made by newInstance(Tracking); it switches setUpView and the
     * save handler between edit and create.
     */
    private Tracking tracking;

    @Override
    protected void configView(android.view.View view) {
        setUpView();
    }

    private void setUpView() {

        // Type index 0 to 4, taken from the arguments for a new note or from the controller for a
        // stored one; the save handler captures it.
        int type = (tracking == null) ? getArguments().getInt("TYPE") : NoteController.getTrackingTypeIndex(getBaseActivity(), tracking);

        title = (TextView) $(R.id.note_type1_title);
        dateET = (TextView) $(R.id.note_input_day);
        hourET = (TextView) $(R.id.note_input_hour);
        radioLabel = (TextView) $(R.id.note_label_radiogroup);
        rgroup = (RadioGroup) $(R.id.note_radiogroup1);
        high = (RadioButton) $(R.id.note_rb_home);
        medium = (RadioButton) $(R.id.note_rb_work);
        low = (RadioButton) $(R.id.note_rb_street);
        compressLayout = (LinearLayout) $(R.id.compressLayout);
        yes = (RadioButton) $(R.id.note_rb_yes);
        no = (RadioButton) $(R.id.note_rb_no);
        save = (TextView) $(R.id.note_button_save);

        initLabel = (TextView) $(R.id.note_label_top);
        mediumLabel = (TextView) $(R.id.note_label_medium);

        dateFinish = (TextView) $(R.id.note_input_finish_regla);
        rgregla= (RadioGroup) $(R.id.note_regla_group);

        rgNapkin = (RadioGroup) $(R.id.note_compress_group);

        numberUrineLeaks = (EditText) $(R.id.note_input_total);

        // Only the day fields change, so an hour set earlier by the time picker is kept.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };

        // This writes finishCalendar, so picking an end date leaves the date that is saved as it
        // is. The local name shadows the dateFinish field, which is why the field is reached as
        // this.dateFinish below.
        DatePickerDialog.OnDateSetListener dateFinish = (view, year, monthOfYear, dayOfMonth) -> {
            finishCalendar.set(Calendar.YEAR, year);
            finishCalendar.set(Calendar.MONTH, monthOfYear);
            finishCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFinishLabel();
        };

        dateET.setOnClickListener(view -> new DatePickerDialog(getBaseActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        this.dateFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on myCalendar's day, which is the chosen start date, not on
                // finishCalendar.
                new DatePickerDialog(getBaseActivity(), dateFinish, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked button's tag must hold integer text, or parseInt throws. When $
                // gives null for the checked id, place is -1; RadioGroup reports -1 as the checked
                // id when nothing is checked. The presenter rejects -1 for the types that need a
                // place.
                int place = ($(rgroup.getCheckedRadioButtonId()) != null) ? Integer.parseInt($(rgroup.getCheckedRadioButtonId()).getTag().toString()) : -1;
                // Period choice, replaced by the napkin choice when one is checked
                int compress = -1;
                if ($(rgregla.getCheckedRadioButtonId()) != null) {
                    compress = Integer.parseInt($(rgregla.getCheckedRadioButtonId()).getTag().toString());
                }
                if ($(rgNapkin.getCheckedRadioButtonId()) != null) {
                    compress = Integer.parseInt($(rgNapkin.getCheckedRadioButtonId()).getTag().toString());
                }

                // The arguments go in as place, then compress (received as quantity), then the
                // total text (received as compress). For type 3 the presenter reads the rgroup
                // choice from place and the period or napkin tag from quantity.
                if (tracking == null) {
                    presenter.createNote(type, myCalendar.getTime(), place, compress, numberUrineLeaks.getText().toString());
                } else {
                    presenter.editNote(type, tracking.getId(), myCalendar.getTime(), place, compress, numberUrineLeaks.getText().toString());
                }
            }
        });

        // Draws the labels before prepareView, so for a stored note the presenter's own date and
        // hour text replace these values.
        updateLabel();

        if (tracking == null) {
            presenter.prepareView(type);
        } else {
            presenter.prepareView(tracking);
        }
    }

    /**
     * The date text comes from myCalendar, while the hour text comes from the current clock rather
     * than from myCalendar.
     */
    private void updateLabel() {
        Calendar hour = Calendar.getInstance();
        hour.setTime(new Date());

        showStartDate(BZUtils.dateToString(myCalendar.getTime(), "dd/MM/yyyy"));
        showHour(BZUtils.dateToString(hour.getTime(), "HH:mm"));
    }

    private void updateFinishLabel() {
        showEndDate(BZUtils.dateToString(finishCalendar.getTime(), "dd/MM/yyyy"));
    }

    @Override
    public void configToolbar() {
        // The back button is tinted by multiplying with the green color, and it finishes the host
        // activity without saving.
        Toolbar toolbar = (Toolbar) $(R.id.included_toolbar);
        getBaseActivity().setSupportActionBar(toolbar);


        AppCompatImageButton backButton = (AppCompatImageButton) $(com.solbefen.womalaandroid.R.id.navitation_left_item);

        backButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), PorterDuff.Mode.MULTIPLY);

        backButton.setOnClickListener(view -> getActivity().finish());
    }

    @Override
    public void setPresenter(NoteTypeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_note_type;
    }

    @Override
    public void showTitle(String title, int icon) {
        this.title.setText(title);
        // The icon goes on the left side; 0 leaves the other three sides empty.
        this.title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    @Override
    public void showQuestion1(String question) {
        initLabel.setText(question);
    }

    @Override
    public void showQuestion2(String question) {
        mediumLabel.setText(question);
    }

    @Override
    public void showQuestion2Value(int values) {}

    @Override
    public void showQuestion3(String question) {
        radioLabel.setText(question);
    }

    @Override
    public void showOptions(String question, String opc1, String opc2, String opc3, int orientation) {
        radioLabel.setText(question);
        high.setText(opc1);
        medium.setText(opc2);
        low.setText(opc3);
        rgroup.setOrientation(orientation);

        // Horizontal rows get zero width with weights 5, 5 and 3, so the three options share the
        // row as 5/13, 5/13 and 3/13. Vertical rows keep their existing layout params.
        if (orientation == LinearLayout.HORIZONTAL) {
            LinearLayout.LayoutParams highParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            highParams.weight = 5.0f;
            high.setLayoutParams(highParams);

            LinearLayout.LayoutParams mediumParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            mediumParams.weight = 5.0f;
            medium.setLayoutParams(mediumParams);

            LinearLayout.LayoutParams lowParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lowParams.weight = 3.0f;
            low.setLayoutParams(lowParams);
        }
    }

    @Override
    public void showOptionsValue(int values) {
        // Each button is set on its own, so a value outside 0 to 2, such as -1, leaves all three
        // unchecked.
        high.setChecked(values == 0);
        medium.setChecked(values == 1);
        low.setChecked(values == 2);
    }

    @Override
    public void showStartDateField() {
        dateET.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showStartDate(String date) {
        dateET.setText(date);
    }

    @Override
    public void showEndDateField() {
        dateFinish.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showEndDate(String date) {
        dateFinish.setText(date);
    }

    @Override
    public void showHourField() {
        // The click handler is attached only here, so hour editing exists only for types whose
        // setup calls showHourField.
        hourET.setVisibility(android.view.View.VISIBLE);

        hourET.setOnClickListener(view -> {
            // The dialog starts at the current clock time rather than at myCalendar's hour, and it
            // uses the 24-hour format.
            Calendar mcurrentTime = Calendar.getInstance();

            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Only the hour and minute of myCalendar change, so the picked day stays.
                    myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                    myCalendar.set(Calendar.MINUTE, selectedMinute);
                    showHour(BZUtils.dateToString(myCalendar.getTime(), "HH:mm"));
                }
            }, hour, minute, true);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        });
    }

    @Override
    public void showTotalField() {
        numberUrineLeaks.setVisibility(android.view.View.VISIBLE);
        // Numeric keyboard only; the text is still sent as a string, and the presenter checks it
        // only for emptiness, and only for type 3.
        numberUrineLeaks.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void showTotalValue(String total) {
        numberUrineLeaks.setText(total);
    }

    @Override
    public void showHour(String hour) {
        hourET.setText(hour);
    }

    @Override
    public void showCompress() {
        compressLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showCompressSelected(boolean isSelected) {
        // Both buttons are set, so the two always show opposite states.
        yes.setChecked(isSelected);
        no.setChecked(!isSelected);
    }

    @Override
    public void showPeriod() {
        rgregla.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showPeriodValue(int selectedType) {
        // 0 checks the yes button of the period group; any other value checks no.
        rgregla.check((selectedType == 0) ? R.id.note_rb_regla_yes : R.id.note_rb_regla_no);
    }

    @Override
    public void showRadioGroup() {
        rgroup.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showRadioGroupValue(int selectedType) {
        // Same mapping as showOptionsValue, since rgroup holds the high, medium and low buttons.
        showOptionsValue(selectedType);
    }

    @Override
    public void showNoteCreated(int type) {
        // Opens the confirmation screen with the type index; the presenter finishes this activity
        // right after.
        startActivity(SaveNoteActivity.makeIntent(getBaseActivity(), type));
    }
}
