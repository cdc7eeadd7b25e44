package com.zensaro.my_lock.view_widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.camera.AppPrefs;
import app.camera.Camera2Helper;
import app.ui.binding.LockviewManagerBinding;

/**
 * The overlay put over a locked app: the pattern or the PIN layout (by the lock mode), showing that
 * app's name, icon and the chosen theme. It tells its PasswordConfirmListener whether the code was
 * right, and with intruder selfie on takes a photo every Nth wrong code.
 */
public class LockView extends FrameLayout {

    /** Told, with the locked app's package name, whether the entered code was right. */
    public interface PasswordConfirmListener {
        void onSuccess(String packageName);

        void onFailure(String packageName);
    }

    private final LockviewManagerBinding binding;
    private PasswordConfirmListener passwordConfirmListener;
    private Camera2Helper cameraHelper;
    private String packageName = "";
    /** Wrong codes since the last intruder photo. */
    private int failedAttempts = 0;

    public LockView(Context context) {
        super(context);
        binding = LockviewManagerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.patternLock.setListener(this::onResult);
        binding.pinCode.setListener(this::onResult);
    }

    public void setPasswordConfirmListener(PasswordConfirmListener listener) {
        this.passwordConfirmListener = listener;
    }

    /**
     * Makes the view ready to be shown over packageName: the pattern layout in pattern mode, the
     * PIN layout otherwise, each filled with that app's details. With show false both are hidden.
     */
    public void prepare(boolean show, String packageName) {
        this.packageName = packageName;
        if (!show) {
            binding.patternLock.setVisibility(View.GONE);
            binding.pinCode.setVisibility(View.GONE);
            return;
        }
        if (AppPrefs.usesPatternCode()) {
            binding.pinCode.setVisibility(View.GONE);
            binding.patternLock.setVisibility(View.VISIBLE);
            binding.patternLock.setInforApplication(packageName);
        } else {
            binding.patternLock.setVisibility(View.GONE);
            binding.pinCode.setVisibility(View.VISIBLE);
            binding.pinCode.clearPin();
            binding.pinCode.setInforApplication(packageName);
        }
        if (cameraHelper == null && AppPrefs.getBoolean("intruder selfie ", false)) {
            cameraHelper = new Camera2Helper(binding.textureView, getContext());
        }
    }

    private void onResult(PatternLockListener.LockStatus status, String code) {
        if (status == PatternLockListener.LockStatus.SUCCESS) {
            failedAttempts = 0;
            if (passwordConfirmListener != null) {
                passwordConfirmListener.onSuccess(packageName);
            }
            return;
        }
        recordFailedAttempt(code);
        if (passwordConfirmListener != null) {
            passwordConfirmListener.onFailure(packageName);
        }
    }

    /** Every Nth wrong code (setting "intruder selfie entries", 3 by default) takes a photo. */
    private void recordFailedAttempt(String code) {
        if (cameraHelper == null || !AppPrefs.getBoolean("intruder selfie ", false)) {
            return;
        }
        failedAttempts++;
        if (failedAttempts >= AppPrefs.getInt("intruder selfie entries", 3)) {
            failedAttempts = 0;
            Camera2Helper camera = cameraHelper;
            new Thread(() -> camera.takePicture(getContext(), code)).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The camera is opened again for the next showing.
        if (cameraHelper != null) {
            cameraHelper.closeCamera();
            cameraHelper = null;
        }
    }
}
