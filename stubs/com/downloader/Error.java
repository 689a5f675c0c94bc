// Stand-in for the downloader library's error (not served by any registry here): why a download
// failed.
package com.downloader;

public class Error extends Exception {
    public Error(Throwable cause) {
        super(cause);
    }
}
