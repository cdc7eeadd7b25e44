package app.lock.core.base.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;
import com.zensaro.my_lock.ui.intro.IntroActivity;
import com.zensaro.my_lock.ui.splash.SplashActivity;

import app.ads.config.Logger;
import app.ads.config.RemoteAdConfig;
import app.ads.display.AdManager;

/**
 * Where the app goes from the start screens, with the ads that go with it.
 */
public class PolicyNavigator {
    private static final String LOG_TAG = "PolicyNavigator";

    /**
     * First run, before the intro: loads an interstitial on the network the remote settings
     * choose, so one can be ready once the user reaches the main screen. IronSource loads without
     * the AdMob fallback: that fallback reads the placement of a shown ad, and none has been shown
     * yet.
     */
    public static void prepare(Activity activity) {
        if (RemoteAdConfig.getMediation(activity).equals("true")) {
            AdManager.initIronSource(activity, false);
        } else {
            AdManager.loadInterstitialAdMob(activity);
        }
    }

    /**
     * A password is set: shows the app-open ad of the given unit, then opens the main screen and
     * closes the calling screen. Without ads, or when none loads, it goes on at once.
     */
    public static void navigate(Activity activity, String adUnitId, String placement) {
        Logger.log(LOG_TAG, "navigate: " + placement);
        if (!PurchaseChecker.canShowAds(activity) || PurchaseChecker.isPremium(activity)) {
            openMain(activity);
            return;
        }
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Logger.log(LOG_TAG, "onAdLoaded: " + placement);
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openMain(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Logger.log(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        openMain(activity);
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.log(LOG_TAG, "onAdFailedToLoad: " + placement + " " + loadAdError.getMessage());
                openMain(activity);
            }
        });
    }

    /**
     * The intro's policy is accepted: goes on to password setup, or to the main screen when a
     * password already exists.
     */
    public static void proceed(Activity activity) {
        IntroActivity.launch(activity);
    }

    private static void openMain(Activity activity) {
        SplashActivity.startMainActivity(activity);
        activity.finish();
    }
}
