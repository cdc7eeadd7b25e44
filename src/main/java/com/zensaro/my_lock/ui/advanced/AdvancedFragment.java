/*
 * Builds the advanced-protection screen, whose four rows each send the user to a system settings
 * page or to a permission prompt from the host activity. The camera row chains the activity's
 * camera and then storage prompts before opening this app's details page. The other rows first
 * check whether the accessibility service, usage access or overlay drawing is already in place.
 * Every path that reaches a settings page first calls AppManager.setEnabled(true).
 */
package com.zensaro.my_lock.ui.advanced;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.manager.AppManager;
import app.ui.BaseFragment;
import app.ui.binding.FragmentAdvanceProtectionBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;
import com.zensaro.my_lock.service.KidZoneAccessibilityService;

public class AdvancedFragment extends BaseFragment<FragmentAdvanceProtectionBinding> {

    @Override
    protected FragmentAdvanceProtectionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAdvanceProtectionBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getTitleResId() {
        return R.string.advanced_protection;
    }

    /**
     * Opens the system details page for this package, addressed by a "package:" URI; it relies on
     * getActivity() being non-null, so it only works while the fragment is attached.
     */
    private void openAppDetails() {
        AppManager.getInstance().setEnabled(true);

        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        );

        Uri uri = Uri.parse(
                "package:" + getActivity().getPackageName()
        );

        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The app details screen opens only after both permission prompts have passed.
        binding.funcUseCamera.setOnClickListener(v -> getBaseActivity().requestCameraPermission(() -> {
            getBaseActivity().requestStoragePermission(() -> {
                openAppDetails();
                return null;
            });
            return null;
        }));

        // The settings list opens only when the service is already enabled, with request code
        // 1111; otherwise the host activity runs its accessibility request instead.
        binding.funcSaving.setOnClickListener(v -> {
            if (AntiTheftServiceHelper
                    .getInstance(getActivity())
                    .isAccessibilityEnabled(
                            KidZoneAccessibilityService.class)) {

                AppManager.getInstance().setEnabled(true);

                startActivityForResult(
                        new Intent(
                                Settings.ACTION_ACCESSIBILITY_SETTINGS
                        ),
                        1111
                );

            } else {
                getBaseActivity().requestAccessibility();
            }
        });

        // These rows use separate listener classes that keep this fragment, so they can reach its
        // activity and call startActivityForResult on it.
        binding.funcStable.setOnClickListener(new UsageAccessClickListener(this));
        binding.funcPopup.setOnClickListener(new OverlayPermissionClickListener(this));
    }

    /**
     * Left empty: this screen loads no data, and every row reads the current state when it is
     * tapped.
     */
    @Override
    protected void initData() {

    }
}
