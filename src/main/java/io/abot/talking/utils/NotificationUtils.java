/*
 * Posts a high-priority full-screen call notification that opens a given activity.
 * sendNotificationFullScreen only acts on Android 10 and later. There it creates the channel,
 * builds the notification with getChannelNotificationQ and posts it under the fixed notifyID,
 * which clearAllNotifiication cancels. The NotificationManager is looked up once by getManager and
 * then cached.
 */
package io.abot.talking.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.applp.talking.R;

import io.abot.talking.XUM;

public class NotificationUtils extends ContextWrapper {

    public static final String TAG = "NotificationUtils";

    /**
     * The channel is created and the notification is built with this same id; they must match for
     * the notification to be shown.
     */
    public static final String id = "channel_1_01";
    public static final String name = "notification_01";
    /**
     * One fixed id, so each post replaces the previous notification, and cancel removes whichever
     * is showing.
     */
    public static final int notifyID = 1015;

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Creating a channel whose id already exists adds no second channel, so this can run
        // before every post.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);


    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @SuppressLint("NewApi")
    public void sendNotificationFullScreen(String title, String content,String type,Class<?> aclass) {
        // Below Android 10 nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createNotificationChannel();
            Notification notification = getChannelNotificationQ(title, content,type,aclass);
            getManager().notify(notifyID, notification);
        }
    }

    public void clearAllNotifiication(){
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyID);
    }

    public Notification getChannelNotificationQ(String title, String content,String type,Class<?> aclass) {
        // The extras let the opened activity tell that it was started from this notification and
        // which type of call it is for.
        Intent fullScreenIntent = new Intent(this, aclass);
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fullScreenIntent.putExtra("action","fromBackground");
        fullScreenIntent.putExtra("type",type);
        // With request code 0 and FLAG_UPDATE_CURRENT, every post reuses one PendingIntent and
        // replaces its extras with the newest type.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0,
                fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri ringUri = Uri.parse("android.resource://" +getPackageName()+ "/" + R.raw.wait);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id)
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                .setVibrate(new long[]{0,500,1000,1500})//振动
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        .setSound(ringUri).setAutoCancel(true)
                     .setPriority(NotificationCompat.PRIORITY_HIGH)//设置高优先级
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setFullScreenIntent(fullScreenPendingIntent, true)
        .setContentIntent(fullScreenPendingIntent)
                .setOngoing(true);// 常驻通知
        // The app interface gets the builder before build so it can set the icon; moving build
        // above this would lose that change.
        XUM.getInstance().getAppInterface().setIconForNotification(builder);
        return builder.build();

    }
}
