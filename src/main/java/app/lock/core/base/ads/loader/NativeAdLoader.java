/*
 * Fills a native-ad slot. load either hides the slot at once or starts one AdMob request. The load
 * or failure callback later replaces the shimmer placeholder with the ad, or hides both. The
 * container and shimmer belong to the caller; only their visibility and children change here.
 */
package app.lock.core.base.ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;

import app.ads.config.Logger;
import app.ads.config.RemoteAdConfig;

/**
 * Loads an AdMob native ad into a layout, the way AdBanner loads a banner: the shimmer shows
 * until the ad arrives; offline, purchased or failed loads hide both views.
 */
public class NativeAdLoader {
    private static final String LOG_TAG = "NativeAdLoader";

    public static void load(Activity activity, LinearLayout adContainer, ShimmerFrameLayout shimmerLayout) {
        // Without a connection, or after a purchase, the request is skipped entirely, so no
        // shimmer is left running.
        if (!PurchaseChecker.isConnected(activity) || PurchaseChecker.isPurchased(activity)) {
            shimmerLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        // The remote config names one native unit, saved as the native exit id.
        AdLoader adLoader = new AdLoader.Builder(activity, RemoteAdConfig.getNativeExitId(activity))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Logger.log(LOG_TAG, "onNativeAdLoaded");
                        // The ad view is built in code with only a headline text. Registering it
                        // with setHeadlineView before setNativeAd lets the SDK track that asset.
                        NativeAdView adView = new NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);

                        // The new view is appended to the container, which is made visible only
                        // once it has content.
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure is logged with the SDK's message and hides the whole slot
                        // rather than leaving an empty space.
                        Log.e(LOG_TAG, "onAdFailedToLoad: " + error.getMessage());
                        shimmerLayout.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
