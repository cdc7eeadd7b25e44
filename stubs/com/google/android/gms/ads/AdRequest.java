/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served here): the
 * request the loaders take, and the "no fill" error code they report.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code of a request that was answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Domain of the errors this SDK reports. */
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
