/*
 * Turns each incoming Firebase message that has a notification part into a local notification. Its
 * title and body go to the NotificationHelper instance built on the application context.
 */
package com.welvofen.ncertphysicssolutionclass12;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data-only message has no notification part and posts nothing.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();
        NotificationHelper.getInstance(getApplicationContext()).showNotification(title, body);
    }
}
