/*
 * Runs a calendar screen. It shows a month or week calendar, a day-by-day pager of note lists
 * below it, and per-day backgrounds that depend on the user's trackings. configView builds the
 * views and can open the note screen straight away for a navigation path. It then loads trackings
 * asynchronously, groups them by date into trackingMaps and installs the day decorators, which
 * read that map each time they are asked about a day. Calendar taps and pager page changes go to
 * the presenter through selectDate. The contract methods (updateCalendar, showMonthTitle,
 * showPagerPosition and the rest) push the results back into the widgets. A Realm change listener
 * on the loaded results rebuilds the map and redraws the decorators until onDestroy removes it.
 */
package com.solbefen.bwom.presentation.main.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.bzutils.LogBZ;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.calendar.list.MyCalendarListFragment;
import com.solbefen.bwom.presentation.main.calendar.list.MyCalendarListPresenter;
import com.solbefen.bwom.presentation.note.NoteActivity;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyCalendarFragment extends BaseFragment<MyCalendarContract.Presenter> implements View.OnClickListener, MyCalendarContract.View, RealmChangeListener<RealmResults<Tracking>> {

    /**
     * Used by both entry points into NoteActivity and checked in onActivityResult, so any note
     * screen that returns RESULT_OK restarts the presenter.
     */
    private static final int REQUEST_NEW_NOTE = 1111;
    /**
     * Holds the display mode last committed to the calendar. The app bar offset callback compares
     * against it so the calendar state is only edited when the mode actually changes.
     */
    private CalendarMode currentMode = CalendarMode.MONTHS;
    /**
     * These decorators are created or recreated by setBackgroundDays and are null before it first
     * runs. addDecorators installs only noteDay, selectedDay and today.
     */
    private DayViewDecorator today, month, otherMonth, selectedDay, selectedInitialMenstrualDay, selectedMenstrualDay, selectedFinalMenstrualDay, noteDay, normalDay, initMenstrualDay, mediumMenstrualDay, finalMenstrualDay, initMenstrualNoteDay, mediumMenstrualNoteDay, finalMenstrualNoteDay;
    private NotePagerAdapter adapter;
    private TextView currentMonth;
    private TextView day;
    private TextView dateTitle;
    private RealmResults<Tracking> trackings;
    /**
     * Maps a "dd/MM/yyyy" date string to every tracking on that date. It is cleared and refilled
     * in place by configTrackings, so decorators holding the field see new data without being
     * rebuilt.
     */
    private Map<String, ArrayList<Tracking>> trackingMaps = new HashMap<>();
    /**
     * These bounds are used by the range checks in the menstrual decorators. setUpView sets them
     * to fixed dates.
     */
    private CalendarDay initPeriod, finishPeriod;

    public static MyCalendarFragment newInstance() {

        Bundle args = new Bundle();
        MyCalendarFragment fragment = new MyCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MaterialCalendarView mcv;
    private ViewPager pager;

    /**
     * setUpView must run first because navigateToFlow reads mcv and the tracking callback calls
     * addDecorators on it.
     */
    @Override
    protected void configView(View view) {
        setUpView();
        navigateToFlow();
        loadUserTracking();
    }

    /**
     * The progress dialog is shown before the async load and dismissed in the continuation. The
     * continuation stops early if the fragment no longer has an activity, because it touches views
     * and contexts.
     */
    private void loadUserTracking() {
        getBaseActivity().showProgressDialog();
        NoteController.getUserTracking(getBaseActivity()).continueWith(task -> {
            if (getBaseActivity() == null) return null;
            getBaseActivity().dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // The map is rebuilt before the decorators are recreated and reinstalled.
                // Reinstalling makes the calendar evaluate them again against the fresh map.
                configTrackings();
                setBackgroundDays();
                addDecorators();
                LogBZ.d("Loaded user tracking");
            } else LogBZ.e("Error loading user tracking");

            return null;
        });
    }

    private void configTrackings() {
        // The listener is detached from the previous results before the field is replaced, so
        // repeated calls from updateCalendar or onChange do not leave listeners on stale result
        // sets.
        if (trackings != null) trackings.removeChangeListener(this);
        trackings = NoteController.getAllTrackings();
        if (trackings != null) {
            // The listener is removed in onDestroy. onChange rebuilds trackingMaps before it
            // redraws the decorators.
            trackings.addChangeListener(this);
            trackingMaps.clear();
            for (Tracking t : trackings) {
                // Trackings are grouped per calendar day using the "dd/MM/yyyy" key, so several
                // trackings on one date end up in one list. The map is cleared before it is
                // filled again.
                String key = BZUtils.dateToString(t.getDate(), "dd/MM/yyyy");
                if (trackingMaps.containsKey(key)) {
                    trackingMaps.get(key).add(t);
                } else {
                    // This local list shadows the field of the same name. Only the map receives
                    // it, and the field still holds the Realm results.
                    final ArrayList<Tracking> trackings = new ArrayList<>();
                    trackings.add(t);
                    trackingMaps.put(key, trackings);
                }
            }
            LogBZ.d("Populated tracking map");
        }
    }

    /**
     * This runs only when the host activity is in a navigation flow and its path is one of the
     * accepted note paths. In that case the note screen opens as soon as the view is configured.
     */
    private void navigateToFlow() {
        if (getBaseActivity().isNavigationFlow()) {
            if (checkIsValidNavigation(getBaseActivity().getNavigationPath()))
                navigateToNoteActivity();

        }
    }

    /**
     * The match is exact and case-sensitive. A null or unknown path returns false, so no note
     * screen is opened.
     */
    private boolean checkIsValidNavigation(String navigationPath) {
        return new ArrayList<>(Arrays.asList("CALENDAR_NEWNOTE", "CALENDAR_NEWNOTE_EXERCISE", "CALENDAR_NEWNOTE_BATHROOM", "CALENDAR_NEWNOTE_URINELEAK", "CALENDAR_NEWNOTE_SEX")).contains(navigationPath);
    }

    /**
     * If the calendar has no selected date yet, which is typical when called from navigateToFlow
     * before any selection, the note is created for the current moment. The navigation path is
     * forwarded only while the activity is in a navigation flow.
     */
    private void navigateToNoteActivity() {
        Date date = new Date();
        if (mcv.getSelectedDate() != null)
            date = mcv.getSelectedDate().getDate();
        final Intent intent = NoteActivity.makeIntent(getBaseActivity(), date);
        if (getBaseActivity().isNavigationFlow())
            intent.putExtra("NAVIGATION_PATH", getBaseActivity().getNavigationPath());
        startActivityForResult(intent, REQUEST_NEW_NOTE);
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);
        toolbar.offsetTopAndBottom(0);
        // This id comes from the com.solbefen.womalaandroid R class, which is the same class onClick
        // checks against.
        $(com.solbefen.womalaandroid.R.id.navitation_left_item).setOnClickListener(this);

        // SRC_IN replaces the icon's colours with white while keeping its alpha.
        final AppCompatImageButton view = $(R.id.navitation_right_item, toolbar);
        view.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        view.setOnClickListener(this);

    }

    /**
     * The order matters. The calendar is configured before the decorators that query it.
     * setBackgroundDays runs before addDecorators so the installed fields are not null. The pager
     * adapter is set and centred before the page-change listener is added, so that first jump to
     * the middle page does not call presenter.selectDate.
     */
    private void setUpView() {
        currentMonth = $(R.id.calendar_title_data);
        day = $(R.id.calendar_note_day_headtitle);
        dateTitle = $(R.id.calendar_note_date_headtitle);
        pager = $(R.id.note_pager);
        initPeriod = CalendarDay.from(1971, 1, 1);
        finishPeriod = CalendarDay.from(1971, 1, 2);
        final TextView addNote = configAddNote(configImage());
        configMaterialCalendarView();
        setBackgroundDays();
        addDecorators();
        configAdapter();
        AppBarLayout appBarLayout = $(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            LogBZ.d("Collapse: " + appBarLayout1.getTotalScrollRange());

            // The app bar is fully collapsed only when the offset equals minus the total scroll
            // range. That switches the calendar to one week, and any other offset shows the full
            // month. For example, with a range of 400, an offset of -400 gives weeks and -399
            // gives months.
            if (verticalOffset == -appBarLayout1.getTotalScrollRange()) {
                if (currentMode != CalendarMode.WEEKS) {
                    mcv.state().edit()
                            .setFirstDayOfWeek(Calendar.MONDAY)
                            .setCalendarDisplayMode(CalendarMode.WEEKS)
                            .commit();
                    currentMode = CalendarMode.WEEKS;
                }
            } else {
                if (currentMode != CalendarMode.MONTHS) {
                    mcv.state().edit()
                            .setFirstDayOfWeek(Calendar.MONDAY)
                            .setCalendarDisplayMode(CalendarMode.MONTHS)
                            .commit();
                    currentMode = CalendarMode.MONTHS;
                }
            }
        });

        configListeners(addNote);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager moves, including those from the back and next buttons, report with true.
                // Calendar taps in configListeners report with false.
                presenter.selectDate(adapter.getDateForPosition(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Explicit bounds are required because configAddNote uses setCompoundDrawables, which draws a
     * drawable with its own bounds rather than its intrinsic size. The icon is 60 by 60 pixels. A
     * missing drawable is returned as null and leaves the text without an icon.
     */
    private Drawable configImage() {

        final Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.calendar_new_note);

        if (drawable != null)
            drawable.setBounds(0, 0, 60, 60);
        return drawable;
    }

    private TextView configAddNote(Drawable drawableRight) {
        final TextView addNote = $(R.id.calendar_add_note);
        // The drawable is placed in the start (left) slot, whatever the parameter's name.
        addNote.setCompoundDrawables(drawableRight, null, null, null);
        addNote.setGravity(Gravity.CENTER);
        return addNote;
    }

    private void configMaterialCalendarView() {
        mcv = $(R.id.main_calendar);
        mcv.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        mcv.setTileWidth((int) getResources().getDimension(R.dimen.calendar_tile_size));
        mcv.setTileHeight((int) getResources().getDimension(R.dimen.calendar_tile_height));
        // The library's own month header is hidden. The month name is shown instead in
        // currentMonth through showMonthTitle.
        mcv.setTopbarVisible(false);
        // dayOfWeek is a Calendar constant from SUNDAY (1) to SATURDAY (7), and it is added to a
        // Saturday. For MONDAY (2), Saturday plus two days is Monday, and in an English locale the
        // label is "M". Only the first character of the short name is shown.
        mcv.setWeekDayFormatter(dayOfWeek -> {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            cal.add(Calendar.DAY_OF_WEEK, dayOfWeek);
            return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).charAt(0) + "";
        });
        mcv.setSelectionColor(ContextCompat.getColor(getBaseActivity(), R.color.bw_medium_green));
    }

    private void configAdapter() {
        adapter = new NotePagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // With 10000 pages the middle index is 5000. The adapter maps this to its base date plus
        // 5000 days, which is the day the adapter was created.
        pager.setCurrentItem(adapter.getCount() / 2);
    }

    private void configListeners(TextView addNote) {
        mcv.setOnDateChangedListener((widget, date, selected) -> {
            presenter.selectDate(date.getDate(), false);
        });
        mcv.setOnMonthChangedListener((widget, date) -> {
            presenter.selectMonth(date.getDate());
        });

        $(R.id.calendar_note_dayback_selector).setOnClickListener(v -> {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        });
        $(R.id.calendar_note_daynext_selector).setOnClickListener(v -> {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        addNote.setOnClickListener(view -> {
            // Unlike navigateToNoteActivity, this handler reads the selected date without a
            // fallback, so it relies on the calendar already having a selection.
            startActivityForResult(NoteActivity.makeIntent(getBaseActivity(), mcv.getSelectedDate().getDate()), REQUEST_NEW_NOTE);
        });
    }

    private void addDecorators() {
        // The old decorators are cleared first so that repeated calls replace the set rather than
        // stacking duplicates. Adding the decorators makes the calendar apply them again.
        mcv.removeDecorators();
        mcv.addDecorators(noteDay, selectedDay, today);
    }

    private void setBackgroundDays() {
        // All decorators are recreated from scratch. Their shouldDecorate checks read mcv's
        // selection and trackingMaps each time they are called, not values captured here.
        today = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                boolean decode = day.getDay() == dayOfMonth;
                decode = decode && day.getMonth() == month;
                decode = decode && day.getYear() == year;
                // The selected date is excluded, so today and selectedDay never match the same
                // day.
                decode = decode && !day.equals(mcv.getSelectedDate());
                return decode;
            }

            @Override
            public void decorate(DayViewFacade view) {
                // The note check uses the real current date, not the CalendarDay passed to
                // shouldDecorate. This agrees because shouldDecorate only accepts today.
                final int backgroundResource = NoteController.dayHasNotes(trackingMaps, new Date()) ? R.drawable.calendar_today_note : R.drawable.calendar_today;
                configureDecorateView(view, backgroundResource);
            }
        };

        normalDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // This matches any day that is outside the initPeriod to finishPeriod range, is
                // not selected and has no trackings.
                return !day.isInRange(initPeriod, finishPeriod) && !day.equals(mcv.getSelectedDate()) && !NoteController.dayHasNotes(trackingMaps, day.getDate());
            }

            @Override
            public void decorate(DayViewFacade view) {
                // The view is styled only while attached. ContextCompat needs the activity to
                // resolve the drawable.
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bw_medium_green_button));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        // The three decorators from here split the period range into its first day, its inner days
        // and its last day. Each one applies only to days that are not selected and have no
        // trackings.
        initMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(initPeriod);
                decorate = decorate && !NoteController.dayHasNotes(trackingMaps, day.getDate());
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bw_regla_day_init));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        mediumMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && !day.equals(initPeriod);
                decorate = decorate && !day.equals(finishPeriod);
                decorate = decorate && !NoteController.dayHasNotes(trackingMaps, day.getDate());

                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bw_regla_day));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        finalMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(finishPeriod);
                decorate = decorate && !NoteController.dayHasNotes(trackingMaps, day.getDate());

                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bw_regla_day_finish));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        // These three mirror the previous group for the same first, inner and last days, but only
        // when the day has trackings.
        initMenstrualNoteDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(initPeriod);
                decorate = decorate && NoteController.dayHasNotes(trackingMaps, day.getDate());

                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.calendar_startregla_note_day));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        mediumMenstrualNoteDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && !day.equals(initPeriod);
                decorate = decorate && !day.equals(finishPeriod);
                decorate = decorate && NoteController.dayHasNotes(trackingMaps, day.getDate());

                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.calendar_regla_note_day));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        finalMenstrualNoteDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && !day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(finishPeriod);
                decorate = decorate && NoteController.dayHasNotes(trackingMaps, day.getDate());
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.calendar_endregla_note_day));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        noteDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // This check does not exclude the selected day or today, so it can match the same
                // day as selectedDay or today.
                return NoteController.dayHasNotes(trackingMaps, day.getDate());
            }

            @Override
            public void decorate(DayViewFacade view) {
                if (getBaseActivity() != null) {
                    view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.calendar_note_day));
                    view.addSpan(new ForegroundColorSpan(Color.WHITE));
                }
            }
        };

        selectedDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.equals(mcv.getSelectedDate());
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                // The background is chosen by whether the selected date has trackings, with the
                // note variant used when it does.
                final int backgroundResource = existNoteInSelectedDate() ? R.drawable.calendar_selected_note_day : R.drawable.bw_light_green_day_selected;
                configureDecorateView(view, backgroundResource);
            }
        };

        // These three cover the selected day when it is the first, an inner or the last day of the
        // period. Each picks a note or plain background through existNoteInSelectedDate.
        selectedInitialMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(initPeriod);
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                final int backgroundResource = existNoteInSelectedDate() ? R.drawable.calendar_startregla_selected_note_day : R.drawable.bw_regla_initday_selected;
                configureDecorateView(view, backgroundResource);
            }
        };

        selectedMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && day.equals(mcv.getSelectedDate());
                decorate = decorate && !day.equals(initPeriod);
                decorate = decorate && !day.equals(finishPeriod);
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                final int backgroundResource = existNoteInSelectedDate() ? R.drawable.calendar_regla_selected_note_day : R.drawable.bw_regla_day_selected;
                configureDecorateView(view, backgroundResource);
            }
        };

        selectedFinalMenstrualDay = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean decorate = day.isInRange(initPeriod, finishPeriod);
                decorate = decorate && day.equals(mcv.getSelectedDate());
                decorate = decorate && day.equals(finishPeriod);
                return decorate;
            }

            @Override
            public void decorate(DayViewFacade view) {
                final int backgroundResource = existNoteInSelectedDate() ? R.drawable.calendar_endregla_selected_note_day : R.drawable.bw_regla_finalday_selected;
                configureDecorateView(view, backgroundResource);
            }
        };

        otherMonth = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // This logs on every shouldDecorate evaluation, which happens for each visible
                // day.
                LogBZ.d("Other month: " + day.toString() + " " + mcv.getCurrentDate().toString());
                return day.getMonth() != mcv.getCurrentDate().getMonth();
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), R.color.bw_gray)));
            }
        };

        month = new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return day.getMonth() == mcv.getCurrentDate().getMonth();
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(Color.WHITE));
            }
        };
    }

    /**
     * Returns false when nothing is selected instead of dereferencing a null selection.
     */
    private boolean existNoteInSelectedDate() {
        return mcv.getSelectedDate() != null && NoteController.dayHasNotes(trackingMaps, mcv.getSelectedDate().getDate());
    }

    /**
     * Shared styling for the today and selected-day decorators: the given background with pink
     * text. It does nothing while the fragment has no activity.
     */
    private void configureDecorateView(DayViewFacade view, int backgroundResource) {
        if (getBaseActivity() != null) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), backgroundResource));
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), R.color.bw_pink)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.solbefen.womalaandroid.R.id.navitation_left_item:
                ((MainActivity) getBaseActivity()).openNavDrawer();
                break;
            case R.id.navitation_right_item:
                navigateToNoteActivity();
                break;
        }
    }

    @Override
    public void setPresenter(MyCalendarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateCalendar(Date date) {
        mcv.setSelectedDate(date);
        // The boolean argument asks the calendar to scroll smoothly to the page containing the
        // date.
        mcv.setCurrentDate(CalendarDay.from(date), true);
        configTrackings();
        setBackgroundDays();
        addDecorators();
    }

    @Override
    public void showMonthTitle(String title) {
        currentMonth.setText(title);
    }

    @Override
    public void showDayTitle(String title) {
        dateTitle.setText(title);
    }

    @Override
    public void showDayNumber(String number) {
        day.setText(number);
    }

    @Override
    public void showPagerPosition(int position) {
        // Setting the pager item causes onPageSelected, which reports the date to the presenter
        // again with true, for any position other than the current one.
        pager.setCurrentItem(position);
    }

    @Override
    public void showEndPlan(String dayForPeriodAlert) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_NEW_NOTE:
                // A cancelled or failed note screen leaves the calendar as it is. Only RESULT_OK
                // restarts the presenter.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.start();
                }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected boolean statusBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Detaching the listener here stops Realm from calling onChange on a fragment whose views
        // are gone.
        if (trackings != null) trackings.removeChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onChange(RealmResults<Tracking> element) {
        // Forces every decorator's shouldDecorate to run again against the current trackingMaps
        // and selection. The map is rebuilt first.
        configTrackings();
        // The decorator objects are reused here rather than recreated. They read trackingMaps
        // live, so refilling the map in place is enough before invalidating.
        mcv.invalidateDecorators();
    }

    /**
     * Maps page positions to consecutive days around the adapter's creation date. Each page is a
     * note list fragment with its own presenter.
     */
    private class NotePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The base date is computed once, 5000 days before construction, and is never changed
         * afterwards. getItem and getDateForPosition copy it before adding days.
         */
        private Calendar calendar = Calendar.getInstance();

        NotePagerAdapter(FragmentManager fm) {
            super(fm);
            calendar.add(Calendar.DAY_OF_YEAR, -5000);
        }

        @Override
        public Fragment getItem(int position) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(calendar.getTime());
            // Position p gives the base date plus p days. For example, page 5001 is one day after
            // the day the adapter was created.
            cal.add(Calendar.DAY_OF_YEAR, position);
            MyCalendarListFragment fragmentList = MyCalendarListFragment.newInstance(cal.getTime());
            // Every page creation gets a fresh presenter bound to this fragment's context and the
            // new list fragment.
            fragmentList.setPresenter(new MyCalendarListPresenter(MyCalendarFragment.this.getContext(), fragmentList));
            return fragmentList;
        }

        Date getDateForPosition(int position) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(calendar.getTime());
            cal.add(Calendar.DAY_OF_YEAR, position);
            return cal.getTime();
        }

        @Override
        public int getCount() {
            // 10000 pages give 5000 days, about 13.7 years, on each side of the starting page.
            return 10000;
        }

    }

    public MyCalendarContract.Presenter getPresenter() {
        return presenter;
    }
}
