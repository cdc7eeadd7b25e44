/*
 * Hosts three settings tabs in the rl_setting container: themes, a navigation host built from the
 * settings graph, and advanced. The tabs are only ever shown or hidden, not replaced, so each
 * keeps its state between visits. initViews creates and adds all three, then hides them, so the
 * activity opens on its option rows. A click on a row reveals that tab and shows lnSettingOptions.
 * Back, from the system or the back image, closes the visible tab, or finishes the activity when
 * no tab is open. Every show and hide method uses the fragment fields, so initViews must run
 * before any of them.
 */
package com.zensaro.my_lock.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.BaseActivity;
import app.ads.display.AdBanner;
import app.lock.core.base.ads.loader.NativeAdLoader;
import app.ui.binding.SettingsMainBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensaro.my_lock.ui.advanced.AdvancedFragment;
import com.zensaro.my_lock.ui.theme_app_lock.ThemesFragment;

public class SettingsActivity extends BaseActivity<SettingsMainBinding> implements View.OnClickListener {

    /**
     * Ad containers and their shimmer views are looked up in initViews and passed together to the
     * ad loaders.
     */
    private LinearLayout bannerAdLayout;
    private LinearLayout nativeAdLayout;
    private ShimmerFrameLayout nativeShimmer;
    private ShimmerFrameLayout bannerShimmer;
    private FragmentManager fragmentManager;
    /**
     * The three tab fragments live for the activity's life and are null until initViews creates
     * them.
     */
    private ThemesFragment themesFragment;
    private AdvancedFragment advancedFragment;
    private NavHostFragment settingFragment;


    /**
     * Closes the one visible tab, checking themes, then settings, then advanced; each show method
     * hides the other two, so at most one matches. With none visible, back leaves the activity.
     * Example: advanced open, the first back hides it and resets the title, the second back
     * finishes. lnSettingOptions is hidden in every case, including when finishing.
     */
    private void goBack() {
        binding.lnSettingOptions.setVisibility(View.GONE);
        if (themesFragment.isVisible()) {
            binding.tvTitleSettings.setText(getResources().getString(R.string.setting));
            fragmentManager.beginTransaction().hide(themesFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else if (settingFragment.isVisible()) {
            binding.tvTitleSettings.setText(getResources().getString(R.string.setting));
            // The tab opens on its settings list next time, not on a page it navigated to.
            settingFragment.getNavController().popBackStack(R.id.nav_setting, false);
            fragmentManager.beginTransaction().hide(settingFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else if (advancedFragment.isVisible()) {
            binding.tvTitleSettings.setText(getResources().getString(R.string.setting));
            fragmentManager.beginTransaction().hide(advancedFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else {
            finish();
        }
    }

    /**
     * Returns to the plain option rows: all three tabs hidden and the title reset to the settings
     * title.
     */
    private void hideAllTabs() {
        binding.tvTitleSettings.setText(getResources().getString(R.string.setting));
        fragmentManager.beginTransaction()
                .hide(settingFragment)
                .hide(themesFragment)
                .hide(advancedFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    private void showAdvancedTab() {
        binding.tvTitleSettings.setText(getResources().getString(R.string.advanced_protection));
        // Each show method hides the other two tabs, which keeps goBack's single-visible-tab check
        // valid.
        fragmentManager.beginTransaction()
                .show(advancedFragment)
                .hide(themesFragment)
                .hide(settingFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

    }

    // Shows the settings page without changing the title
    private void showSettingTabQuiet() {
        // The navigation host makes its own view without layout params, which the RelativeLayout
        // would wrap around its content instead of filling the tab.
        settingFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Committed after the params are set, so the tab is shown at full size. requireView throws
        // if the host's view does not exist yet, so this relies on the adding transaction from
        // initViews having run. The title keeps whatever text was last set.
        fragmentManager.beginTransaction()
                .show(settingFragment)
                .hide(themesFragment)
                .hide(advancedFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

    }

    private void showThemesTab() {
        binding.tvTitleSettings.setText(getResources().getString(R.string.themes));
        fragmentManager.beginTransaction()
                .show(themesFragment)
                .hide(settingFragment)
                .hide(advancedFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        nativeAdLayout = findViewById(R.id.ln_native_ad);
        nativeShimmer = findViewById(R.id.shimmer_native);

        bannerAdLayout = findViewById(R.id.ln_banner_ad);
        bannerShimmer = findViewById(R.id.shimmer_banner);

        fragmentManager = getSupportFragmentManager();

        // Each tab fragment is created once; the settings tab is a navigation host, so it can move
        // between pages inside the tab.
        themesFragment = new ThemesFragment();
        settingFragment = NavHostFragment.create(R.navigation.setting_navigation);
        advancedFragment = new AdvancedFragment();


        // All three go into the same container in one transaction. hideAllTabs then commits a
        // second one, and commits run in order, so the tabs are hidden right after they are added.
        fragmentManager.beginTransaction().add(R.id.rl_setting, themesFragment).add(R.id.rl_setting, settingFragment).add(R.id.rl_setting, advancedFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();

        hideAllTabs();

        NativeAdLoader.load(SettingsActivity.this, nativeAdLayout, nativeShimmer);
        AdBanner.load(SettingsActivity.this, bannerAdLayout, bannerShimmer);


        // One listener handles all four views; onClick tells them apart by comparing identity with
        // the binding's views.
        binding.lnSettings.setOnClickListener(this);
        binding.lnAdvanced.setOnClickListener(this);
        binding.lnTheme.setOnClickListener(this);
        binding.imgBackSettings.setOnClickListener(this);
    }

    @Override
    protected SettingsMainBinding createBinding() {
        return SettingsMainBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onBackPressed() {
        // Back goes through goBack without calling super, so the system never finishes the
        // activity directly while a tab is open.
        goBack();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.lnSettings) {
            // Each tab row makes lnSettingOptions visible before revealing its tab; goBack hides
            // it again.
            binding.lnSettingOptions.setVisibility(View.VISIBLE);
            // The quiet variant leaves the title as last set.
            showSettingTabQuiet();
        } else if (view == binding.lnAdvanced) {
            binding.lnSettingOptions.setVisibility(View.VISIBLE);
            showAdvancedTab();
        } else if (view == binding.lnTheme) {
            binding.lnSettingOptions.setVisibility(View.VISIBLE);
            showThemesTab();
        } else if (view == binding.imgBackSettings) {
            goBack();
        }
    }
}
