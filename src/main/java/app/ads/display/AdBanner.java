/*
 * Builds an AdMob banner view in code, loads it with the unit id stored by RemoteAdConfig, and
 * replaces the shimmer placeholder with the banner once it arrives. When
 * PurchaseChecker.isConnected is false or isPurchased is true, both views are hidden and no
 * request is made. A load failure also hides both views, so the space collapses instead of showing
 * a placeholder.
 */
package app.ads.display;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;

import app.ads.config.Logger;
import app.ads.config.RemoteAdConfig;

/**
 * Load và hiển thị quảng cáo AdMob banner
 */

public class AdBanner {
   private static final String LOG_TAG = "AdBanner";

    /**
     * Load và hiển thị quảng cáo AdMob banner
     */
    
    
     public static void load(Activity activity, LinearLayout adContainer, ShimmerFrameLayout shimmerLayout) {
        if (!PurchaseChecker.isConnected(activity) || PurchaseChecker.isPurchased(activity)) {
            // Không connect đc mạng, or đã mua premium
            shimmerLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        // Request load quảng cáo
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new AdView is created on every call, so calling load again sends another request and
        // adds another view instead of reusing the first one.
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // If no banner id has been stored yet, this is an empty string.
        adView.setAdUnitId(RemoteAdConfig.getBannerAdId(activity));
  adView.setAdListener(new AdListener() {
                             @Override
                             public void onAdLoaded() {
                                 Logger.log(LOG_TAG, "initBannerAdMob:  onAdLoaded");
                                 adContainer.setVisibility(View.VISIBLE);
                                 shimmerLayout.setVisibility(View.GONE);

                                 // A view can have only one parent, so the banner is detached from
                                 // any earlier parent first; otherwise addView would throw
                                 // IllegalStateException.
                                 if (adView.getParent() != null) {
                                     ((ViewGroup) adView.getParent()).removeView(adView);
                                 }
                                 // Gắn banner AdMob vào adContainer
                                 adContainer.addView(adView);
                                 adContainer.setVisibility(View.VISIBLE);
                             }

                             @Override
                             public void onAdFailedToLoad(LoadAdError error) {
                                 Log.e(LOG_TAG, "initBannerAdMob: onAdFailedToLoad: ");
                                 shimmerLayout.setVisibility(View.GONE);
                                 adContainer.setVisibility(View.GONE);
                             }
                         }
                        

        );
        // Load quảng cáo
        adView.loadAd(adRequest);
    }
}
