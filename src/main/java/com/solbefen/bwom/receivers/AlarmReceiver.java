/*
 * Receives the scheduled alarm broadcast and, if the stored session alarm exists and is not
 * silenced, posts a notification. Tapping that notification opens InitialActivity. The alarm id
 * comes from the intent extra and is looked up through SessionController. The channel is created
 * just before building the notification, so the channel id exists on API 26 and above when the
 * notification is posted.
 */
package com.solbefen.bwom.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bzutils.LogBZ;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.SessionController;
import com.solbefen.bwom.domain.models.realm.SessionAlarm;
import com.solbefen.bwom.presentation.initial.InitialActivity;
import com.solbefen.bwom.utils.Utils;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, the id read here is 0.
        long id = intent.getLongExtra("EXTRA_ALARM_ID", 0L);
        SessionAlarm sessionAlarm = SessionController.getAlarmForId(id);
        LogBZ.d("Show Alarm Notification: " + id);
        // A null result from the lookup or a silenced alarm ends the broadcast without notifying.
        if (isValidAlarm(sessionAlarm)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent resultIntent = new Intent(context, InitialActivity.class);
            // Uses request code 0 and no flags, so every alarm notification shares the same
            // PendingIntent for InitialActivity.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
            String channelId = "my_channel_01";
            // Runs on every alarm; the builder below is given this same channel id.
            createNotificationChannel(notificationManager, channelId);
            Notification notification = createNotification(context, resultPendingIntent, channelId);
            // A random notification id is used, so each alarm adds a new notification instead of
            // replacing the last one.
            notificationManager.notify(Utils.getRandomInt(), notification);

            LogBZ.d("Show Alarm Notification");
        }
    }

    private boolean isValidAlarm(SessionAlarm sessionAlarm) {
        return sessionAlarm != null && !sessionAlarm.isSilence();
    }

    /**
     * Auto-cancel removes the notification once it is tapped and its content intent is launched.
     */
    private Notification createNotification(Context context, PendingIntent resultPendingIntent, String channelId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setContentTitle(context.getString(R.string.programSession_notification_title))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);
        return mBuilder.build();
    }

    private void createNotificationChannel(NotificationManager notificationManager, String channelId) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the vibration and light settings come from this channel, which is set to
            // low importance.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, "name", importance);
            channel.setDescription("description");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }
}
