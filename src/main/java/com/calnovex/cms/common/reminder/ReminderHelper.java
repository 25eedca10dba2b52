/*
 * Schedules and cancels the alarm broadcast for a live reminder. checkReminder only asks
 * ReminderDbHelper whether a row exists, so storing or deleting the row is left to callers.
 */
package com.calnovex.cms.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calnovex.cms.common.UrlConstants;

/**
 * Schedules the alarm for a live reminder; the reminders themselves are kept by ReminderDbHelper.
 */
public class ReminderHelper {
    public static boolean checkReminder(Context context, int fileId) {
        return ReminderDbHelper.getInstance().hasReminder(fileId);
    }

    /** Broadcasts UrlConstants.URL_INTENT_ALARM with the reminder at triggerAtMillis, to ReminderReceiver. */
    public static void addReminder(Context context, ReminderBean bean, long triggerAtMillis) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
        alarm.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(context, bean));
    }

    public static void removeReminder(Context context, ReminderBean bean) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This cancels only because pendingIntent builds an equal intent with the same fileId
        // request code that addReminder used.
        alarm.cancel(pendingIntent(context, bean));
    }

    private static PendingIntent pendingIntent(Context context, ReminderBean bean) {
        Intent intent = new Intent(UrlConstants.URL_INTENT_ALARM).setPackage(context.getPackageName())
                .putExtra("fileId", bean.getFileId()).putExtra("linkID", bean.getLinkID()).putExtra("title", bean.getTitle());
        // Using fileId as the request code gives each article its own alarm. FLAG_UPDATE_CURRENT
        // replaces the extras, for example a changed title, when the same article is scheduled
        // again.
        return PendingIntent.getBroadcast(context, bean.getFileId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
