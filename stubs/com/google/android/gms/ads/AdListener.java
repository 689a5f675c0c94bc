// Plain stand-in for the ad SDK's AdListener: the callbacks the app overrides. No ad ever fills in
// this stand-in, so none of them is called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
