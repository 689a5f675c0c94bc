// Stand-in for the downloader library (not served by any registry here): download(...) gives the
// request itself. start(listener) runs an HTTP GET of the URL on a background thread into
// dirPath/fileName, then calls, on the main thread, onDownloadComplete() on success or
// onError(error) on a failed request, with no file left behind.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PRDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnProgressListener progressListener;

    private PRDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public static PRDownloader download(String url, String dirPath, String fileName) {
        return new PRDownloader(url, dirPath, fileName);
    }

    /** The tag names the request; nothing here cancels by it. */
    public PRDownloader setTag(String tag) {
        return this;
    }

    /**
     * The priority is ignored here, unlike the library, which orders queued downloads by it.
     */
    public PRDownloader setPriority(Priority priority) {
        return this;
    }

    public PRDownloader build() {
        return this;
    }

    public PRDownloader setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * Returns nothing here, unlike the library's start, which returns the download id.
     */
    public void start(final OnDownloadListener listener) {
        // Each call gets a fresh thread here, with no shared download queue such as the library
        // keeps.
        new Thread(() -> {
            try {
                fetch();
                mainHandler.post(listener::onDownloadComplete);
            } catch (IOException error) {
                file.delete();
                mainHandler.post(() -> listener.onError(new Error(error)));
            }
        }).start();
    }

    private void fetch() throws IOException {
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
                        mainHandler.post(() -> progressListener.onProgress(progress, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
