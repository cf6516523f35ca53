/*
 * Runs the reminder chain under Robolectric. Rows go into ReminderProvider through the content
 * resolver, AlarmSetter and AlarmService turn them into AlarmManager alarms, and AlarmReceiver
 * turns a fired alarm into a notification. Alarms and notifications are checked through shadows
 * instead of waiting for real time. A fired alarm is simulated by passing the scheduled
 * PendingIntent's saved intent to AlarmReceiver by hand.
 */
package com.zalrilia.awareness.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reminder alarms: re-scheduling at boot, AlarmService's actions and the due notification. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private Application app;
    private AlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private int insert(String type, long time) {
        ContentValues values = new ContentValues();
        values.put("title", "Check BSR");
        values.put("content", "Fasting sugar before breakfast");
        values.put("time", time);
        values.put("type", type);
        // The returned URI ends in the new row id, cast to int to match the int _id extra used by
        // the service and the receiver.
        return (int) ContentUris.parseId(app.getContentResolver().insert(ReminderContract.All.CONTENT_URI, values));
    }

    private void service(String action, int id) {
        // onHandleIntent is called directly, so each action runs synchronously on the test thread.
        AlarmService service = Robolectric.buildIntentService(AlarmService.class).create().get();
        service.onHandleIntent(new Intent(action).putExtra("_id", id));
    }

    @Test
    public void bootSchedulesOnlyFutureAlerts() {
        long later = System.currentTimeMillis() + 3_600_000;
        insert(ReminderType.NOTE.name(), later);
        // The alert already past is skipped, and so is the NOTE, which is in the future.
        insert(ReminderType.ALERT.name(), System.currentTimeMillis() - 1000);
        int due = insert(ReminderType.ALERT.name(), later);

        new AlarmSetter().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Exactly one CREATE start, for the future alert; the null check after it shows that no
        // second start was queued.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.CREATE, started.getAction());
        assertEquals(due, started.getIntExtra("_id", 0));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void serviceCreatesCancelsAndDeletesOneReminder() {
        long later = System.currentTimeMillis() + 3_600_000;
        int id = insert(ReminderType.ALERT.name(), later);
        // The second alert keeps the table from emptying, so the final count shows DELETE removed
        // only the one row.
        insert(ReminderType.ALERT.name(), later + 1000);

        service(AlarmService.CREATE, id);
        // The alarm is set for the stored time itself.
        assertEquals(later, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        service(AlarmService.CANCEL, id);
        // The row survives CANCEL, which is why CREATE works again below.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        service(AlarmService.CREATE, id);
        Intent due = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // Posting the notification first lets the checks below show that DELETE also dismisses it,
        // under the row id.
        new AlarmReceiver().onReceive(app, due);
        service(AlarmService.DELETE, id);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(shadowOf(notifications).getNotification(id));
        Uri alerts = ReminderContract.Alerts.CONTENT_URI;
        try (Cursor rows = app.getContentResolver().query(alerts, null, null, null, null)) {
            // Only the second alert remains.
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void dueAlarmNotifiesWithTheReminderAndOpensTheMainScreen() {
        int id = insert(ReminderType.ALERT.name(), System.currentTimeMillis() + 60_000);
        service(AlarmService.CREATE, id);
        Intent due = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // The alarm names AlarmReceiver explicitly by component.
        assertEquals(AlarmReceiver.class.getName(), due.getComponent().getClassName());

        new AlarmReceiver().onReceive(app, due);
        Notification notification = shadowOf(notifications).getNotification(id);
        assertNotNull("a notification without a small icon is refused", notification.getSmallIcon());
        assertEquals("Check BSR", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fasting sugar before breakfast", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is read back from the PendingIntent's saved intent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // Auto-cancel removes the notification when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
