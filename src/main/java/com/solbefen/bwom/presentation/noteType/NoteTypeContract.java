/*
 * Defines the two sides of the note form. The presenter decides, per note type index, which fields
 * the view reveals and what text and choices they get. It then takes the user's raw choices back
 * through createNote or editNote.
 */
package com.solbefen.bwom.presentation.noteType;

import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.Date;

public interface NoteTypeContract {

    interface View extends BaseView<Presenter> {
        void showTitle(String title, int icon);
        void showQuestion1(String question);
        void showQuestion2(String question);
        void showQuestion2Value(int values);
        void showQuestion3(String question);
        /**
         * orientation takes a LinearLayout orientation constant; the fragment gives horizontal
         * rows weighted widths.
         */
        void showOptions(String question, String opc1, String opc2, String opc3, int orientation);
        /**
         * 0, 1 and 2 select the first, second and third option; other values clear all three.
         */
        void showOptionsValue(int values);
        void showStartDateField();
        void showStartDate(String date);
        void showEndDate(String date);
        void showHour(String hour);
        void showHourField();
        void showCompress();
        void showCompressSelected(boolean isSelected);
        void showEndDateField();
        void showTotalField();
        void showTotalValue(String total);
        void showPeriod();
        void showPeriodValue(int selectedType);
        void showRadioGroup();
        void showRadioGroupValue(int selectedType);
        void showNoteCreated(int type);
    }

    interface Presenter extends BasePresenter {
        void prepareView(int type);
        void prepareView(Tracking tracking);
        void createNote(int typeOfNote,  Date date, int place, int quantity, String compress);
        void editNote(int typeOfNote, String id, Date date, int place, int quantity, String compress);
    }
}
