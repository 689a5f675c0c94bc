// Stand-in for the downloader library's completion listener (not served by any registry here).
package com.a.f;

import com.a.d.a_2;

public interface d {
    /** The file is complete. */
    void a();

    /** The download failed; no file is left. */
    void a(a_2 error);
}
