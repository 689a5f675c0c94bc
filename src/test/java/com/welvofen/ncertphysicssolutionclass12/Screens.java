/*
 * Test helpers that drive the app as a user would. They launch the launcher activity, scroll the
 * grid to a card to find it, and tap it with real touch events so the item touch listeners see
 * them. Robolectric only records started intents, so each step to a new screen rebuilds the
 * activity with buildActivity from the recorded intent.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** How a user moves through the app in the tests: launch, tap a card, follow the next screen. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that the intent names, as the system would. */
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // Unchecked: the caller's T must match the class the intent names, or a ClassCastException
        // comes at the call site.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so views are laid out when
        // tests look them up.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity, after emptying FileProvider's static cache of the last test's dirs. */
    static <T extends Activity> T launch() throws Exception {
        // A stale entry would resolve files against the previous test's directories, so
        // getUriForFile would not find this test's files under a configured root.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Taps that card of the home screen and starts what it opens. */
    static <T extends Activity> T open(int card) throws Exception {
        Activity home = launch();
        tap(home, card);
        return next(home);
    }

    /** Starts the screen that the activity opened last. */
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.card_recycler_view);
    }

    /** The card at that position, scrolled into view. */
    static View row(Activity activity, int position) {
        // A card off screen has no view. Scrolling and then running the looper lets
        // findViewByPosition return it, for example row 14 of the other-apps list.
        list(activity).scrollToPosition(position);
        settle();
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    /** A finger down and up in the middle of a card. */
    static void tap(Activity activity, int position) {
        View card = row(activity, position);
        // The centre of the card in the list's coordinates, since getX and getY are relative to
        // the RecyclerView.
        float x = card.getX() + card.getWidth() / 2f;
        float y = card.getY() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same spot. GestureDetector sees a single tap:
        // no movement and far under the long-press timeout.
        list(activity).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main thread's due work, then lays the views out again. */
    static void settle() {
        // Advances the main looper's clock by 100 ms and runs everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
