// Stand-in for the downloader library's completion listener (not served by any registry here).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    /** The download failed; no file is left. */
    void onError(Error error);
}
