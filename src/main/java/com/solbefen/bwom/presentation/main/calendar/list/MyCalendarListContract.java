/*
 * Pairs a presenter that loads the notes recorded for one date with a view that receives them as a
 * ready-built list of Notes.
 */
package com.solbefen.bwom.presentation.main.calendar.list;

import com.solbefen.bwom.domain.models.Notes;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.Date;
import java.util.List;

public interface MyCalendarListContract {
    interface View extends BaseView<MyCalendarListContract.Presenter>{
        void showNotes(List<Notes> notes);
    }

    interface Presenter extends BasePresenter{
        void loadNotesForDate(Date date);
    }
}
