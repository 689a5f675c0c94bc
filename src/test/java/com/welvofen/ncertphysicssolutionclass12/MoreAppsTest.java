/*
 * Robolectric tests of the other-apps screen, opened through home card 6. They check the list
 * size, one row's title and icon, and what a tap does depending on whether the app is installed
 * and launchable. They also check the share text, and that back finishes the screen with or
 * without a network.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private MoreAppActivity moreApps;

    @Before
    public void openMoreApps() throws Exception {
        moreApps = Screens.open(6);
    }

    private void tapRow(int position) {
        // Taps go to the row's relat view; sharing has its own shareRelL view.
        Screens.row(moreApps, position).findViewById(R.id.relat).performClick();
    }

    @Test
    public void rowsShowEachAppWithItsIcon() {
        assertEquals(15, Screens.list(moreApps).getAdapter().getItemCount());
        View row = Screens.row(moreApps, 14);
        assertEquals("NCERT CLASS 12TH TEXTBOOK IN ENGLISH", ((TextView) row.findViewById(R.id.tv_First)).getText());
        // Compared by constant state, since two loads of one resource give different Drawable
        // objects that share it.
        assertEquals(moreApps.getDrawable(R.drawable.ncert12_en_medium).getConstantState(),
                ((ImageView) row.findViewById(R.id.imageView)).getDrawable().getConstantState());
    }

    @Test
    public void tapLaunchesAnInstalledAppElseOpensItsStorePage() {
        // Row 1 stands for the aiims_paper package; with nothing installed the tap opens its Play
        // Store page over https.
        tapRow(1);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.welvofen.aiims_paper"),
                shadowOf(moreApps).getNextStartedActivity().getData());

        ShadowPackageManager packages = shadowOf(moreApps.getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.welvofen.aiims_paper";
        // Installed but without a MAIN/LAUNCHER activity: the tap must start nothing, not even the
        // store page.
        packages.installPackage(installed);
        tapRow(1);
        assertNull("an installed app with no launcher activity opens nothing", shadowOf(moreApps).getNextStartedActivity());

        ComponentName launcher = new ComponentName("com.welvofen.aiims_paper", "com.welvofen.aiims_paper.Home");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once a launcher activity is registered, the tap must start exactly that component.
        packages.addIntentFilterForActivity(launcher, filter);
        tapRow(1);
        assertEquals(launcher, shadowOf(moreApps).getNextStartedActivity().getComponent());
    }

    @Test
    public void shareSendsTheAppNameAndLink() {
        // Row 5's share text is its app title, a fixed sentence and its Play Store link.
        Screens.row(moreApps, 5).findViewById(R.id.shareRelL).performClick();
        Intent send = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("IE Irodov Physics Solutions,Must Install This App Its Very Helpful : "
                + "https://play.google.com/store/apps/details?id=com.welvofen.ieirodovsolutions",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backLeavesOnlineAndOffline() throws Exception {
        moreApps.onBackPressed();
        assertTrue(moreApps.isFinishing());

        MoreAppActivity offline = Screens.open(6);
        // With no active network, back must still finish the screen.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }
}
