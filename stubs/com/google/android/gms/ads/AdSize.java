/*
 * Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served here): a banner
 * size in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
