// Stand-in for the downloader library's progress listener (not served by any registry here).
package com.downloader;

/**
 * The library's onProgress takes a single Progress object instead.
 */
public interface OnProgressListener {
    /** progress bytes of total are written; total is -1 when the server does not say. */
    void onProgress(long progress, long total);
}
