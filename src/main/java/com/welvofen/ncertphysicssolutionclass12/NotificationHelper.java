/*
 * Keeps one app-wide helper that posts a notification with a given title and text, and tapping the
 * notification opens FirstActivity.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {
    private static  NotificationHelper instance;
    private Context context;

    /**
     * The first caller's context is kept for the life of the process. Contexts passed on later
     * calls are ignored.
     */
    public  static synchronized NotificationHelper getInstance(Context context){
        if (instance==null){
            instance=new NotificationHelper(context);
        }
        return instance;
    }
    private NotificationHelper(Context context) {
        this.context = context;
    }

    public  void  showNotification(String title,String content){

        // "MyChanelId" names the notification channel. On API 26 and later the notification
        // appears only if a channel with that id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"MyChanelId")
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(title)
                .setContentText(content);

        Intent intent=new Intent(context,FirstActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager=
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager!=null){
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1,builder.build());
        }
    }
}
