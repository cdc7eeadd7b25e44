/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served here): the
 * error a failed load reports. The stand-in loaders only ever report "no fill".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load ends with: the request was answered with no ad. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN);
    }

    /** Reports no fill through the given call, on the main looper after the load call returns. */
    public static void postNoFill(final NoFillReport report) {
        new Handler(Looper.getMainLooper()).post(() -> report.failed(noFill()));
    }

    /** Where a stand-in load sends its no-fill error. */
    public interface NoFillReport {
        void failed(LoadAdError error);
    }
}
