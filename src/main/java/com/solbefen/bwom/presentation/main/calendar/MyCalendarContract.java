/*
 * Pairs the calendar presenter, which takes a chosen date or month, with a view that shows
 * formatted titles, moves its pager and redraws the calendar.
 */
package com.solbefen.bwom.presentation.main.calendar;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.Date;

public interface MyCalendarContract {
    interface View extends BaseView<MyCalendarContract.Presenter>{
        void showDayTitle(String title);
        void showDayNumber(String title);
        void showMonthTitle(String title);
        void showEndPlan(String title);
        void showPagerPosition(int position);
        void updateCalendar(Date date);
    }

    interface Presenter extends BasePresenter{
        /**
         * fromPager is true when the pager already shows the date, so the pager position is not
         * set again.
         */
        void selectDate(Date date, boolean fromPager);
        void selectMonth(Date date);
    }
}
