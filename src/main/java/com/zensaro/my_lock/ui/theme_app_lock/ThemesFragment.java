/*
 * Lists the available themes and stores the one picked when Save is tapped. initData seeds the
 * adapter with the stored theme, falling back to the default drawable. saveTheme writes the
 * adapter's selection back under the same preference key, which the lock layout reads when it is
 * shown, so a selection that is not saved is lost.
 */
package com.zensaro.my_lock.ui.theme_app_lock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ThemesLockBinding;
import app.camera.AppPrefs;
import app.camera.Constants;
import app.ui.BaseFragment;

import com.applock.lockpro.fingerprint.allapps.R;

public class ThemesFragment extends BaseFragment<ThemesLockBinding> {

    private ThemeAdapter themeAdapter;

    @Override
    protected int getTitleResId() {
        return R.string.themes;
    }

    private void onSaveClicked(View v) {
        saveTheme();
    }

    private void saveTheme() {
        // This key must match the one read in initData and in PatternLockLayout.
        AppPrefs.putInt("setting value theme", themeAdapter.getSelectedTheme());
        showToast(getResources().getString(R.string.save_ok));
    }

    @Override
    protected void initViews() {
        binding.tvSave.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected void initData() {
        themeAdapter = new ThemeAdapter(getContext(), Constants.getThemes(), AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult));
        binding.rcvTheme.setAdapter(themeAdapter);
    }

    @Override
    protected ThemesLockBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ThemesLockBinding.inflate(inflater, container, false);
    }
}
