package com.solbefen.bwom.presentation.main.calendar;

import com.bzutils.BZUtils;

import java.util.Calendar;
import java.util.Date;

public class MyCalendarPresenter implements MyCalendarContract.Presenter{
    private MyCalendarContract.View view;
    private static final int TOTAL_CALENDAR_DAYS = 10000;

    public MyCalendarPresenter(MyCalendarContract.View view){
        this.view = view;
    }
    @Override
    public void start() {
        selectDate(new Date(), false);
        selectMonth(new Date());
    }


    @Override
    public void selectDate(Date date, boolean fromPager) {
        view.updateCalendar(date);
        view.showDayTitle(BZUtils.dateToString(date,"MMMM d, yyyy"));
        view.showDayNumber(BZUtils.dateToString(date,"d"));
        // When the change came from the pager, the pager already shows this page.
        if ( !fromPager ){
            view.showPagerPosition(getPositionForDate(date));
        }

        selectMonth(date);
    }

    @Override
    public void selectMonth(Date date) {
        view.showMonthTitle(BZUtils.dateToString(date,"MMMM yyyy"));
    }

    /**
     * The index is relative to today, which is page 5000, the middle of TOTAL_CALENDAR_DAYS. For
     * example, a date 2 days after today gives round(172800000 / 86400000) + 5000 = 5002. Dates
     * before today give indices below 5000.
     */
    private int getPositionForDate(Date date){
        // Get todays date and calculate the difference in days to date argument.
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.set(Calendar.HOUR_OF_DAY, 0);
        calendarToday.set(Calendar.MINUTE, 0);
        calendarToday.set(Calendar.SECOND, 0);
        calendarToday.set(Calendar.MILLISECOND, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Days between the two dates, offset from the pager's middle position
        long differenceInMillis = calendar.getTimeInMillis() - calendarToday.getTimeInMillis();
        return (int) Math.round(((double)differenceInMillis / (double)(1000 * 60 * 60 * 24))) + 5000;
    }

}
