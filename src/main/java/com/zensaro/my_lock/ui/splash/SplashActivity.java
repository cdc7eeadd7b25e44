/*
 * Picks the first screen at launch. initViews records the static instance, starts remote config
 * and Flurry, then routes. An app never opened before goes to IntroActivity after
 * PolicyNavigator.prepare. An opened app with a saved pattern hands off to
 * PolicyNavigator.navigate with the open-ads id. An opened app without one goes to pattern setup.
 * startMainActivity is static, so it can be called from outside; it may show an interstitial, then
 * starts MainActivity.
 */
package com.zensaro.my_lock.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.BaseActivity;
import app.ads.config.RemoteAdConfig;
import app.ads.display.AdManager;
import app.lock.core.base.ads.loader.PolicyNavigator;
import app.camera.AppPrefs;
import app.camera.DeviceInfo;
import app.ui.binding.SplashLockBinding;

import com.flurry.android.FlurryAgent;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.intro.IntroActivity;
import com.zensaro.my_lock.ui.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashLockBinding> {
    /**
     * Set in initViews and cleared in onDestroy, so getInstance returns null when no splash screen
     * is alive.
     */
    private static SplashActivity instance;


    public static SplashActivity getInstance() {
        return instance;
    }

    private void openSetupPattern() {
        Intent intent = new Intent(this, PasswordActivity.class);
        // The password screen is opened as a first setup asking for a new pattern. SINGLE_TOP
        // reuses that screen if it is already on top.
        intent.putExtra("first setup pass", true);
        intent.setAction("action set up pattern code");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void routeToStartScreen() {
        if (AppPrefs.isAppOpened(this)) {
            String patternCode = AppPrefs.getPatternCode();
            // TextUtils.isEmpty treats null and empty alike, so an opened app with no saved
            // pattern goes to setup.
            if (!TextUtils.isEmpty(patternCode)) {
                // The loading text shows only when ads are allowed and the user is not premium.
                binding.tvLoading.setVisibility((PurchaseChecker.canShowAds(this) && !PurchaseChecker.isPremium(this)) ? View.VISIBLE : View.GONE);
                PolicyNavigator.navigate(this, RemoteAdConfig.getOpenAdsStartId(this), "run_app");

            } else {
                openSetupPattern();
                finish();
                // finish only schedules the close, so the device id is still saved after it.
                saveDeviceId();
            }

        } else {
            PolicyNavigator.prepare(this);
            startActivity(new Intent(this, IntroActivity.class));
            finish();

        }
    }

    private void saveDeviceId() {
        AppPrefs.saveDeviceId(DeviceInfo.getDeviceId(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        instance = this;
        RemoteAdConfig.initRemoteConfig(this);
        //Flurry.init
        new FlurryAgent.Builder().withLogEnabled(false).build(this, "YOUR_FLURRY_API_KEY");
        routeToStartScreen();
    }

    @Override
    protected SplashLockBinding createBinding() {
        return SplashLockBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public static void startMainActivity(Activity activity) {

        // The interstitial needs all three conditions: a remote premium value of exactly "false",
        // ads allowed, and no premium purchase. For example, a remote value of "true" skips the
        // ad. MainActivity starts in every case.
        if (RemoteAdConfig.getPremium(activity).equals("false")) {
            if (PurchaseChecker.canShowAds(activity) && !PurchaseChecker.isPremium(activity)) {
                AdManager.showInterstitial(activity, "run_app");
            }
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
