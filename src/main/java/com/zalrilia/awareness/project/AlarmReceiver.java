package com.zalrilia.awareness.project;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Posts the notification of a due reminder, with the "title" and "content" that AlarmService put
 * in the alarm, under the reminder's "_id"; tapping it opens MainActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final long currentTime = System.currentTimeMillis();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(android.R.drawable.ic_popup_reminder)
                        .setContentTitle(intent.getStringExtra("title"))
                        .setContentText(intent.getStringExtra("content"));


        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MainActivity.class);

        // CLEAR_TOP reuses a running MainActivity and drops the activities above it, so no extra
        // copy is stacked.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means every alarm shares one PendingIntent.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        //Ajoute une sonnerie et une vibration à la notification.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(sound);
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(currentTime);
        // Timings in milliseconds: wait 1000, vibrate 1000, pause 1000, vibrate 1000, pause 1000.
        long[] vibrate = {1000, 1000, 1000, 1000, 1000};
        mBuilder.setVibrate(vibrate);
        mBuilder.setContentIntent(resultPendingIntent);
        // Posted under the reminder's row id, so AlarmService's DELETE can dismiss it.
        manager.notify(intent.getIntExtra("_id", 0), mBuilder.build());
    }

}
