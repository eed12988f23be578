/*
 * Holds one shared NotificationManager and posts notifications through it. initNotificationManager
 * must run before sentNotification, since it fills the static manager. On Android O and later it
 * also registers the high-importance "chat" channel.
 */
package cn.galrino.sqm.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtil {
    private static final int NOTIFICATION_MUSIC_ID = 10000;
    private static NotificationManager notificationManager;

    public static void initNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "chat", "聊天", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void sentNotification(Notification notification) {
        // Every call uses id 1, so each new notification replaces the one still shown.
        notificationManager.notify(1, notification);
    }

    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // The pattern alternates off and on in milliseconds: start at once, vibrate 1 s, pause 0.5
        // s, vibrate 1 s.
        channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
    }

}
