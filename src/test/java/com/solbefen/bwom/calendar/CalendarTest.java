/*
 * Drives the app's calendar and session-alarm screens end to end under Robolectric, against the
 * server reached through the inherited server field. Every test signs in with a fresh email,
 * builds activities with open and follows each started intent by hand, because Robolectric only
 * records the next activity and does not launch it. Trackings are seeded or read back over HTTP
 * with call, so an assertion checks what the server holds and not only the UI. The new-session
 * flow is walked by toRepeatStep, which records each screen and its request code in the shared
 * steps list, so a test can later hand results back from the last screen to the first. Views are
 * found by a depth-first search of the window (find, shown, dayCell) when an id alone is not
 * enough.
 */
package com.solbefen.bwom.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bzutils.BZUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.SessionController;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.calendar.list.MyCalendarListFragment;
import com.solbefen.bwom.presentation.note.NoteActivity;
import com.solbefen.bwom.presentation.noteType.NoteTypeActivity;
import com.solbefen.bwom.presentation.programSession.ProgramSessionActivity;
import com.solbefen.bwom.presentation.saveNote.SaveNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import io.realm.Realm;

public class CalendarTest extends AppTestCase {

    @Test
    public void calendarShowsServerNotesAndNotesAreCreatedAndEdited() throws Exception {
        signIn(newEmail(), "secret1");
        // Seeds a routine sex note for today at 08:30 on the server before Main exists, so the row
        // the calendar tab shows can only come from the server.
        call("POST", "{\"date\":\"" + BZUtils.dateToString(new Date(), "yyyy-MM-dd") + " 08:30:00\",\"type\":\"sex\",\"quality\":\"routine\"}");
        MainActivity main = open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tab_layout_plan);
        // Tab index 1 is the tab whose list must show the seeded note.
        tabs.getTabAt(1).select();
        waitFor(() -> shown(main, "08:30 / ROUTINE") != null);
        assertEquals(BZUtils.dateToString(new Date(), "MMMM yyyy"), text(main.findViewById(R.id.calendar_title_data)));
        ((View) shown(main, "08:30 / ROUTINE").getParent()).performClick(); // the row
        // The tapped row starts a NoteTypeActivity for result; building it from that intent shows
        // the form with the seeded note's choice already checked.
        Activity sex = open(NoteTypeActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertTrue(((CompoundButton) sex.findViewById(R.id.note_rb_work)).isChecked());

        // new urine-leak note (the list offers the types from index 1); without a choice it is refused
        main.findViewById(R.id.calendar_add_note).performClick();
        IntentForResult toNote = shadowOf(main).getNextStartedActivityForResult();
        Activity note = open(NoteActivity.class, toNote.intent);
        View types = note.findViewById(R.id.note_button_list);
        // Matches on the Integer 3 boxed with valueOf, because equals against the tag returns
        // false for any other boxed type, such as a Long 3.
        Predicate<View> urineLeak = v -> Integer.valueOf(3).equals(v.getTag());
        // The type buttons may not exist yet right after setup, so the search is repeated by
        // waitFor until one matches.
        waitFor(() -> find(types, urineLeak) != null);
        find(types, urineLeak).performClick();
        IntentForResult toType = shadowOf(note).getNextStartedActivityForResult();
        Activity type = open(NoteTypeActivity.class, toType.intent);
        type.findViewById(R.id.note_button_save).performClick();
        // Saving before the place and pad questions are answered shows the validation message in
        // an alert dialog.
        assertEquals(type.getString(R.string.note_validate_error), dialog());
        type.findViewById(R.id.note_rb_home).performClick();
        type.findViewById(R.id.note_rb_yes).performClick();
        ((EditText) type.findViewById(R.id.note_input_total)).setText("2");
        type.findViewById(R.id.note_button_save).performClick();
        waitFor(type::isFinishing);
        // The server now holds the note with quantity abundant, total 2 and sanitary_napkin 1, as
        // set by the home and yes radio buttons and the total field.
        assertTrue(call("GET", null).contains("\"type\":\"urine_leak\",\"quantity\":\"abundant\",\"total\":\"2\",\"sanitary_napkin\":\"1\""));
        assertEquals(SaveNoteActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());
        // Results are delivered by hand, innermost first: the type screen's OK finishes the note
        // screen, then the note screen's OK goes to Main, whose list must then show the new row.
        shadowOf(note).receiveResult(toType.intent, Activity.RESULT_OK, null);
        assertTrue(note.isFinishing());
        shadowOf(main).receiveResult(toNote.intent, Activity.RESULT_OK, null);
        // The row text comes from total 2, quantity abundant and sanitary_napkin 1.
        waitFor(() -> shown(main, "2 leaks / A LOT / with pad") != null);

        // edit: the form shows the stored values; the change is sent, and shown after the saved screen
        ((View) shown(main, "2 leaks / A LOT / with pad").getParent()).performClick();
        Activity edit = open(NoteTypeActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        // The edit form restores the stored pad answer from the server's values.
        assertTrue(((CompoundButton) edit.findViewById(R.id.note_rb_yes)).isChecked());
        ((EditText) edit.findViewById(R.id.note_input_total)).setText("3");
        edit.findViewById(R.id.note_rb_no).performClick();
        edit.findViewById(R.id.note_button_save).performClick();
        waitFor(edit::isFinishing);
        // Only the changed fields differ: total becomes 3 and sanitary_napkin 0, while quantity
        // stays abundant.
        assertTrue(call("GET", null).contains("\"quantity\":\"abundant\",\"total\":\"3\",\"sanitary_napkin\":\"0\""));
        // The saved screen's back button returns to Main; the row loses "with pad" because
        // sanitary_napkin is now 0.
        open(SaveNoteActivity.class, shadowOf(edit).getNextStartedActivity()).findViewById(R.id.note_go_back).performClick();
        waitFor(() -> shown(main, "3 leaks / A LOT") != null);

        // the day pages belong to the calendar: leaving the tab leaves none behind in Main
        tabs.getTabAt(0).select();
        // Selecting tab 0 must remove every MyCalendarListFragment from Main's fragment manager,
        // not merely hide it.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MyCalendarListFragment));
    }

    @Test
    public void aPeriodsEndDateLeavesTheSavedStartDate() throws Exception {
        signIn(newEmail(), "secret1");
        String today = BZUtils.dateToString(new Date(), "yyyy-MM-dd");
        // A period for today with only its start date; the end date is added later through the
        // form.
        call("POST", "{\"date\":\"" + today + " 08:30:00\",\"type\":\"period\"}");
        MainActivity main = open(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tab_layout_plan)).getTabAt(1).select();
        // Waits until the period is in the default Realm, since makeIntent takes its local id and
        // not the server's.
        waitFor(() -> Realm.getDefaultInstance().where(Tracking.class).equalTo("type", "period").findFirst() != null);
        Activity edit = open(NoteTypeActivity.class, NoteTypeActivity.makeIntent(main,
                Realm.getDefaultInstance().where(Tracking.class).equalTo("type", "period").findFirst().getId()));
        // Three days after today at 00:00, so the end date is always later than the start.
        Calendar end = day(3, 0, 0);
        edit.findViewById(R.id.note_input_finish_regla).performClick();
        // The finish field opens a DatePickerDialog; the test sets its date and presses the
        // positive button as a user would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the date callback before the field's text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(BZUtils.dateToString(end.getTime(), "dd/MM/yyyy"), text(edit.findViewById(R.id.note_input_finish_regla)));
        edit.findViewById(R.id.note_button_save).performClick();
        waitFor(edit::isFinishing);
        // The server still returns today's date for the period, so choosing an end date did not
        // overwrite the saved start.
        assertTrue(call("GET", null).contains("\"date\":\"" + today));
    }

