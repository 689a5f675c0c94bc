/*
 * Robolectric tests of the home screen and of the push and token services behind it. Each of the
 * seven cards must open the right activity with the right extra. A data message must become a
 * notification on the channel that FirstActivity creates, and a token refresh must log under the
 * FirebaseInstanceId tag.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeOpensEachSectionThePapersAndTheOtherApps() throws Exception {
        Activity home = Screens.launch();
        assertEquals("NCERT Physics Solution Class 12", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        String[] titles = home.getResources().getStringArray(R.array.Name2);
        // Seven cards: five sections, board papers, other apps. Each tap's intent is taken off the
        // queue, so every check sees only its own tap.
        assertEquals(7, Screens.list(home).getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], ((TextView) Screens.row(home, i).findViewById(R.id.tv_First)).getText());
            Screens.tap(home, i);
            Intent opened = shadowOf(home).getNextStartedActivity();
            Class<?> expected = i < 5 ? MainActivity.class : i == 5 ? ChapterList.class : MoreAppActivity.class;
            assertEquals(expected.getName(), opened.getComponent().getClassName());
            // Sections carry their position as a string, "0" to "4"; the last two cards send no
            // EXTRA_SESSION_ID, hence null.
            assertEquals(i < 5 ? "" + i : null, opened.getStringExtra("EXTRA_SESSION_ID"));
        }
    }

    @Test
    public void pushMessagePostsNotificationThatOpensHome() throws Exception {
        Activity home = Screens.launch();
        // A message with only a chapter extra goes first. Notification id 1 must still carry the
        // second message's title and text, so the first either posts nothing or is replaced under
        // the same id.
        Robolectric.buildService(MyFirebaseService.class, new Intent().putExtra("chapter", "3")).create().startCommand(0, 1);
        Intent message = new Intent().putExtra("title", "New notes").putExtra("body", "Chapter 3 is ready");
        Robolectric.buildService(MyFirebaseService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("MyChanelId", notification.getChannelId());
        // The channel exists only because Screens.launch ran FirstActivity.onCreate above.
        assertNotNull(manager.getNotificationChannel("MyChanelId"));
        assertEquals("New notes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chapter 3 is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is read from the intent saved in the PendingIntent, without firing it.
        assertEquals(FirstActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshAsksForTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().startCommand(0, 1);
        // Only checks that something was logged under that tag, not what.
        assertFalse(ShadowLog.getLogsForTag("FirebaseInstanceId").isEmpty());
    }
}
