/*
 * Opens one PDF in another app through a content URI and then closes itself, so it never shows a
 * screen of its own. onCreate picks the file, either a path given by the caller or a chapter asset
 * copied out by copyChapterAsset, wraps it with FileProvider and grants the viewer read access.
 * Both failures end in a toast, and finish runs in every case.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The viewer. Hands a PDF to the device's PDF viewer and finishes: the file in Path when it is
 * given, else the asset pdf/EXTRA_SESSION_ID_CHILD/EXTRA_SESSION_ID.pdf (for example pdf/1/2.pdf for
 * the third card of session 1), copied to the cache dir so that the FileProvider can share it.
 */
public class ChildActivity extends AppCompatActivity {

    /**
     * Streams the asset in 8 KB blocks into the cache, overwriting an earlier copy of the same
     * name (for session 1, card 2 that is 1_2.pdf). A missing asset makes open throw IOException
     * before the output file is created.
     */
    private File copyChapterAsset() throws IOException {
        String session = getIntent().getStringExtra("EXTRA_SESSION_ID_CHILD");
        String position = getIntent().getStringExtra("EXTRA_SESSION_ID");
        File pdfFile = new File(getCacheDir(), session + "_" + position + ".pdf");
        try (InputStream in = getAssets().open("pdf/" + session + "/" + position + ".pdf");
             OutputStream out = new FileOutputStream(pdfFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return pdfFile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("Path");
        try {
            // An empty Path, as the chapter cards send, selects the asset copy; any other value is
            // used as the file path as given.
            File pdfFile = path.isEmpty() ? copyChapterAsset() : new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pdfFile),
                    "application/pdf");
            // Without this flag the receiving viewer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(this, "This Chapter Is Not Available", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Install A PDF Viewer", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
