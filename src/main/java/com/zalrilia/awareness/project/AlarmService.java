/*
 * Handles CREATE, CANCEL and DELETE requests for one reminder row, named by the intent's "_id"
 * extra, on the IntentService worker thread. It reads the row through the content resolver and
 * builds a broadcast PendingIntent for AlarmReceiver with the row's id, title and content. CREATE
 * schedules that intent with AlarmManager and CANCEL unschedules it. DELETE also removes the row
 * and dismisses the notification posted under the same id.
 */
package com.zalrilia.awareness.project;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

public class AlarmService extends IntentService {

    public static final String CREATE = "CREATE";
    public static final String CANCEL = "CANCEL";
    public static final String DELETE = "DELETE";

    /**
     * Only these three actions pass; any other action, including null, is dropped without work.
     */
    private IntentFilter matcher;

    public AlarmService() {
        super("AlarmService");
        matcher = new IntentFilter();
        matcher.addAction(CREATE);
        matcher.addAction(CANCEL);
        matcher.addAction(DELETE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        // A missing extra gives 0, so the query then looks up row 0.
        int dbId = intent.getIntExtra("_id", 0);

        if (matcher.matchAction(action)) {
            execute(action, dbId);
        }
    }

    private void execute(String action, int dbId) {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        final Uri entryUri = ContentUris.withAppendedId(
                ReminderContract.Alerts.CONTENT_URI,
                dbId
        );

        Cursor entry = getContentResolver().query(
                entryUri,
                null,
                null,
                null,
                null
        );

        // If the row is not found, nothing is scheduled or cancelled; a DELETE for a missing row
        // leaves any posted notification in place.
        if (entry != null && entry.moveToFirst()) {
            Intent receiverIntent = new Intent(AlarmService.this, AlarmReceiver.class);
            receiverIntent.putExtra("_id", entry.getInt(entry.getColumnIndex("_id")));
            receiverIntent.putExtra("title", entry.getString(entry.getColumnIndex("title")));
            receiverIntent.putExtra("content", entry.getString(entry.getColumnIndex("content")));

            // The request code is the row id, and extras don't count when PendingIntents are
            // compared, so CANCEL and DELETE rebuild the same PendingIntent that CREATE scheduled
            // for that row. FLAG_UPDATE_CURRENT refreshes its title and content.
            PendingIntent receiverPending = PendingIntent.getBroadcast(
                    AlarmService.this,
                    dbId,
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            long alertTime = entry.getLong(entry.getColumnIndex("time"));
            if (CREATE.equals(action)) {
                // The "time" column is read as wall-clock milliseconds; RTC_WAKEUP fires even if
                // the device is asleep.
                am.setExact(
                        AlarmManager.RTC_WAKEUP,
                        alertTime,
                        receiverPending
                );
            } else if (DELETE.equals(action)) {
                // The alarm is cancelled before the row is deleted, so no broadcast for the
                // removed row is still pending.
                am.cancel(receiverPending);

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                getContentResolver().delete(entryUri, null, null);
                nm.cancel(dbId);
            } else if (CANCEL.equals(action)) {
                am.cancel(receiverPending);
            }
        }
        // The cursor is closed whether or not a row was found.
        if (entry != null) {
            entry.close();
        }
    }
}
