// Stand-in for the push SDK's RemoteMessage: a data-only message, with neither title nor body,
// has no notification part (null).
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    /**
     * The SDK builds a RemoteMessage from a Bundle; this two-string constructor exists only in
     * this stub.
     */
    public RemoteMessage(String title, String body) {
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
