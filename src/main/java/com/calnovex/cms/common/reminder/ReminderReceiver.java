/*
 * Turns a reminder alarm broadcast into a notification whose tap opens the live screen. The intent
 * extras fileId, linkID and title are rebuilt into the row map that ActivityUtils.liveIntent
 * takes. fileId serves as both the PendingIntent request code and the notification id.
 */
package com.calnovex.cms.common.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.calnovex.cms.common.ActivityUtils;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Receives a live reminder's alarm (UrlConstants.URL_INTENT_ALARM, set by ReminderHelper) and
 * shows a notification with the live's title; a tap on it opens that live's screen.
 */
public class ReminderReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "live_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        int fileId = intent.getIntExtra("fileId", 0);
        HashMap<String, String> live = new HashMap<>();
        // Keys follow the article row names (fileID with a capital ID), and a missing numeric
        // extra becomes 0.
        live.put("fileID", "" + fileId);
        live.put("linkID", "" + intent.getIntExtra("linkID", 0));
        live.put("title", intent.getStringExtra("title"));
        // The fileId request code keeps each live's tap intent separate, and FLAG_UPDATE_CURRENT
        // refreshes its extras when the same live fires again.
        PendingIntent open = PendingIntent.getActivity(context, fileId, ActivityUtils.liveIntent(context, live),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel that already exists is allowed, so
        // this runs on every alarm.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.live_start_alert),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Because fileId is the notification id, a second alarm for the same live replaces its
        // notification instead of adding one. setAutoCancel removes the notification once it is
        // tapped.
        manager.notify(fileId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_home_live_selection)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(context.getString(R.string.live_reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
