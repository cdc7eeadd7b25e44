/*
 * Loads and shows full-screen interstitials from AdMob or IronSource, chosen on each call by the
 * stored mediation flag, and reports the end of each attempt through one static AdCallback.
 * Callers set the callback and then call showInterstitial with a placement. The placement is kept
 * in lastPlacement, so the asynchronous close listeners can pass it back and decide whether to
 * load the next ad. When no ad can be shown, the callback is usually called at once so the caller
 * can continue; for "param_exit_app" the activity is finished as well or instead.
 */
package app.ads.display;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;

import app.ads.config.Logger;
import app.ads.config.RemoteAdConfig;

public class AdManager {

   /**
    * One callback is shared by all placements; setCallback replaces it, so only the listener set
    * most recently hears closes.
    */
   public static AdManager.AdCallback callback;
    /**
     * Set only by showInterstitial before it routes the call. The listeners read it later, so a
     * direct call to showInterstitialAdMob or showIronSourceInterstitial leaves the previous value
     * in place.
     */
    private static String lastPlacement;
    /**
     * Holds the AdMob ad loaded most recently. It is null before the first load, after a failed
     * load, and after a close or a show failure.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Tải quảng cáo AdMob interstitial
     */
    public static void loadInterstitialAdMob(Activity context) {
        if (context == null) {
            return;
        }
        // Loading goes ahead only when connected, when the premium string is exactly "false", and
        // when isPurchased is false.
        if (!PurchaseChecker.isConnected(context) || !RemoteAdConfig.getPremium(context).equals("false") || PurchaseChecker.isPurchased(context)) {
            return;
        }
        Logger.log("IntersAdCtr", "initInterstitialAdMob: ");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call sends a new request, and a later onAdLoaded replaces the field, so only the
        // latest loaded ad is kept.
        InterstitialAd.load(context, RemoteAdConfig.getInterstitialAdId(context), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Logger.log("IntersAdCtr", "InterstitialAdMob: onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Logger.log("IntersAdCtr", "onAdDismissedFullScreenContent: " + callback + "..." + lastPlacement);
                        // An ad shows once: until the next one loads there is none to show.
                        interstitialAd = null;
                        // After a close, the next ad is requested for every placement except
                        // "param_exit_app".
                        if (!lastPlacement.equals("param_exit_app")) {
                            loadInterstitialAdMob(context);
                        }
                        if (callback != null) {
                            // The callback receives loadedAd rather than the field, which was just
                            // cleared.
                            callback.onInterstitialClosed(lastPlacement, loadedAd);

                        }



                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Logger.log("IntersAdCtr", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        // No ad was shown, so the caller goes on as after a close.
                        if (callback != null) {
                            // The field was cleared just above, so the callback receives null
                            // here.
                            callback.onInterstitialClosed(lastPlacement, interstitialAd);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        interstitialAd = loadedAd;
                        Logger.log("IntersAdCtr", "onAdImpression: ");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        interstitialAd = loadedAd;
                        Logger.log("IntersAdCtr", "onAdShowedFullScreenContent: ");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field sends the next showInterstitialAdMob down the no-ad path,
                // which requests another load.
                interstitialAd = null;
                Logger.log("IntersAdCtr", "InterstitialAdMob: onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Khởi tạo và tải quảng cáo IronSource
     */
    public static void initIronSource(Activity context, boolean reload) {
        Logger.log("IntersAdCtr", "initIronSource: ");
        if (context == null) {
            return;
        }
        // The reload flag matters only in the load-failure listener: when it is true, a failed
        // IronSource load falls back to requesting an AdMob interstitial.
        if (!PurchaseChecker.isConnected(context) || !RemoteAdConfig.getPremium(context).equals("false") || PurchaseChecker.isPurchased(context)) {
            return;
        }
        try {
            // Each run initialises IronSource with the stored app id, and the listener set next
            // replaces any earlier one.
            IronSource.init(context, RemoteAdConfig.getIronSourceAppId(context), IronSource.AD_UNIT.INTERSTITIAL);

            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // Được gọi nếu tải được quảng cáo
                    Logger.log("IntersAdCtr", "IronSource_Loaded: ");
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    // Được gọi nếu tải quảng cáo bị lỗi
                    Logger.log("IntersAdCtr", "IronSource_loadFail: " + ironSourceError.getErrorMessage());
                    // The calls made again after a close or a click pass false, so a failure after
                    // them does not start the AdMob fallback. Only the not-ready branch of
                    // showIronSourceInterstitial passes true.
                    if (reload) {
                        if (!lastPlacement.equals("param_exit_app")) {
                            loadInterstitialAdMob(context);
                        }
                    }

                }

                @Override
                public void onInterstitialAdOpened() {
                    Logger.log("IntersAdCtr", "IronSource_AdOpened: ");
                }

                @Override
                public void onInterstitialAdClosed() {
                    // Được gọi nếu người dùng đóng quảng cáo
                    try {
                        Logger.log("IntersAdCtr", "IronSource_AdClosed: " + lastPlacement);
                        if (callback != null) {
                            // IronSource supplies no InterstitialAd, so the callback gets whatever
                            // the AdMob field holds, which may be null.
                            callback.onInterstitialClosed(lastPlacement, interstitialAd);
                        }
                        // tải quảng cáo mới sau khi đóng full
                        if (!lastPlacement.equals("param_exit_app")) {
                            // Calling init again loads the next IronSource ad, with the AdMob
                            // fallback turned off.
                            initIronSource(context, false);
                        }

                    } catch (Exception e) {
                        Logger.log("IntersAdCtr", "IronSource_AdClosed_Exception: " + e.getMessage());
                        e.printStackTrace();
                    }


                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    // Được gọi nếu hiển thị quảng cáo thành công
                    Logger.log("IntersAdCtr", "IronSource_AdShowSucceeded: ");
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // Được gọi nếu hiển thị quảng cáo bị lỗi
                    try {
                        Logger.log("IntersAdCtr", "IronSource_onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInterstitialAdClicked() {
                    // Được gọi nếu quảng cáo bị click
                    Logger.log("IntersAdCtr", "IronSource_onInterstitialAdClicked: ");
                    if (!lastPlacement.equals("param_exit_app")) {
                        // A click also starts loading the next IronSource ad.
                        initIronSource(context, false);
                    }

                }
            });
            // Tải quảng cáo
            IronSource.loadInterstitial();

        } catch (Exception e) {
            Logger.log("IntersAdCtr", "IronSource_Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Callback dùng khi đóng full
     * Phải callback này đi cùng với showInterstitial
     */
    public static void setCallback(AdManager.AdCallback adCallback) {
        callback = adCallback;
    }

    /**
     * Show full ads
     */
    public static void showInterstitial(Activity context, String placement) {
        // Checks run in this order: offline, premium string not "false", purchased; each of these
        // calls the callback at once. Otherwise the placement is recorded and the call is routed
        // by the mediation flag. For example, with premium "false", not purchased and ID_MEDIATION
        // "true", placement "x" goes to IronSource. A null placement suppresses the immediate
        // callbacks.
        if (!PurchaseChecker.isConnected(context)) {
            if (callback != null && placement != null) {
                callback.onInterstitialClosed(placement, interstitialAd);
            }
            return;
        }
        if (RemoteAdConfig.getPremium(context).equals("false")) {

            if (!PurchaseChecker.isPurchased(context)) {
                // Set before showing, so the close listeners report this placement.
                lastPlacement = placement;
                if (RemoteAdConfig.getMediation(context).equals("true")) {
                    showIronSourceInterstitial(context, placement);
                } else {
                    showInterstitialAdMob(context, placement);
                }
            } else {
                if (callback != null && placement != null) {
                    callback.onInterstitialClosed(placement, interstitialAd);
                }
            }
        } else {
            if (callback != null && placement != null) {
                callback.onInterstitialClosed(placement, interstitialAd);
            }
        }
    }

    private static void showInterstitialAdMob(Activity context, String placement) {
        Logger.log("IntersAdCtr", "showInterstitialAdMob: " + placement);
        // Repeats the checks of showInterstitial, so a direct call while offline returns without
        // calling the callback.
        if (!PurchaseChecker.isConnected(context) || !RemoteAdConfig.getPremium(context).equals("false") || PurchaseChecker.isPurchased(context)) {
            return;
        }
        try {

            if (interstitialAd != null) {
                // show() returns at once; the callback comes later from
                // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                interstitialAd.show(context);

            } else {

                Logger.log("IntersAdCtr", "error_full_admob: " + placement);
                if ("param_exit_app".equals(placement)) {
                    // With no ad for the exit placement, finish() ends this activity and
                    // finishAffinity() also ends the activities below it in the task that share
                    // its affinity.
                    context.finish();
                    context.finishAffinity();
                } else {
                    // Other placements get the callback immediately with a null ad, and a new load
                    // is requested for the next attempt.
                    if (callback != null && placement != null) {
                        callback.onInterstitialClosed(placement, interstitialAd);
                    }
                    loadInterstitialAdMob(context);
                }
            }

        } catch (Exception e) {
            // An exception while showing finishes the activity for the exit placement; other
            // placements get no callback on this path.
            if ("param_exit_app".equals(placement)) {
                context.finish();
                context.finishAffinity();
            }
            e.printStackTrace();
        }
    }

    /**
     * Show full IronSource
     */
    public static void showIronSourceInterstitial(Activity context, String placement) {
        if (!PurchaseChecker.isConnected(context) || !RemoteAdConfig.getPremium(context).equals("false") || PurchaseChecker.isPurchased(context)) {
            return;
        }
        try {

            if (IronSource.isInterstitialReady()) {

                Logger.log("IntersAdCtr", "IronSource_loaded: ");
                // A Handler with no arguments uses the current thread's looper, so the show runs
                // 500 ms later on that thread, and the callback then comes from
                // onInterstitialAdClosed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IronSource.showInterstitial();
                    }
                }, 500);

            } else {


                Logger.log("IntersAdCtr", "IronSource_error: ");
                // When the ad is not ready, the callback is called now, IronSource is initialised
                // again with the AdMob fallback on, and for the exit placement the activity is
                // also finished.
                if (callback != null && lastPlacement != null) {
                    callback.onInterstitialClosed(placement, interstitialAd);
                }

                initIronSource(context, true);
                if ("param_exit_app".equals(placement)) {
                    context.finish();
                    context.finishAffinity();
                }

            }
        } catch (Exception e) {
            // After an exception, the exit placement finishes the activity and any other placement
            // gets the callback, so either way the caller is not left waiting.
            Logger.log("IntersAdCtr", "showIronSourceInterstitial_Exception: " + e.getMessage());
            if ("param_exit_app".equals(placement)) {
                context.finish();
                context.finishAffinity();
            } else {
                if (callback != null && lastPlacement != null) {
                    callback.onInterstitialClosed(placement, interstitialAd);
                }

            }
            e.printStackTrace();

        }
    }



    /**
     * callback dùng cho khi dừng ads đó
     */
 public interface AdCallback {
        /**
         * Called when an attempt ends, whether or not an ad appeared; the ad argument may be null.
         */
        void onInterstitialClosed(String placement, InterstitialAd interstitialAd);
    }
}
