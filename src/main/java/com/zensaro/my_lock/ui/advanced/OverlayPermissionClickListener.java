/*
 * Handles taps on the overlay row: when overlay drawing is already allowed, it opens this
 * package's overlay permission page with request code 114; otherwise it asks the host activity to
 * request the permission.
 */
package com.zensaro.my_lock.ui.advanced;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.manager.AppManager;

class OverlayPermissionClickListener implements View.OnClickListener {
    final AdvancedFragment fragment;

    OverlayPermissionClickListener(AdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // canDrawOverlays exists only from API 23 on, so the version check must run first; below
        // API 23 the request branch always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this.fragment.getActivity())) {
            AppManager.getInstance().setEnabled(true);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.fragment.getActivity().getPackageName()));
            this.fragment.startActivityForResult(intent, 114);
            return;
        }

        this.fragment.getBaseActivity().requestOverlayPermission(SkipOverlayCallable.INSTANCE);
    }
}
