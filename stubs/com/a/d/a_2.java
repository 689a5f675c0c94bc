// Stand-in for the downloader library's error (not served by any registry here): why a download
// failed.
package com.a.d;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause);
    }
}
