/*
 * Stand-in for com.ironsource.mediationsdk.IronSource (IronSource SDK, not served here). It serves
 * no ad: loadInterstitial reports "no ads to show" to the listener set, posted on the main looper,
 * so the caller's failure path runs; no interstitial is ever ready, and showing one fails the same
 * way.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String appKey;
    private static InterstitialListener interstitialListener;

    public enum AD_UNIT {
        INTERSTITIAL
    }

    /** Starts the SDK for the given app key and ad units. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    /** Each call replaces the listener set before. */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        report(listener -> listener.onInterstitialAdLoadFailed(noAds()));
    }

    /** True once an interstitial has loaded; none ever does here. */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        report(listener -> listener.onInterstitialAdShowFailed(noAds()));
    }

    /** Tells the listener set now, on the main looper after the caller's call returns. */
    private static void report(final Consumer<InterstitialListener> failure) {
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> failure.accept(listener));
        }
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show for app key " + appKey);
    }
}
