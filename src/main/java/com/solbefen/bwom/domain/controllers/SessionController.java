/*
 * Keeps session reminder alarms in Realm and schedules matching AlarmManager broadcasts to
 * AlarmReceiver. createAlarm builds the record, saves it, and then schedules it with the record's
 * id as an extra, which getAlarmForId can resolve back to the stored alarm. Silencing and deleting
 * act on the Realm record and expect a managed object, such as one from getAlarmForId or
 * getAllAlarms.
 */
package com.solbefen.bwom.domain.controllers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bzutils.LogBZ;
import com.solbefen.bwom.domain.models.realm.SessionAlarm;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.receivers.AlarmReceiver;
import com.solbefen.bwom.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

public class SessionController {


    /**
     * Returns live results, ordered by date with the earliest first.
     */
    public static RealmResults<SessionAlarm> getAllAlarms() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(SessionAlarm.class).sort("date").findAll();
    }

    public static void createAlarm(BaseActivity activity, Date date, boolean repeat) {

        SessionAlarm sessionAlarm = createSessionAlarm(date, repeat);

        saveAlarmOnRealm(sessionAlarm);

        createLocalNotification(activity, sessionAlarm);
    }

    private static SessionAlarm createSessionAlarm(Date date, boolean repeat) {

        SessionAlarm sessionAlarm = new SessionAlarm();
        sessionAlarm.setDate(date);
        sessionAlarm.setRepeat(repeat);
        // The id is the creation time in milliseconds, so an alarm created in the same millisecond
        // would update the earlier record instead of adding a new one.
        sessionAlarm.setId(System.currentTimeMillis());

        return sessionAlarm;
    }

    private static void saveAlarmOnRealm(SessionAlarm sessionAlarm) {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sessionAlarm);
        realm.commitTransaction();
        // Closing is fine here, because scheduling afterwards uses the unmanaged sessionAlarm, not
        // the managed copy.
        realm.close();
    }

    private static void createLocalNotification(BaseActivity activity, SessionAlarm sessionAlarm) {
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        Calendar date = Calendar.getInstance();
        date.setTime(sessionAlarm.getDate());

        Intent intent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        intent.addCategory("android.intent.category.DEFAULT");
        // Carries the id so the receiver can look the alarm up with getAlarmForId.
        intent.putExtra("EXTRA_ALARM_ID", sessionAlarm.getId());

        intent.setClass(activity, AlarmReceiver.class);

        // A random request code keeps each PendingIntent distinct instead of replacing an earlier
        // one. No FLAG_ONE_SHOT: a repeating alarm sends it every day.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, Utils.getRandomInt(), intent, 0);

        if (am != null) {
            // A repeating alarm fires at the chosen time and then once a day. RTC_WAKEUP uses
            // wall-clock time and wakes the device.
            if (sessionAlarm.isRepeat()){
                am.setRepeating(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }else {
                am.set(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), pendingIntent);
            }
            LogBZ.d("Create Alarm");

        }
    }

    public static SessionAlarm getAlarmForId(long alarmId){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(SessionAlarm.class).equalTo("id", alarmId).findFirst();
    }

    public static void silenceAlarm(SessionAlarm sessionAlarm, boolean silence) {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The setter writes straight to the stored record, so the alarm must be managed and the
        // write must happen inside the transaction.
        sessionAlarm.setSilence(silence);
        realm.commitTransaction();
        realm.close();
    }

    public static void deleteAlarm(SessionAlarm sessionAlarm){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        sessionAlarm.deleteFromRealm();
        realm.commitTransaction();
    }
}
