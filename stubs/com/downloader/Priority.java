// Stand-in for the downloader library's request priority (not served by any registry here).
package com.downloader;

public enum Priority {
    /**
     * The library also has LOW, HIGH and IMMEDIATE.
     */
    MEDIUM
}
