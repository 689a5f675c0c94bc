// Stand-in for the downloader library's progress listener (not served by any registry here).
package com.a.f;

public interface e {
    /** progress bytes of total are written; total is -1 when the server does not say. */
    void a(long progress, long total);
}
