/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served here): the
 * banner/native load events. As in the SDK, each event does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when an ad has loaded; no-op unless overridden. */
    public void onAdLoaded() {
    }

    /** Called when a load ends without an ad; no-op unless overridden. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
