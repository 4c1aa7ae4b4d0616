/*
 * Turns a note type index from 0 to 4 into a form layout, and turns the form's raw choices back
 * into the strings stored on a note. prepareView reveals and labels the fields for a type and, for
 * a stored tracking, also fills them with its values. createNote and editNote map option indices
 * to entries of resource string arrays and validate only the fields that type needs. They then run
 * the controller's task under a progress dialog, which on success opens the confirmation screen
 * and closes the activity with RESULT_OK.
 */
package com.solbefen.bwom.presentation.noteType;

import android.widget.LinearLayout;

import bolts.Task;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.Date;

public class NoteTypePresenter implements NoteTypeContract.Presenter {

    private BaseActivity activity;
    private NoteTypeContract.View view;

    NoteTypePresenter(BaseActivity activity, NoteTypeContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void prepareView(int type) {
        // Type 0 shows start and end dates and the period group. Types 1 and 2 show the date, the
        // hour and a horizontal row of options, and type 4 shows the same with stacked options.
        // Type 3 shows the date, total count, compress layout and stacked options. Any other value
        // adds nothing.
        switch (type) {
            case 0:
                view.showTitle(activity.getString(R.string.note_title_regla), R.drawable.calendar_icon_regla_blue);
                view.showQuestion1(activity.getString(R.string.note_start_date));
                view.showStartDateField();
                view.showQuestion2(activity.getString(R.string.note_regla_finish));
                view.showQuestion3(activity.getString(R.string.note_end_date));
                view.showPeriod();
                view.showEndDateField();
                break;
            case 1:
                view.showTitle(activity.getString(R.string.note_title_exercises), R.drawable.calendar_icon_exercise_blue);
                view.showOptions(activity.getString(R.string.note_place), activity.getString(R.string.note_home), activity.getString(R.string.note_work), activity.getString(R.string.note_street), LinearLayout.HORIZONTAL);
                view.showStartDateField();
                view.showHourField();
                view.showRadioGroup();
                break;
            case 2:
                view.showTitle(activity.getString(R.string.note_title_bath), R.drawable.calendar_icon_bath_blue);
                view.showOptions(activity.getString(R.string.note_place), activity.getString(R.string.note_home), activity.getString(R.string.note_work), activity.getString(R.string.note_street), LinearLayout.HORIZONTAL);
                view.showStartDateField();
                view.showHourField();
                view.showRadioGroup();
                break;
            case 3:
                view.showTitle(activity.getString(R.string.note_title_orina), R.drawable.calendar_icon_orina_blue);
                view.showOptions(activity.getString(R.string.note_quantity), activity.getString(R.string.note_abundant), activity.getString(R.string.note_medium), activity.getString(R.string.note_low), LinearLayout.VERTICAL);
                view.showStartDateField();
                view.showQuestion2(activity.getString(R.string.note_num_escapes_orina));
                view.showTotalField();
                view.showCompress();
                view.showRadioGroup();
                break;
            case 4:
                view.showTitle(activity.getString(R.string.note_title_sex), R.drawable.calendar_icon_sex_blue);
                view.showOptions(activity.getString(R.string.note_quality), activity.getString(R.string.note_pleasure), activity.getString(R.string.note_tramit), activity.getString(R.string.note_painful), LinearLayout.VERTICAL);
                view.showStartDateField();
                view.showHourField();
                view.showRadioGroup();
                break;
        }
    }

    @Override
    public void prepareView(Tracking tracking) {
        // The layout comes first and the values second, so each field being filled is already
        // visible.
        int index = NoteController.getTrackingTypeIndex(activity, tracking);
        prepareView(index);

        switch (index) {
            case 0:
                // The stored date fills both start and end, and the period group is always set to
                // yes.
                view.showStartDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                view.showQuestion2Value(0);
                view.showPeriodValue(0);
                view.showEndDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                break;
            case 1:
                view.showStartDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                view.showHour(BZUtils.dateToString(tracking.getDate(), "HH:mm"));
                int place = NoteController.getTrackingPlaceIndex(activity, tracking);
                view.showOptionsValue(place);
                break;
            case 2:
                view.showStartDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                view.showHour(BZUtils.dateToString(tracking.getDate(), "HH:mm"));
                int placeValue = NoteController.getTrackingPlaceIndex(activity, tracking);
                view.showOptionsValue(placeValue);
                break;
            case 3:
                view.showStartDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                view.showTotalValue(tracking.getTotal());
                // The yes button is checked only when the stored napkin text equals "1";
                // getSanitaryNapkin must not return null here.
                view.showCompressSelected(tracking.getSanitaryNapkin().equals("1"));
                int value = NoteController.getTrackingQuantityIndex(activity, tracking);
                view.showOptionsValue(value);
                break;
            case 4:
                view.showStartDate(BZUtils.dateToString(tracking.getDate(), "dd/MM/yyyy"));
                view.showHour(BZUtils.dateToString(tracking.getDate(), "HH:mm"));
                int quantityValue = NoteController.getTrackingQualityIndex(activity, tracking);
                view.showOptionsValue(quantityValue);
                break;
        }
    }

    @Override
    public void createNote(int typeOfNote, Date date, int place, int quantity, String compress) {
        // typeOfNote indexes the noteType array, so it must stay within that array's length; the
        // entry found is the type string stored on the note.
        String[] array = activity.getResources().getStringArray(R.array.noteType);
        String type = array[typeOfNote];

        // Each helper returns null unless the type uses it. For type 3, place carries the rgroup
        // choice and becomes the quantity entry, while quantity carries the period or napkin tag
        // and becomes the napkin text. For example, place 1, quantity 0 and total "2" yield
        // noteQuantity[1], "0" and "2", with place and quality left null.
        String place_ = getPlace(typeOfNote, place);
        String quantity_ = getQuantity(typeOfNote, place);
        String quality = getQuality(typeOfNote, place);
        String napkin = getSanitary(typeOfNote, quantity);

        String compress_ = getNumberUrineLeaks(typeOfNote, compress);

        // A failed check shows the generic validation error and sends nothing to the controller.
        if (checkFields(typeOfNote, place_, quantity_, napkin, quality, compress_)) {
            runTaskNote(NoteController.createNewNote(activity, type, date, place_, quality, compress_, quantity_, napkin), typeOfNote);
        } else {
            activity.showError(activity.getString(R.string.note_validate_error));
        }
    }

    @Override
    public void editNote(int typeOfNote, String id, Date date, int place, int quantity, String compress) {
        String[] array = activity.getResources().getStringArray(R.array.noteType);
        String type = array[typeOfNote];

        String place_ = getPlace(typeOfNote, place);
        String quantity_ = getQuantity(typeOfNote, place);
        String quality = getQuality(typeOfNote, place);
        String napkin = getSanitary(typeOfNote, quantity);

        String compress_ = getNumberUrineLeaks(typeOfNote, compress);

        // Same mapping and checks as createNote; only the controller call differs, since it also
        // carries the tracking id.
        if (checkFields(typeOfNote, place_, quantity_, napkin, quality, compress_)) {
            runTaskNote(NoteController.editNote(activity, id, type, date, place_, quality, compress_, quantity_, napkin), typeOfNote);
        } else {
            activity.showError(activity.getString(R.string.note_validate_error));
        }
    }

    private void runTaskNote(Task<Void> task, int type) {
        // The dialog shows before waiting on the task and is dismissed in the continuation
        // whatever the outcome.
        activity.showProgressDialog();
        task.continueWith((t) -> {
            activity.dismissProgressDialog();

            // On success the confirmation screen starts before this activity finishes with
            // RESULT_OK; otherwise the error's message is shown and the form stays open.
            if (t.getError() == null && t.isCompleted()) {
                view.showNoteCreated(type);
                activity.setResult(BaseActivity.RESULT_OK);
                activity.finish();
            } else {
                activity.showError(t.getError().getMessage());
            }
            return null;
        });
    }

    /**
     * Only types 1 and 2 have a place. A negative index, such as -1 from an empty group, gives
     * null, and an index past the end of the notePlace array throws.
     */
    private String getPlace(int type, int index) {
        switch (type) {
            case 1:
            case 2:
                String[] placeArray = activity.getResources().getStringArray(R.array.notePlace);
                if (index >= 0) {
                    return placeArray[index];
                }
        }
        return null;
    }

    /**
     * Same pattern for type 3, reading the noteQuantity array.
     */
    private String getQuantity(int type, int index) {
        switch (type) {
            case 3:
                String[] placeArray = activity.getResources().getStringArray(R.array.noteQuantity);
                if (index >= 0) {
                    return placeArray[index];
                }
        }
        return null;
    }

    /**
     * Same pattern for type 4, reading the noteSex array.
     */
    private String getQuality(int type, int index) {
        switch (type) {
            case 4:
                String[] placeArray = activity.getResources().getStringArray(R.array.noteSex);
                if (index >= 0) {
                    return placeArray[index];
                }
        }
        return null;
    }

    /**
     * Type 3 only: stores the period or napkin tag as its decimal text, so 0 becomes "0" and -1
     * gives null.
     */
    private String getSanitary(int type, int index) {
        switch (type) {
            case 3:
                if (index >= 0) {
                    return String.valueOf(index);
                }
        }
        return null;
    }

    /**
     * Checks only the fields the type needs, so type 0 and any index outside 1 to 4 always pass.
     * For type 3 an empty total string fails just like a missing one.
     */
    private boolean checkFields(int type, String place, String quantity, String napkin, String quality, String compress) {
        boolean isErrorPlace = (place == null);
        boolean isErrorQuantity = (quantity == null);
        boolean isErrorNapkin = (napkin == null);
        boolean isErrorQuality = (quality == null);
        boolean isErrorCompress = (compress == null || compress.length() == 0);

        switch (type) {
            case 1:
            case 2:
                if (isErrorPlace) {
                    return false;
                }
                break;
            case 3:
                if (isErrorQuantity || isErrorNapkin || isErrorCompress) {
                    return false;
                }
                break;
            case 4:
                if (isErrorQuality) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Passes the typed total through for type 3 and drops it for every other type.
     */
    private String getNumberUrineLeaks(int type, String compress) {
        switch (type) {
            case 3:
                return compress;
        }
        return null;
    }

    @Override
    public void start() {

    }
}
