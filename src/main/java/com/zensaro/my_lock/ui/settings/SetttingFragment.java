/*
 * Binds the settings list. Each switch writes its state to AppPrefs under a string key, and
 * loadSwitchStates reads the same keys back. The key strings must match exactly between writer and
 * reader, including the trailing spaces in "hide pattern " and "intruder selfie ". Rows open
 * dialogs, PasswordActivity, or navigation destinations. The intruder-selfie switch is guarded.
 * Turning it on forces it off and asks for camera permission, then storage permission, through the
 * two callables. Only the last step saves true and checks the switch again.
 */
package com.zensaro.my_lock.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.manager.AppManager;
import app.ui.BaseFragment;
import app.dialog.BaseDialog;
import app.dialog.ItemListDialog;
import app.dialog.SingleChoiceDialog;
import app.dialog.SoundDialog;
import app.camera.AppPrefs;
import app.camera.Constants;
import app.ui.binding.SettingBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;

import java.util.HashMap;

public class SetttingFragment extends BaseFragment<SettingBinding> {

    @Override
    protected int getTitleResId() {
        return R.string.setting;
    }


    @Override
    protected void initData() {
        binding.funcLimitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeLockDialog();
            }
        });

        binding.funcChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPasswordChange();
            }
        });
        // The action follows the current lock type: in pattern mode the password screen is asked
        // to check the pattern before switching, otherwise the PIN.
        binding.tvTitleSwitchPass.setOnClickListener(v -> startActivity(new Intent(getActivity(), PasswordActivity.class)
                .setAction(AppPrefs.usesPatternCode() ? "action check pattern code switch" : "action check pin code switch")));

        binding.scHidePattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This key must match the one loadSwitchStates reads.
                AppPrefs.putBoolean("hide pattern ", b);
            }
        });


        binding.scNewAppLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean value) {
                AppPrefs.putBoolean("setting value new app lock", value);

            }
        });
        //Security question
        binding.funcSecurityQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The value 1 under change question travels with the navigation action to the
                // question destination.
                bundle.putInt("change question", 1);
                navigateToWithArgs(R.id.action_setting_to_question, bundle);
            }
        });

        //Allow unlock by fingerprint
        binding.scFingerprintUnlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBoolean("fingerprint unlock", b);
            }
        });
        //intruder selfie
        binding.scIntruderSelfie.setOnCheckedChangeListener(new SelfieToggleListener());

        binding.funcAdvancedDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(R.id.action_nav_setting_to_acvanced);
            }
        });
        binding.funcLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SingleChoiceDialog.Builder().setTitle(getString(R.string.change_language))
                        .setCancelButton(getString(R.string.cancel), dialog -> dialog.dismiss())
                        .setConfirmButton(getString(R.string.ok), (dialog, data) -> restartWithLanguage(dialog, data))
                        .build().show(getChildFragmentManager(), SoundDialog.class.getName());
            }

            // Applies the choice by restarting. AppManager is enabled, every activity in this task
            // affinity is finished, and the hosting activity's own launch intent is started again.
            private void restartWithLanguage(BaseDialog dialog, HashMap data) {
                AppManager.getInstance().setEnabled(true);
                getActivity().finishAffinity();
                startActivity(getActivity().getIntent());
            }
        });

        binding.funcIntruderSelfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intruder list opens only while the selfie switch is on.
                if (binding.scIntruderSelfie.isChecked())
                    navigateTo(R.id.action_nav_setting_to_nav_intruder);
            }
        });

    }

    @Override
    protected void initViews() {
        // A Handler built without a looper uses the current thread's looper, so loadSwitchStates
        // runs 50 ms later on that thread rather than inline.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSwitchStates();

            }
        }, 50);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set each time the list shows, so it follows a switch made on the password screen.
        binding.tvTitleSwitchPass.setText(AppPrefs.usesPatternCode() ? getResources().getString(R.string.switch_to_pin) : getResources().getString(R.string.switch_to_patern));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void loadSwitchStates() {
        // With no stored value, every default is false, so all switches start off. setChecked
        // fires any attached listener, which writes back the value just read. The selfie listener
        // returns early here when the stored value is true.
        binding.scHidePattern.setChecked(AppPrefs.getBoolean("hide pattern ", false));

        binding.scNewAppLock.setChecked(AppPrefs.getBoolean("setting value new app lock", false));

        binding.scFingerprintUnlock.setChecked(AppPrefs.getBoolean("fingerprint unlock", false));

        binding.scIntruderSelfie.setChecked(AppPrefs.getBoolean("intruder selfie ", false));


    }

    private void showTimeLockDialog() {
        // The selection defaults to 1 when nothing is saved. On save, the dialog's data must hold
        // an Integer under item save, which replaces the stored lock time.
        new ItemListDialog.Builder().setItems(Constants.TIME_LOCK_ITEMS).setSelectedId(AppPrefs.getInt("setting value time lock", 1)).setTitle(getString(R.string.limited_lock_time)).setConfirmButton(getString(R.string.save), (dialog, data) -> {
            AppPrefs.putInt("setting value time lock", (Integer) data.get("item save"));
            dialog.dismiss();
        }).build().show(getChildFragmentManager(), ItemListDialog.class.getName());
    }

    private void openPasswordChange() {
        // AppManager is enabled before leaving for the password screen, as in the language
        // restart. The action picks pattern or PIN change from the current lock type.
        AppManager.getInstance().setEnabled(true);
        Intent intent = new Intent(getActivity(), PasswordActivity.class);
        intent.setAction(AppPrefs.usesPatternCode() ? "action change pattern code" : "action change pin code");
        startActivity(intent);
    }

    @Override
    protected SettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SettingBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Drives the permission chain for intruder selfies. Turning the switch on with nothing saved
     * forces it off and requests camera permission with a SelfieAccessCallable. That callable's
     * call requests storage permission with a SelfieEnableCallable, and its call reaches
     * enableSelfieCapture. Turning the switch off saves false at once, so the next check repeats
     * both requests.
     */
    final class SelfieToggleListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Already saved on: the switch is only being set to match (by loadSwitchStates or
                // enableSelfieCapture), so there is nothing to ask.
                if (AppPrefs.getBoolean("intruder selfie ", false)) {
                    return;
                }

                // This setChecked re-enters the listener with false, which saves false. The switch
                // stays off until the chain reaches enableSelfieCapture.
                binding.scIntruderSelfie.setChecked(false);
                getBaseActivity().requestCameraPermission(new SelfieAccessCallable(this));

            } else {
                AppPrefs.putBoolean("intruder selfie ", false);
            }
        }


        private Object enableSelfieCapture() {
            AppPrefs.putBoolean("intruder selfie ", true);
            // The preference is already true here, so the listener this may fire returns at once.
            binding.scIntruderSelfie.setChecked(true);
            return null;
        }

        /**
         * Second step, reached through onSelfieAccessTask from the camera callable.
         */
        private Object requestSelfieAccess() {
            getBaseActivity().requestStoragePermission(new SelfieEnableCallable(this));
            return null;
        }

        /**
         * Entry points used by the two callables; both always return null.
         */
        public Object onSelfieEnableTask() {
            enableSelfieCapture();
            return null;
        }

        public Object onSelfieAccessTask() {
            requestSelfieAccess();
            return null;
        }
    }

}
