/*
 * Robolectric tests of the board paper screen, reached by tapping home card 5 before every test.
 * They cover the row state for a present or absent file, and a download served by a local HTTP
 * server on port 8642 from the stubs/papers folder. They also cover opening the file offline,
 * deleting it after a confirm dialog, and the no-network, denied-permission and failed-download
 * cases. The download answers from another thread, so the tests poll for its toast while running
 * the main looper.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoardPapersTest {
    /**
     * The file that row 2 downloads to, the same path ChapterList.deletePdf builds from that row's
     * title.
     */
    private final File paper2017 = new File(Environment.getExternalStorageDirectory(),
            "NCERT_CLASS_12TH_BOARDPAPER/CBSE Board Paper 2017.pdf");
    private ChapterList papers;

    @Before
    public void openPapers() throws Exception {
        papers = Screens.open(5);
    }

    private void grantPermissions() {
        // With neither permission granted a tap only toasts, as deniedPermissionOnlyToasts checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private void tapIcon(int position) {
        Screens.row(papers, position).findViewById(R.id.imageView).performClick();
    }

    private void assertRowDownloaded(int position, boolean downloaded) {
        View row = Screens.row(papers, position);
        // A missing file shows the colorAccent_need background and hides the delete button as
        // INVISIBLE, keeping its space. A downloaded one shows the plain card colour and the
        // button.
        int colour = downloaded ? R.color.cardview_light_background : R.color.colorAccent_need;
        assertEquals(papers.getResources().getColor(colour), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(downloaded ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.delet_Downlode).getVisibility());
    }

    /** Waits for the download thread's answer on the main thread. */
    private void awaitToast() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, running the main looper each round so
        // a toast posted from the download thread appears. If none comes, the caller's
        // assertEquals fails on a null text.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            Screens.settle();
        }
    }

    @Test
    public void downloadThenOpenOffline() throws Exception {
        assertEquals("Board Papers", ((Toolbar) papers.findViewById(R.id.toolbar)).getTitle());
        assertEquals("CBSE Board Paper 2017", ((TextView) Screens.row(papers, 2).findViewById(R.id.tv_First)).getText());
        assertRowDownloaded(2, false);
        grantPermissions();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        // Serves files under stubs/papers relative to the working directory; the byte check below
        // shows that row 2's URL must end in /2017.pdf.
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs/papers" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            tapIcon(2);
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog && progress.isShowing());
            awaitToast();
        } finally {
            // Stopped in finally so a failed assertion does not leave port 8642 bound for later
            // tests.
            server.stop(0);
        }
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/papers/2017.pdf")), Files.readAllBytes(paper2017.toPath()));
        assertRowDownloaded(2, true);

        // After a successful download the adapter opens the file at once, passing its path as Path
        // to ChildActivity.
        Intent opened = shadowOf(papers).getNextStartedActivity();
        assertEquals(paper2017.getPath(), opened.getStringExtra("Path"));
        Activity viewer = Screens.start(opened);
        Intent view = shadowOf(viewer).getNextStartedActivity();
        try (InputStream shared = viewer.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(Files.readAllBytes(paper2017.toPath()), shared.readAllBytes());
        }

        // a second tap opens the file at once, with no network needed
        disconnect();
        tapIcon(2);
        assertEquals(paper2017.getPath(), shadowOf(papers).getNextStartedActivity().getStringExtra("Path"));
    }

    @Test
    public void deleteAsksThenRemovesTheFile() throws Exception {
        paper2017.getParentFile().mkdirs();
        Files.write(paper2017.toPath(), new byte[]{1});
        // The file was written behind the adapter's back, so the rows must be rebound before they
        // show it.
        papers.refreshAdapter();
        assertRowDownloaded(2, true);

        Screens.row(papers, 2).findViewById(R.id.delet_Downlode).performClick();
        // The negative button is the cancel choice: the file must survive it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(paper2017.exists());

        Screens.row(papers, 2).findViewById(R.id.delet_Downlode).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertFalse(paper2017.exists());
        assertRowDownloaded(2, false);
    }

    private void disconnect() {
        shadowOf((ConnectivityManager) papers.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void noNetworkAsksForItOnce() {
        grantPermissions();
        disconnect();
        // With permission granted but no active network, the first tap shows a dialog and starts
        // no download or screen.
        tapIcon(0);
        assertEquals("First Time Need Internet !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(papers).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionOnlyToasts() {
        tapIcon(0);
        assertEquals("You Denied Permission,You Can Not Use This Service", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        grantPermissions();
        // Nothing listens on port 8642 in this test, so the download fails. The adapter must
        // toast, close its progress dialog and leave no partial file.
        tapIcon(2);
        awaitToast();
        assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(paper2017.exists());
        assertNull(shadowOf(papers).getNextStartedActivity());
    }
}
