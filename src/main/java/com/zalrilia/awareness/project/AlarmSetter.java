/*
 * Reschedules reminders by querying every reminder row. For each ALERT reminder whose time is
 * still ahead, it asks AlarmService to CREATE that row's alarm by its id.
 */
package com.zalrilia.awareness.project;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.Calendar;

public class AlarmSetter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor reminders = context.getContentResolver().query(
                ReminderContract.All.CONTENT_URI,
                null,
                null,
                null,
                null
        );

        // With no cursor, there is nothing to schedule.
        if (reminders == null)
            return;
        if (reminders.moveToFirst()) {
            try {
                do {
                    String type = reminders.getString(reminders.getColumnIndex("type"));
                    long time = reminders.getLong(reminders.getColumnIndex("time"));

                    // Times equal to or before the current millisecond are skipped, so an alert
                    // due one millisecond ago gets no alarm.
                    if (ReminderType.fromString(type) == ReminderType.ALERT &&
                            time > Calendar.getInstance().getTimeInMillis()) {
                        Intent serviceIntent = new Intent(context, AlarmService.class);
                        serviceIntent.setAction(AlarmService.CREATE);
                        serviceIntent.putExtra("_id", reminders.getInt(reminders.getColumnIndex("_id")));
                        context.startService(serviceIntent);
                    }
                } while (reminders.moveToNext());
            } finally {
                // The cursor is closed even if reading a row throws.
                reminders.close();
            }
        } else {
            // An empty result still has its cursor closed.
            reminders.close();
        }
    }
}
