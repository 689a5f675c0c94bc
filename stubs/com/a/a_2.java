// Stand-in for the downloader library (not served by any registry here): a(listener) starts an HTTP
// GET of the URL on a background thread into dirPath/fileName, then calls, on the main thread, a()
// on success or a(error) on a failed request, with no file left behind.
package com.a;

import android.os.Handler;
import android.os.Looper;

import com.a.b.e;
import com.a.f.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private com.a.f.e progressListener;

    private a_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public static a_2 a(String url, String dirPath, String fileName) {
        return new a_2(url, dirPath, fileName);
    }

    /** The tag names the request; nothing here cancels by it. */
    public a_2 a(String tag) {
        return this;
    }

    public a_2 a(e priority) {
        return this;
    }

    /** Builds the request. */
    public a_2 a() {
        return this;
    }

    public a_2 a(com.a.f.e progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /** Starts the download. */
    public void a(final d listener) {
        new Thread(() -> {
            try {
                download();
                mainHandler.post(listener::a);
            } catch (IOException error) {
                file.delete();
                mainHandler.post(() -> listener.a(new com.a.d.a_2(error)));
            }
        }).start();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        long progress = done;
                        mainHandler.post(() -> progressListener.a(progress, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
