// Plain stand-in for the ad SDK's InterstitialAd. No ad ever fills: isLoaded() answers false,
// show() shows nothing, and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This stub does not check that an ad unit id was set first, unlike the SDK, which throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
