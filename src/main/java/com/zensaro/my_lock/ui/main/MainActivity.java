/*
 * Hosts the main lock screen: a toolbar, a navigation view tied to the fragment nav controller, a
 * banner ad and a remove-ads button. Settings and exit both go through AdManager interstitials,
 * and the single callback set in registerAdListener acts on the key when the ad closes. Each
 * resume opens the password check unless the shared AppManager enabled flag or settingsChanged
 * says to skip it, and both are cleared afterwards. The live instance is held in a static field
 * from initViews until onDestroy.
 */
package com.zensaro.my_lock.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.ui.BaseActivity;
import app.ads.display.AdBanner;
import app.ads.display.AdManager;

import com.applock.lockpro.fingerprint.allapps.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zensaro.my_lock.service.KeepLiveService;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;
import com.zensaro.my_lock.ui.ads.iap.RemoveAdsDialog;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;

import java.util.ArrayList;

import app.camera.AppPrefs;
import app.manager.AppManager;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MainLockBinding;

public class MainActivity extends BaseActivity<MainLockBinding> implements View.OnClickListener {
    /**
     * Set in initViews and cleared in onDestroy, so getInstance returns null outside that span.
     */
    private static MainActivity instance;

    private boolean settingsChanged = false;
    private MainActivityBinding contentBinding;
    private ShimmerFrameLayout  shimmerBanner;
    public static ArrayList<String> selectedPaths = new ArrayList();

    public static MainActivity getInstance() {
        return instance;
    }

    private void registerAdListener() {
        AdManager.setCallback(new AdManager.AdCallback() {
            @Override
            public void onInterstitialClosed(String key, InterstitialAd ad) {
                // Keys other than the two below are ignored.
                switch (key) {
                    case "param_exit_app":
                        // When an ad was shown, the goodbye layout stays for 2000 ms before the
                        // activity and its affinity close; with no ad the close is immediate.
                        if (ad != null) {
                            binding.byeLayout.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(() -> {
                                finish();
                                finishAffinity();
                            },2000);
                        } else{
                            finish();
                            finishAffinity();
                        }

                        break;

                    case "param_setting_app":
                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        // Request code 4660 must match the check in onActivityResult. That check
                        // sets settingsChanged, which stops the next onResume from asking for the
                        // password once.
                        startActivityForResult(intent, 4660);
                        break;
                }
            }
        });
    }

    @Override
    protected ImageView getLogoView() {
        return binding.appBar.imSettings;
    }

    @Override
    protected TextView getTitleView() {
        return contentBinding.toolbarTitle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        registerAdListener();
        AppPrefs.setAppOpened(this, true);
        instance = this;
        shimmerBanner = findViewById(R.id.shimmer_banner);
        // contentBinding must be set before getTitleView() is used, since it reads
        // contentBinding.toolbarTitle.
        contentBinding = binding.appBar;
        setSupportActionBar(contentBinding.toolbar);
        NavigationUI.setupWithNavController(binding.navView,
                ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController());

        // The toolbar's own title is drawn in a transparent colour, so it shows no text.
        contentBinding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));


        binding.appBar.imSettings.setOnClickListener(this);
        binding.appBar.imRemoveAds.setOnClickListener(this);
        AdBanner.load(this, binding.appBar.lnBannerAd, shimmerBanner);
        // The remove-ads button is shown only while PurchaseChecker reports no purchase.
        binding.appBar.imRemoveAds.setVisibility(!PurchaseChecker.isPurchased(this) ? View.VISIBLE : View.GONE);

        // startService may throw; the failure is only printed, so setup of the screen is not cut
        // short.
        try {
            startService(new Intent(this, KeepLiveService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected MainLockBinding createBinding() {
        return MainLockBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to RemoveAdsDialog first, whatever its request code.
        RemoveAdsDialog.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, so even a cancelled return from Settings skips the next check.
        if (requestCode == 4660) {
            settingsChanged = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.appBar.imSettings) {
            // Settings is not opened here; it opens from the interstitial callback once the ad for
            // this key closes.
            AdManager.showInterstitial(this, "param_setting_app");
        } else if (view == binding.appBar.imRemoveAds) {
            new RemoveAdsDialog(this).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // A failure while releasing RemoveAdsDialog is printed and does not stop the instance
            // field from being cleared.
            RemoveAdsDialog.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the app-manager flag is not enabled, the check screen opens. The flag is then reset
        // to false, so the next resume asks again unless something sets it to true first. A
        // return from Settings skips one check only.
        if (!settingsChanged) {
            if (!AppManager.getInstance().getEnabled()) {
                Intent intent = new Intent(this, PasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The check screen's mode follows the kind of code saved, pattern or PIN.
                intent.setAction(AppPrefs.usesPatternCode() ? "action check pattern code" : "action check pin code");
                startActivity(intent);
            }
        }
        settingsChanged = false;
        // QuestionConfirmFragment sets this flag to true just before it leaves, so the resume that
        // follows skips the check.
        AppManager.getInstance().setEnabled(false);
    }
}
