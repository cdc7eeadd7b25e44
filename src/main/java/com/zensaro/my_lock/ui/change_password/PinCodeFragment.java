package com.zensaro.my_lock.ui.change_password;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.manager.AppManager;
import app.ui.BaseFragment;
import app.camera.AppInfoUtils;
import app.camera.AppPrefs;
import app.camera.Camera2Helper;
import app.lock.core.util.FingerprintHelper;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.FragmentPinCodeBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;
import com.zensaro.my_lock.ui.forgotpassword.ForgotPasswordActivity;

/**
 * Screen for checking, setting or changing the PIN; the activity intent's action picks the mode,
 * and each mode reads the stored PIN from AppPrefs.
 */
public class PinCodeFragment extends BaseFragment<FragmentPinCodeBinding> {
    /**
     * True only between the first entry of a new PIN and its confirmation; every mismatch or wrong
     * entry resets it to false.
     */
    private Boolean confirming = false;
    private String firstPin = "";
    private String action = "";
    private Camera2Helper cameraHelper;
    private FingerprintHelper fingerprintHelper;
    /**
     * Counts wrong entries only while intruder selfie is on; it goes back to zero after each photo
     * and starts at zero again with a new fragment.
     */
    private int failedAttempts = 0;
    private MenuItemBinding header;

    /**
     * Gán sự kiện click cho các nút số, nút xóa, pinView và "Forgot Password".
     */
    @Override
    protected void initData() {
        binding.btn0.setOnClickListener(this::appendZero);
        binding.btn1.setOnClickListener(this::appendOne);
        binding.btn2.setOnClickListener(this::appendTwo);
        binding.btn3.setOnClickListener(this::appendThree);
        binding.btn4.setOnClickListener(this::appendFour);
        binding.btn5.setOnClickListener(this::appendFive);
        binding.btn6.setOnClickListener(this::appendSix);
        binding.btn7.setOnClickListener(this::appendSeven);
        binding.btn8.setOnClickListener(this::appendEight);
        binding.btn9.setOnClickListener(this::appendNine);
        binding.btnX.setOnClickListener(this::clearPinInput);
        binding.pinView.setOnCheckPinCode(this::handlePinEntered);
        binding.tvForgotPassword.setOnClickListener(this::openForgotPassword);
    }

    /**
     * Thêm ký tự '0' vào pinView.
     */
    private void appendZero(View v) {
        binding.pinView.append("0");
    }

    /**
     * Thêm ký tự '1' vào pinView.
     */
    private void appendOne(View v) {
        binding.pinView.append("1");
    }

    /**
     * Thêm ký tự '2' vào pinView.
     */
    private void appendTwo(View v) {
        binding.pinView.append("2");
    }

    /**
     * Thêm ký tự '3' vào pinView.
     */
    private void appendThree(View v) {
        binding.pinView.append("3");
    }

    /**
     * Thêm ký tự '4' vào pinView.
     */
    private void appendFour(View v) {
        binding.pinView.append("4");
    }

    /**
     * Thêm ký tự '5' vào pinView.
     */
    private void appendFive(View v) {
        binding.pinView.append("5");
    }

    /**
     * Thêm ký tự '6' vào pinView.
     */
    private void appendSix(View v) {
        binding.pinView.append("6");
    }

    /**
     * Thêm ký tự '7' vào pinView.
     */
    private void appendSeven(View v) {
        binding.pinView.append("7");
    }

    /**
     * Thêm ký tự '8' vào pinView.
     */
    private void appendEight(View v) {
        binding.pinView.append("8");
    }

    /**
     * Thêm ký tự '9' vào pinView.
     */
    private void appendNine(View v) {
        binding.pinView.append("9");
    }

    /**
     * Xóa toàn bộ nội dung nhập PIN.
     */
    private void clearPinInput(View v) {
        binding.pinView.setText("");
    }

