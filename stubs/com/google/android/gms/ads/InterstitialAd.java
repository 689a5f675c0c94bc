// Stand-in for the ad SDK's InterstitialAd (not served by any registry here). No ad ever fills:
// a() (is loaded) answers false, b() (show) shows nothing, and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void setAdListener(AdListener listener) {
    }
}