    @Test
    public void editingAnAlarmOpensItsMonthAndKeepsItWhenThePhoneTurns() throws Exception {
        signIn(newEmail(), "secret1");
        // The same intent is used twice: once to build a screen that createAlarm takes as its
        // first argument, once for the list that then shows the stored alarm.
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), ProgramSessionActivity.class);
        // Forty-five days ahead is always in a later month, because no month has more than 31
        // days, so the calendar must move off the current month.
        Calendar when = day(45, 9, 0);
        SessionController.createAlarm(open(ProgramSessionActivity.class, toList), when.getTime(), false);
        Activity list = open(ProgramSessionActivity.class, toList);
        list.findViewById(R.id.session_alarm_edit).performClick();
        ActivityController<ProgramSessionActivity> calendar = Robolectric.buildActivity(ProgramSessionActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        // Only the month of the calendar's current page is compared with the alarm's.
        assertEquals(CalendarDay.from(when).getMonth(),
                ((MaterialCalendarView) calendar.get().findViewById(R.id.session_calendar)).getCurrentDate().getMonth());

        // recreate destroys and rebuilds the activity as a rotation would; the selected day must
        // survive it.
        calendar.recreate();
        assertEquals(CalendarDay.from(when), ((MaterialCalendarView) calendar.get().findViewById(R.id.session_calendar)).getSelectedDate());
        calendar.get().findViewById(R.id.session_calendar_next).performClick();
        // After the rebuild, next still passes the stored alarm's id as EXTRA_ID, so the flow
        // stays tied to that alarm.
        assertEquals(SessionController.getAllAlarms().get(0).getId(),
                shadowOf(calendar.get()).getNextStartedActivityForResult().intent.getLongExtra("EXTRA_ID", 0));
    }

    @Test
    public void sessionIsPlannedListedFiredSilencedAndDeleted() throws Exception {
        signIn(newEmail(), "secret1");
        MainActivity main = open(MainActivity.class, null);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_program, 0);
        // The drawer's menu_program item starts the program screen, which is then built from the
        // recorded intent.
        Activity list = open(ProgramSessionActivity.class, shadowOf(main).getNextStartedActivity());

        // Tomorrow at 9:15, so the chosen time is in the future whenever the test runs.
        Calendar when = day(1, 9, 15);
        Activity repeat = toRepeatStep(list, when);
        repeat.findViewById(R.id.session_repeat_finish).performClick();
        // A one-off alarm: it triggers at exactly the chosen millisecond and has interval 0.
        ScheduledAlarm alarm = shadowOf(alarmManager()).peekNextScheduledAlarm();
        assertEquals(when.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(0, alarm.interval);
        // Walks steps from last to first, so each screen gets the result of the one it started.
        // With three entries (list, calendar, time) it checks repeat, gives its result code to
        // time; then checks time and gives its code to calendar; then checks calendar and gives
        // its code to list; at i = -1 the loop stops.
        for (int i = steps.size() - 1; i >= 0; repeat = (Activity) steps.get(i--)[0]) {
            assertTrue(repeat.isFinishing()); // each step hands its result back, as Android would
            shadowOf((Activity) steps.get(i)[0]).callOnActivityResult((Integer) steps.get(i)[1], shadowOf(repeat).getResultCode(), null);
        }
        // The row is the cell title formatted with "d MMMM", the hour as "9:15" without a leading
        // zero and an empty third part, then upper-cased.
        waitFor(() -> shown(list, list.getString(R.string.programSession_list_title_cell,
                BZUtils.dateToString(when.getTime(), "d MMMM"), "9:15", "").toUpperCase()) != null);

        // the alarm fires: a notification that opens the app
        alarm.operation.send();
        // Sending the alarm's PendingIntent delivers its broadcast; idling the looper lets the
        // receiver post the notification.
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals(list.getString(R.string.programSession_notification_title), n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent targets InitialActivity, so tapping it starts the app
        // from its first screen.
        assertEquals(InitialActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // silenced: the same broadcast posts nothing
        list.findViewById(R.id.session_alarm_silence).performClick();
        assertTrue(SessionController.getAllAlarms().get(0).isSilence());
        // Re-sends the exact intent the alarm holds; the count stays at one because a silenced
        // alarm posts nothing.
        list.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());

        // deleted once confirmed
        list.findViewById(R.id.session_alarm_delete).performClick();
        // Delete acts only after the confirm dialog's positive button, after which the empty-list
        // view is shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SessionController.getAllAlarms().isEmpty());
        assertTrue(list.findViewById(R.id.session_list_empty).isShown());
    }

    @Test
    public void sessionRulesNextDateRepeatAndPastDate() throws Exception {
        signIn(newEmail(), "secret1");
        // Opened straight from an intent, without going through Main.
        Activity list = open(ProgramSessionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProgramSessionActivity.class));

        // past date: days before today cannot be picked, and today at an hour gone by is refused
        Activity repeat = toRepeatStep(list, day(0, 0, 0));
        // Today at 00:00 has already gone by when the test runs. Each steps entry holds the screen
        // that started the next one, so entry 0 is the list and entry 1 the calendar.
        Activity calendar = (Activity) steps.get(1)[0];
        // Yesterday's cell is disabled, so a day before today cannot be picked.
        assertFalse(dayCell(calendar, day(-1, 0, 0)).isEnabled());
        repeat.findViewById(R.id.session_repeat_finish).performClick();
        assertEquals(repeat.getString(R.string.error_date_before_today), dialog());
        // A refused time leaves no alarm stored and none scheduled.
        assertTrue(SessionController.getAllAlarms().isEmpty());
        assertEquals(null, shadowOf(alarmManager()).peekNextScheduledAlarm());

        // next date: the picked day at the picked time; repeated: sent again every day
        Calendar when = day(1, 7, 40);
        // toRepeatStep clears steps first, so this second flow records only its own screens.
        repeat = toRepeatStep(list, when);
        // The repeat step shows the chosen hour without a leading zero.
        assertEquals("7:40", text(repeat.findViewById(R.id.session_repeat_hour)));
        repeat.findViewById(R.id.session_repeat_yes).performClick();
        repeat.findViewById(R.id.session_repeat_finish).performClick();
        assertTrue(repeat.isFinishing());
        ScheduledAlarm alarm = shadowOf(alarmManager()).peekNextScheduledAlarm();
        assertEquals(when.getTimeInMillis(), alarm.triggerAtTime);
        // A repeating alarm fires once a day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
        assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
        alarm.operation.send();
        // Two sends give two notifications, so each firing posts its own instead of replacing the
        // last one.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(notificationManager()).getAllNotifications().size());
    }

    /**
     * Entries are {Activity, Integer}: a screen and the request code it started the next one with;
     * cleared at the start of each toRepeatStep.
     */
    private final List<Object[]> steps = new ArrayList<>(); // each screen of a new session, and the request code of the next

    /**
     * Walks list, calendar, time and repeat: taps the day cell for when, sets hour and minute on
     * the TimePicker and returns the repeat screen, which is not itself added to steps.
     */
    private Activity toRepeatStep(Activity list, Calendar when) {
        steps.clear();
        list.findViewById(R.id.session_list_new).performClick();
        // Each next records the current screen before the following one is built.
        Activity calendar = next(list);
        dayCell(calendar, when).performClick();
        calendar.findViewById(R.id.session_calendar_next).performClick();
        Activity time = next(calendar);
        TimePicker picker = time.findViewById(R.id.session_time_picker);
        // setCurrentHour takes a 0 to 23 hour, which matches HOUR_OF_DAY.
        picker.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(when.get(Calendar.MINUTE));
        time.findViewById(R.id.session_time_next).performClick();
        return next(time);
    }

    /**
     * Every step is a ProgramSessionActivity; only the intent decides which step is shown.
     */
    private Activity next(Activity from) {
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        steps.add(new Object[]{from, started.requestCode});
        return open(ProgramSessionActivity.class, started.intent);
    }

    /**
     * Calendar is lenient by default, so the day may overflow: fromToday of 3 on the 30th of a
     * 30-day month gives the 3rd of the next, and -1 on the 1st gives the last day of the month
     * before. Seconds and milliseconds are zeroed so the value equals a whole minute picked on a
     * picker.
     */
    private static Calendar day(int fromToday, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + fromToday, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The library keeps each cell's day in a private field. */
    private static View dayCell(Activity a, Calendar day) {
        // Matches MaterialCalendarView's DayView by simple class name and reads its private date
        // field by reflection; returns null when the day is not on the page shown.
        return find(a.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("DayView")
                && CalendarDay.from(day).equals(ReflectionHelpers.getField(v, "date")));
    }

    /**
     * setup runs create, start, resume and visible, so the views are attached and measured before
     * a test reads them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Calls the trackings endpoint with the access token stored in shared preferences, sends json
     * as the body when it is given and returns the response body as UTF-8; an error status makes
     * getInputStream throw, which fails the test.
     */
    private static String call(String method, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v3/en/trackings").openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.solbefen.womalaandroid", 0).getString("access_token", null));
        if (json != null) {
            // setDoOutput has to be set before getOutputStream is asked for, or the body cannot be
            // written.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    private static AlarmManager alarmManager() { return RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class); }

    private static NotificationManager notificationManager() { return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class); }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * Reads the message of the most recent alert dialog, so a step that shows one has to come just
     * before.
     */
    private static String dialog() { return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString(); }

    private static View shown(Activity a, String text) {
        // A visible TextView whose whole text equals the given string; the first one in
        // depth-first order wins.
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && text(v).equals(text));
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and null comes
     * back when nothing in the subtree matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }
}