    /**
     * Mở màn hình "Forgot Password".
     */
    private void openForgotPassword(View v) {
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Điều hướng tiêu đề và cấu hình giao diện ban đầu của PinCodeFragment.
     * - Gạch chân forgot password
     * - Xử lý chế độ theo action
     */
    @Override
    protected void initViews() {
        binding.tvForgotPassword.setPaintFlags(binding.tvForgotPassword.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        header = MenuItemBinding.bind(binding.llHeaderLockview.getRoot());  // Lấy header từ layout

        cameraHelper = new Camera2Helper(binding.textureView, getActivity());
        binding.pinView.setAnimationEnable(true);
        binding.pinView.setText("");
        // A missing intent action becomes "", which matches no case and so takes the default
        // check-PIN path.
        action = requireActivity().getIntent().getAction() != null
                ? requireActivity().getIntent().getAction()
                : "";

        // This switch only sets the header and fingerprint; handlePinEntered decides what an
        // entered PIN does, so a new action must be added to both.
        switch (action) {
            case "action check password anti theft":
                startFingerprintAuth();
                header.tvMessage.setText(getResources().getString(R.string.enter_pin_code));
                break;
            // "action check pin code switch" is handled in handlePinEntered but has no case here,
            // so it falls to default and also starts fingerprint.
            case "action check pin code":
                startFingerprintAuth();
                header.tvMessage.setText(getResources().getString(R.string.enter_pin_code));
                break;
            case "action set up pin code when change":
                header.tvMessage.setText(getResources().getString(R.string.enter_new_pin_code));
                break;
            case "action check pattern code switch":
                header.tvMessage.setText(getResources().getString(R.string.enter_new_pin_code));
                break;
            case "action change pin code":
                // The change flow first checks the old PIN; switchToChangeFlow then rewrites the
                // action and calls this method again.
                header.tvMessage.setText(getResources().getString(R.string.enter_pattern_code));
                break;
            case "action check password from service":
                // If the package name is not found, the exception is printed and the header keeps
                // its previous icon and text; fingerprint still starts.
                String packageName = requireActivity().getIntent().getStringExtra("package name");
                try {
                    header.imvIcon.setImageDrawable(AppInfoUtils.getAppIcon(getContext(), packageName));
                    header.tvMessage.setText(AppInfoUtils.getAppName(getContext(), packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                startFingerprintAuth();
                break;
            default:
                startFingerprintAuth();
                header.tvMessage.setText(getResources().getString(R.string.enter_pin_code));
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.change_pin_code;
    }

    /**
     * Xử lý nội dung PIN người dùng vừa nhập, tùy theo action của màn hình.
     */
    private void handlePinEntered(String pinCode) {
        // "action check pin code" and default share one branch, so any unknown action is checked
        // against the stored PIN.
        switch (action) {
            case "action check pin code switch":
                checkSwitchPin(pinCode);
                break;
            case "action set up pin code when change":
            case "action check pattern code switch":
                handleSetupPin(pinCode);
                break;
            case "action check password anti theft":
                checkAntiTheftPin(pinCode);
                break;
            case "action check pin code":
            default:
                checkPin(pinCode);
                break;
            case "action change pin code":
                checkChangePin(pinCode);
                break;
            case "action check password from service":
                checkServicePassword(pinCode);
                break;
        }
    }

    /**
     * Kiểm tra mã PIN hiện tại trước khi chuyển sang mẫu hình;
     * nếu đúng thì mở màn hình nhập mẫu hình.
     */
    private void checkSwitchPin(String pinCode) {
        String correctPin = AppPrefs.getPinCode();

        if (pinCode.equals(correctPin)) {
            onPatternPinConfirmed();

        } else {
            // Mã không trùng với mã cũ
            onWrongPin(pinCode);
        }
    }

    /**
     * Nếu đang ở bước nhập mã PIN lần 1, lưu và qua bước xác nhận.
     * Nếu đang ở bước xác nhận, so sánh với lần nhập trước.
     * Ở đây đang nhập mã mới
     */
    private void handleSetupPin(String pinCode) {
        // Two-step setup: the first entry is held in firstPin and the second must equal it before
        // anything is saved.
        if (confirming) {
            confirmNewPin(pinCode);
        } else {
            askToConfirmPin(pinCode);
        }
    }

    /**
     * Kiểm tra mã PIN khi được yêu cầu từ service.
     */
    private void checkServicePassword(String pinCode) {
        String correctPin = AppPrefs.getPinCode();
        if (pinCode.equals(correctPin)) {
            finishWithUnlock();
        } else {
            onWrongPin(pinCode);
        }
    }

    /**
     * Kiểm tra mã PIN khi người dùng đang bật anti theft và yêu cầu xác minh.
     */
    private void checkAntiTheftPin(String pinCode) {
        String correctPin = AppPrefs.getPinCode();
        if (pinCode.equals(correctPin)) {
            finishAntiTheftCheck();
        } else {
            onWrongPin(pinCode);
        }
    }

    /**
     * Mở vân tay nếu người dùng đã bật "Fingerprint Unlock" trong cài đặt.
     */
    private void startFingerprintAuth() {
        // Fingerprint is opt-in; when the pref is off no helper is created and onDestroy skips
        // stopping it.
        if (!AppPrefs.getBoolean("fingerprint unlock", false)) {
            return;
        }

        fingerprintHelper = new FingerprintHelper(getActivity(), new FingerprintHelper.Callback() {
            @Override
            public void onSuccess() {
                // A match does what the right PIN does on this screen.
                handlePinEntered(AppPrefs.getPinCode());
            }

            @Override
            public void onFailure() {
                // Không làm gì cả, để người dùng nhập PIN
            }
        });
        fingerprintHelper.start();
    }

    /**
     * Kiểm tra mã PIN khi người dùng chuẩn bị đổi sang PIN mới.
     */
    private void checkChangePin(String pinCode) {
        String correctPin = AppPrefs.getPinCode();
        if (pinCode.equals(correctPin)) {
            switchToChangeFlow();

        } else {
            onWrongPin(pinCode);
        }
    }

    /**
     * Kiểm tra mã PIN để mở khóa.
     */
    private void checkPin(String pinCode) {
        String correctPin = AppPrefs.getPinCode();

        if (pinCode.equals(correctPin)) {
            finishUnlocked();

        } else {
            onWrongPin(pinCode);
        }
    }

    /**
     * Yêu cầu người dùng nhập lại PIN mới để xác nhận.
     */
    private void askToConfirmPin(String pinCode) {
        confirming = true;
        firstPin = pinCode;
        binding.pinView.setText("");
        header.tvMessage.setText(getResources().getString(R.string.message_confirm_pin_code));
    }

    /**
     * Kiểm tra mã PIN lần 2 có khớp với lần 1 không. Nếu đúng, lưu và kết thúc.
     */
    private void confirmNewPin(String pinCode) {
        if (pinCode.equals(firstPin)) {
            savePinAndFinish(pinCode);
        } else {
            onConfirmMismatch();
        }
    }

    /**
     * Khi người dùng xác nhận đúng mã mới → lưu mã, trả kết quả OK và đóng màn hình.
     */
    private void savePinAndFinish(String pinCode) {
        AppPrefs.setPinCode(pinCode);
        showToast(getResources().getString(R.string.message_confirm_pin_code_success));
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    /**
     * Khi người dùng nhập sai PIN → hiển thị "Forgot Password" + chụp ảnh nếu bật + shake.
     */
    private void onWrongPin(String pinCode) {
        binding.tvForgotPassword.setVisibility(View.VISIBLE);
        // Runs before the input is cleared so the wrong PIN still goes with the photo.
        capturePhotoIfEnabled(pinCode);
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(header.tvMessage);
        binding.pinView.showError();
        binding.pinView.setText("");
        // Clearing the setup state here means a wrong old PIN during a change cannot leave a
        // half-finished confirmation behind.
        confirming = false;
        firstPin = "";
    }

    /**
     * Khi PIN xác nhận không khớp với PIN mới.
     */
    private void onConfirmMismatch() {
        YoYo.with(Techniques.Shake).duration(700).playOn(header.tvMessage);
        binding.pinView.showError();
        binding.pinView.setText("");
        confirming = false;
        firstPin = "";
        // Unlike onWrongPin, this changes the header text and neither shows "Forgot Password" nor
        // counts toward a selfie.
        header.tvMessage.setText(getResources().getString(R.string.error_message_confirm_pin_code));
    }

    /**
     * Mở khóa thành công khi được yêu cầu từ service → bật lại và đóng màn hình.
     */
    private void finishWithUnlock() {
        AppManager.getInstance().setEnabled(true);
        requireActivity().finish();
    }

    /**
     * Cho phép người dùng tắt Anti theft sau khi qua xác minh.
     */
    private void finishAntiTheftCheck() {
        // Locking is turned on again only if it is enabled in settings; the anti-theft service is
        // stopped either way.
        if (AppInfoUtils.isLockEnabled(getContext())) {
            AppManager.getInstance().setEnabled(true);
        }

        // Sets detection type to 0 before stopping the service, so the service sees the reset
        // state when the stop arrives.
        AppPrefs.putInt("detection type", 0);
        if (AntiTheftServiceHelper.getInstance(getActivity()).isServiceRunning(AntiTheftService.class)) {
            Intent service = new Intent(getActivity(), AntiTheftService.class);
            // Stopping goes through an action intent to the running service, and only when it is
            // already running, so no new service is started just to stop it.
            service.setAction("stop anti theft");
            getActivity().startService(service);
        }

        requireActivity().finish();
    }

    /**
     * Đổi sang chế độ nhập PIN mới sau khi xác thực PIN cũ đúng.
     */
    private void switchToChangeFlow() {
        // Writing the action back to the intent makes initViews and handlePinEntered both treat
        // later entries as a new PIN setup.
        requireActivity().getIntent().setAction("action set up pin code when change");
        initViews();
    }

    /**
     * Tiến hành mở màn hình nhập mẫu hình sau khi xác nhận PIN.
     */
    private void onPatternPinConfirmed() {
        navigateTo(R.id.action_nav_pin_code_to_nav_pattern_code);
        showToast(getResources().getString(R.string.message_confirm_pin_code_success));
    }

    /**
     * Mở khóa sau khi nhập đúng PIN và đóng màn hình.
     */
    private void finishUnlocked() {
        AppManager.getInstance().setEnabled(true);
        requireActivity().finish();
    }

    /**
     * Chụp ảnh sau một số lần nhập sai nếu người dùng đã bật intruder selfie.
     */
    private void capturePhotoIfEnabled(String pinCode) {
        // The key ends with a space; it must match the writer's key exactly, or the pref reads as
        // false.
        boolean isSelfieOn = AppPrefs.getBoolean("intruder selfie ", false);

        if (!isSelfieOn) return;

        // With the default of 3, the third wrong PIN takes a photo and the count starts over, so
        // the sixth takes the next one.
        int maxEntries = AppPrefs.getInt("intruder selfie entries", 3);

        failedAttempts++;

        if (failedAttempts >= maxEntries) {

            // The capture runs on a background thread so the shake and clearing on the UI thread
            // are not held up.
            new Thread(() -> takeIntruderSelfie(pinCode)).start();

            failedAttempts = 0;
        }
    }

    /**
     * Giải phóng camera và fingerprint helper khi Fragment bị huỷ.
     */
    @Override
    public void onDestroy() {
        // Camera and fingerprint are released here so they are not kept open after the screen is
        // gone.
        super.onDestroy();

        if (cameraHelper != null) {
            cameraHelper.closeCamera();
        }
        if (fingerprintHelper != null) {
            fingerprintHelper.stop();
        }
    }

    /**
     * Chụp ảnh selfie của người nhập sai mật khẩu.
     */
    private void takeIntruderSelfie(String pinCode) {
        cameraHelper.takePicture(getContext(), pinCode);
    }

    /**
     * Tạo binding view cho Fragment.
     */
    @Override
    protected FragmentPinCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPinCodeBinding.inflate(inflater, container, false);
    }
}
