package com.zensaro.my_lock.ui.advanced;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.manager.AppManager;
import app.lock.core.base.BaseFragment;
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
    protected int getTitleRes() {
        return R.string.advanced_protection;
    }

    private void openAppDetails() {
        // The flag is set before leaving for system settings, presumably so returning to the app
        // is treated accordingly.
        AppManager.getInstance().setEnabled(true);

        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        );

        // The package URI makes the settings screen open on this app's own details page rather
        // than a list.
        Uri uri = Uri.parse(
                "package:" + getLifecycleActivity().getPackageName()
        );

        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void setupViews() {
        // The app details screen opens only after both permission prompts have passed.
        binding.funcUseCamera.setOnClickListener(v -> getController().requestCameraPermission(() -> {
            getController().showAppDetailsPrompt(() -> {
                openAppDetails();
                return null;
            });
            return null;
        }));

        binding.funcSaving.setOnClickListener(v -> {
            // The accessibility settings open only when the service is already enabled; otherwise
            // only a hint is shown.
            if (AntiTheftServiceHelper
                    .of(getLifecycleActivity())
                    .isAccessibilityEnabled(
                            KidZoneAccessibilityService.class)) {

                AppManager.getInstance().setEnabled(true);

                // Request code 1111 lets a result handler tell this return apart from the 113 and
                // 114 screens.
                startActivityForResult(
                        new Intent(
                                Settings.ACTION_ACCESSIBILITY_SETTINGS
                        ),
                        1111
                );

            } else {
                getController().showAccessibilityHint();
            }
        });

        binding.funcStable.setOnClickListener(new UsageAccessClickListener(this));
        binding.funcPopup.setOnClickListener(new OverlayPermissionClickListener(this));
    }

    @Override
    protected void loadData() {

    }
}
