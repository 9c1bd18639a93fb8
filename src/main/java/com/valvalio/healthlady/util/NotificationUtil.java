/*
 * Posts a system notification that opens NoticeArticleActivity on the given url. A counter kept in
 * preferences gives each notification its own id, so new pushes add notifications rather than
 * replacing earlier ones.
 */
package com.valvalio.healthlady.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.NoticeArticleActivity;

public class NotificationUtil {
    public static void showNotification(Context context ,String title,String text,String messageTitle,String url){
        // Only an empty title is skipped; a null title passes this check.
        if (! "".equals(title)) {

            // The id persists across restarts; with a stored 4, this notification gets id 5 and 5
            // is written back.
            int notificationId = PrefsUtil.getInt2("notification_id", 0);
            notificationId++;

            PrefsUtil.putInt("notification_id", notificationId);

            // NEW_TASK is required because the caller may be a service rather than an activity.
            Intent intent = new Intent(context, NoticeArticleActivity.class);
            intent.putExtra("url",url)
                    .putExtra("titleBarName", messageTitle)
                    .putExtra("returnStartMainActivity", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the id as the request code keeps each notification's PendingIntent distinct,
            // so each one keeps its own url; CANCEL_CURRENT replaces any old intent that has the
            // same code.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(title).setContentText(text).setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
                    .setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher);

            Notification notification = mBuilder.build();
            // Auto-cancel removes the notification once it is tapped.
            nm.notify(notificationId, notification);

            // Removes the notification with id 0 if one exists; the counter's ids start at 1, so
            // this never removes the notification just posted.
            nm.cancel(0);
        }
    }
}
