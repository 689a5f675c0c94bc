// Stand-in for the downloader library's request priority (not served by any registry here).
package com.a.b;

public enum e {
    MEDIUM
}
