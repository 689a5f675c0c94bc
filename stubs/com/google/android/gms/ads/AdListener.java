// Stand-in for the ad SDK's AdListener (not served by any registry here): the callbacks the app
// overrides. No ad ever fills in this stand-in, so none of them is called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad has loaded. */
    public void a() {
    }

    /** A shown ad was closed. */
    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
