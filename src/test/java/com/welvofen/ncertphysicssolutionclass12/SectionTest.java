/*
 * Robolectric tests of a section screen, opened from home cards 0 to 4. Each section must list its
 * chapter array with numbered cards and the section image. A chapter card must hand the right
 * asset to ChildActivity, which shares it with a PDF viewer or toasts when there is none. The menu
 * must share the app and open its store page, falling back to the web page.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    @Test
    public void eachSectionShowsItsNumberedChaptersAndImage() throws Exception {
        // Sections 1 and 2 both list Name4; index i matches home card i.
        int[] arrays = {R.array.Name, R.array.Name4, R.array.Name4, R.array.Exempler, R.array.Exempler_Solution};
        int[] images = {R.drawable.book, R.drawable.book_2, R.drawable.science, R.drawable.dispersion, R.drawable.atoms};
        for (int session = 0; session < 5; session++) {
            MainActivity section = Screens.open(session);
            assertEquals(section.getResources().getStringArray(R.array.Name2)[session],
                    ((Toolbar) section.findViewById(R.id.toolbar)).getTitle());
            String[] chapters = section.getResources().getStringArray(arrays[session]);
            assertEquals(chapters.length, Screens.list(section).getAdapter().getItemCount());
            // Row 4 is the sample, and its number text is the position plus one, "5".
            View card = Screens.row(section, 4);
            assertEquals(chapters[4], ((TextView) card.findViewById(R.id.tv_First)).getText());
            assertEquals("5", ((TextView) card.findViewById(R.id.textNumber)).getText());
            assertEquals(section.getDrawable(images[session]).getConstantState(),
                    ((ImageView) card.findViewById(R.id.imageView)).getDrawable().getConstantState());
        }
    }

    @Test
    public void chapterCardOpensItsPdfInTheViewer() throws Exception {
        MainActivity section = Screens.open(1);
        Screens.tap(section, 2);
        // peek leaves the intent queued so that Screens.next can start it below.
        Intent child = shadowOf(section).peekNextStartedActivity();
        assertEquals("2", child.getStringExtra("EXTRA_SESSION_ID"));
        assertEquals("1", child.getStringExtra("EXTRA_SESSION_ID_CHILD"));
        // An empty Path sends ChildActivity to the asset, here pdf/1/2.pdf.
        assertEquals("", child.getStringExtra("Path"));

        Activity viewer = Screens.next(section);
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(viewer.isFinishing());
        try (InputStream shared = viewer.getContentResolver().openInputStream(view.getData());
             InputStream asset = viewer.getAssets().open("pdf/1/2.pdf")) {
            // Reading through the content URI must give the asset's bytes, which proves both the
            // cache copy and the FileProvider mapping.
            assertArrayEquals(asset.readAllBytes(), shared.readAllBytes());
        }

        // no PDF viewer installed: a toast, not a crash
        shadowOf(viewer.getApplication()).checkActivities(true);
        // With checkActivities on, an intent no activity resolves throws
        // ActivityNotFoundException; ChildActivity catches it and still finishes.
        assertTrue(Screens.start(child).isFinishing());
        assertEquals("Please Install A PDF Viewer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesAndRates() throws Exception {
        MainActivity section = Screens.open(0);
        shadowOf(section).clickMenuItem(R.id.share);
        Intent send = shadowOf(section).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("CBSE Solution On Your Hand: https://play.google.com/store/apps/details?id=com.welvofen.ncertphysicssolutionclass12",
                send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(section).clickMenuItem(R.id.rateus);
        Intent market = shadowOf(section).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.welvofen.ncertphysicssolutionclass12"), market.getData());
        // Only these three flags are compared, masked out of any others the intent carries.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        assertEquals(flags, market.getFlags() & flags);

        // with no market app: the web store page
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.welvofen.ncertphysicssolutionclass12"));
        shadowOf(section.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(section.getApplication()).checkActivities(true);
        shadowOf(section).clickMenuItem(R.id.rateus);
        assertEquals(web.getData(), shadowOf(section).getNextStartedActivity().getData());
    }
}
