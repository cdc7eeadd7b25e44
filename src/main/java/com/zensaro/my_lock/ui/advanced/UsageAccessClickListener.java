/*
 * Handles taps on the usage-access row: when DeviceInfo reports access, it opens the system
 * usage-access list with request code 113; otherwise the host activity requests access with a
 * callback that does nothing.
 */
package com.zensaro.my_lock.ui.advanced;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.manager.AppManager;
import app.camera.DeviceInfo;

class UsageAccessClickListener implements View.OnClickListener {
    final AdvancedFragment fragment;

    UsageAccessClickListener(AdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DeviceInfo.hasUsageAccess(this.fragment.getActivity())) {
            AppManager.getInstance().setEnabled(true);
            fragment.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 113);
            return;
        }

        fragment.getBaseActivity().requestUsageAccess(SkipUsageAccessCallable.INSTANCE);
    }
}
