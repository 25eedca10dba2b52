/*
 * Stores live reminders in an SQLite table keyed by the article's fileId, so each article holds at
 * most one reminder. A single lazily created instance, opened on the application context, serves
 * all callers. insertLivingReminder replaces any row with the same fileId, deleteReminderLiving
 * removes it by fileId, and hasReminder checks whether it exists.
 */
package com.calnovex.cms.common.reminder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnovex.cms.ReaderApplication;

/**
 * The live reminders, one row per article (fileId).
 */
public class ReminderDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "living_reminder";
    private static ReminderDbHelper instance;

    private ReminderDbHelper() {
        super(ReaderApplication.applicationContext, "reminder.db", null, 1);
    }

    /**
     * synchronized so that two concurrent first calls cannot create two helpers for the same
     * database file.
     */
    public static synchronized ReminderDbHelper getInstance() {
        if (instance == null) {
            instance = new ReminderDbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (fileId INTEGER PRIMARY KEY, linkID INTEGER, title TEXT, alarm INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertLivingReminder(ReminderBean bean) {
        ContentValues values = new ContentValues();
        values.put("fileId", bean.getFileId());
        values.put("linkID", bean.getLinkID());
        values.put("title", bean.getTitle());
        values.put("alarm", bean.getAlarm());
        // CONFLICT_REPLACE makes a second insert for the same fileId overwrite linkID, title and
        // alarm instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteReminderLiving(ReminderBean bean) {
        getWritableDatabase().delete(TABLE, "fileId = ?", new String[]{"" + bean.getFileId()});
    }

    public boolean hasReminder(int fileId) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"fileId"}, "fileId = ?",
                new String[]{"" + fileId}, null, null, null)) {
            // moveToFirst is true only when a row matched; try-with-resources closes the cursor.
            return c.moveToFirst();
        }
    }
}
