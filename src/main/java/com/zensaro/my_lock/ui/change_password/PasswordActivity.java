/*
 * Hosts the pattern and PIN fragments in a navigation graph and also loads a banner ad. The
 * graph's start destination depends on whether the stored settings use a pattern or a PIN. The
 * intent action decides the mode. In a change flow, the toolbar shows an up arrow and back works
 * normally. In any other flow, the screen acts as a gate: back calls AppManager.releaseAll()
 * instead of leaving, and up does nothing.
 */
package com.zensaro.my_lock.ui.change_password;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.manager.AppManager;
import app.ui.BaseActivity;
import app.ads.display.AdBanner;
import app.camera.AppPrefs;
import app.ui.binding.PasswordBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class PasswordActivity extends BaseActivity<PasswordBinding> {

  /**
   * Starts true, so an intent with no action is treated as a change flow.
   */
  private boolean isChangeAction = true;
  private boolean firstSetup;
  private LinearLayout bannerLayout;
  private ShimmerFrameLayout shimmerLayout;

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    bannerLayout = findViewById(R.id.ln_banner_ad);
    shimmerLayout = findViewById(R.id.shimmer_banner);
    AdBanner.load(this, bannerLayout, shimmerLayout);

    if (getIntent() != null && getIntent().getAction() != null) {
      // Uses contains rather than equals, so any action holding one of these four phrases counts
      // as a change flow. "action check password from service" holds none of them, so it sets this
      // to false.
      isChangeAction =
          getIntent().getAction().contains("action change pattern code")
              || getIntent().getAction().contains("action change pin code")
              || getIntent().getAction().contains("action check pattern code switch")
              || getIntent().getAction().contains("action check pin code switch");
    }

    if (getIntent() != null) {
      firstSetup =
          getIntent().getBooleanExtra("first setup pass", false);
    }

    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setElevation(0f);
    getSupportActionBar().setDisplayHomeAsUpEnabled(isChangeAction);
    getSupportActionBar().setDisplayShowHomeEnabled(isChangeAction);
    // The title text is made transparent, so the toolbar shows only the optional home arrow.
    binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));

    NavHostFragment navHostFragment =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    NavController navController = navHostFragment.getNavController();
    // The graph is inflated by hand so its start destination can be chosen before setGraph
    // navigates to it.
    NavGraph navGraph =
        navController.getNavInflater().inflate(R.navigation.password_navigation);

    navGraph.setStartDestination(AppPrefs.usesPatternCode() ? R.id.nav_pattern_code : R.id.nav_pin_code);
    navController.setGraph(navGraph);
  }

  @Override
  protected PasswordBinding createBinding() {
    return PasswordBinding.inflate(LayoutInflater.from(this));
  }

  @Override
  public void onBackPressed() {
    if (isChangeAction) {
      super.onBackPressed();
    } else {
      // In gate mode back does not pop this screen; it calls AppManager.releaseAll() instead.
      AppManager.getInstance().releaseAll();
    }

  }

  @Override
  public boolean onSupportNavigateUp() {
    // Returns false in gate mode, so the up arrow has no effect there.
    if (isChangeAction) {
      onBackPressed();
      return true;
    }

    return false;
  }
}
