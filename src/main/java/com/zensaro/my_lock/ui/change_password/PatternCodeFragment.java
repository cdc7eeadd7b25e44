/*
 * Runs every pattern screen, with the intent action choosing the flow. The flows are: setting a
 * new pattern in two drawings, changing the pattern after checking the old one, and checking the
 * pattern to unlock an app, stop anti-theft or switch to the PIN screen. initViews reads the
 * action to set up the header. onPatternComplete routes each drawing by that same action and
 * returns 0, 1 or 2 to the pattern view. The confirming and firstPattern fields carry the first
 * drawing over to the second during setup. Wrong entries can trigger an intruder photo, and an
 * enabled fingerprint match is fed in as if the saved pattern had been drawn.
 */
package com.zensaro.my_lock.ui.change_password;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.manager.AppManager;
import app.ui.BaseFragment;
import app.dialog.MessageDialog;
import app.camera.AppInfoUtils;
import app.camera.AppPrefs;
import app.camera.Camera2Helper;
import app.lock.core.util.FingerprintHelper;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.FragmentPatternCodeBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;
import com.zensaro.my_lock.ui.forgotpassword.ForgotPasswordActivity;
import com.zensaro.my_lock.view_widget.PatternLockView;

public class PatternCodeFragment extends BaseFragment<FragmentPatternCodeBinding> {

  private MenuItemBinding headerViews;

  /**
   * An empty action falls through to the default plain check in both switches.
   */
  private String action = "";

  /**
   * Together with firstPattern, holds state between the first drawing of a new pattern and its
   * confirmation.
   */
  private Boolean confirming = Boolean.FALSE;
  private String firstPattern = "";
  private Camera2Helper cameraHelper;
  private FingerprintHelper fingerprintHelper;

  /**
   * Counts wrong entries only while the intruder photo option is on, and returns to 0 after each
   * capture.
   */
  private int failedAttempts = 0;

  @Override
  protected FragmentPatternCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentPatternCodeBinding.inflate(inflater, container, false);
  }

  @Override
  protected int getTitleResId() {
    return R.string.change_pin_code;
  }

  @Override
  protected void initData() {
    binding.patternCode.setFinishInterruptable(false);
    binding.patternCode.setCallBack(this::onPatternComplete);
    binding.tvForgotPassword.setOnClickListener(this::onForgotClicked);
  }

  @Override
  protected void initViews() {
    // ORs in the underline flag so the view's other paint flags are kept.
    binding.tvForgotPassword.setPaintFlags(binding.tvForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    headerViews = MenuItemBinding.bind(binding.llHeaderLockview.getRoot());
    cameraHelper = new Camera2Helper(binding.textureView, getActivity());

    if (AppPrefs.getBoolean("hide pattern ", false)) {
      binding.patternCode.hidePattern();
    }

    // A null action becomes "", because a switch on a null String throws a NullPointerException.
    action = requireActivity().getIntent().getAction() != null
        ? requireActivity().getIntent().getAction() : "";

    switch (action) {
      case "action set up pattern code":
      case "action set up pattern code when change":
      // A PIN-switch check shares the new-pattern setup screen here; in onPatternComplete it goes
      // to handlePinSwitchSetup.
      case "action check pin code switch":
        // The reminder dialog appears only when no pattern has been stored yet.
        if (TextUtils.isEmpty(AppPrefs.getPatternCode())) {
          showSetUpPasswordDialog();
        }

        headerViews.tvMessage.setText(getResources().getString(R.string.enter_new_pattern_code));
        break;
      case "action check password from service":
        String packageName = requireActivity().getIntent().getStringExtra("package name");
        // If the package is not found, the header keeps its default icon and text, and fingerprint
        // setup still runs.
        try {
          headerViews.imvIcon.setImageDrawable(AppInfoUtils.getAppIcon(getContext(), packageName));
          headerViews.tvMessage.setText(AppInfoUtils.getAppName(getContext(), packageName));
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }

        setupFingerprint();
        break;
      case "action check password anti theft":
      case "action check pattern code":
        // There is no break after this call, so these two actions also fall into default and show
        // the enter-pattern message.
        setupFingerprint();
      default:
        headerViews.tvMessage.setText(getResources().getString(R.string.enter_pattern_code));
    }
  }

  private void setupFingerprint() {
    // When the option is off, fingerprintHelper stays null, and onDestroy skips stopping it.
    if (!AppPrefs.getBoolean("fingerprint unlock", false)) {
      return;
    }

    fingerprintHelper = new FingerprintHelper(getActivity(), new FingerprintHelper.Callback() {
      @Override
      public void onFailure() {

      }

      @Override
      public void onSuccess() {
        // A match does what the right pattern does on this screen.
        onPatternComplete(new PatternLockView.PatternInputEvent(AppPrefs.getPatternCode()));
      }
    });

    fingerprintHelper.start();
  }

  // Returns 0 while waiting for confirmation, 1 on success and 2 on a wrong pattern.
  private int onPatternComplete(PatternLockView.PatternInputEvent event) {
    String pattern = event.pattern;
    // Reads the field rather than the intent, so a change made by switchToSetUpPattern takes
    // effect on the next drawing.
    switch (action) {
      case "action check password from service":
        return verifyFromService(pattern);
      case "action set up pattern code when change":
        return handleChangePattern(pattern);
      case "action check pin code switch":
        return handlePinSwitchSetup(pattern);
      case "action change pattern code":
        return verifyForChange(pattern);
      case "action check pattern code switch":
        return verifyForPinSwitch(pattern);
      case "action set up pattern code":
        return handleSetUpPattern(pattern);
      case "action check password anti theft":
        return verifyAndStopAntiTheft(pattern);
      // Covers "action check pattern code" as well as an empty or unknown action.
      default:
        return verifyAndReturn(pattern);
    }
  }

  private void showSetUpPasswordDialog() {
    new MessageDialog.Builder()
        .setTitle(getString(R.string.content_set_up_password))
        .setConfirmButton(getString(R.string.ok), (dialog, data) -> dialog.dismiss())
        .build()
        .show(getChildFragmentManager(), MessageDialog.class.getName());
  }

  private int verifyFromService(String pattern) {
    if (pattern.equals(AppPrefs.getPatternCode())) {
      return finishAppAffinity();
    }

    return showWrongPattern(pattern);
  }

  private int handlePinSwitchSetup(String pattern) {
    // The first drawing is only remembered. For example, drawing A and then A saves A; drawing A
    // and then B shows a mismatch, and the next drawing counts as a new first one.
    if (!confirming) {
      startConfirmation(pattern);
      return 0;
    }

    if (pattern.equals(firstPattern)) {
      savePatternAndFinish(pattern);
      return 1;
    }

    showSetupMismatch();
    return 2;
  }

  private void startConfirmation(String pattern) {
    confirming = Boolean.TRUE;
    firstPattern = pattern;
    headerViews.tvMessage.setText(
        getResources().getString(R.string.message_confirm_pattern_code));
  }

  private void showSetupMismatch() {
    YoYo.with(Techniques.Shake).duration(700).playOn(headerViews.tvMessage);
    // Only the flag is reset; firstPattern is replaced on the next startConfirmation.
    confirming = Boolean.FALSE;
    headerViews.tvMessage.setText(getResources().getString(R.string.enter_new_pattern_code));
  }

  private int handleChangePattern(String pattern) {
    if (!confirming) {
      startConfirmation(pattern);
      return 0;
    }

    if (pattern.equals(firstPattern)) {
      saveChangedPatternAndFinish(pattern);
      return 1;
    }

    showChangeMismatch();
    return 2;
  }

  private void showChangeMismatch() {
    YoYo.with(Techniques.Shake).duration(700).playOn(headerViews.tvMessage);
    confirming = Boolean.FALSE;
    headerViews.tvMessage.setText(getResources().getString(R.string.enter_new_pattern_code));
  }

  private void saveChangedPatternAndFinish(String pattern) {
    // A changed pattern is saved at once and the activity finishes with RESULT_OK.
    AppPrefs.setPatternCode(pattern);
    showToast(getResources().getString(R.string.message_change_pattern_code_success));
    requireActivity().setResult(Activity.RESULT_OK);
    requireActivity().finish();
  }

  private int handleSetUpPattern(String pattern) {
    if (!confirming) {
      startConfirmation(pattern);
      return 0;
    }

    if (pattern.equals(firstPattern)) {
      // First-time setup does not save here; it goes on to the question step instead.
      confirmSetUpPattern();
      return 1;
    }

    showSetupMismatch();
    return 2;
  }

  private void confirmSetUpPattern() {
    showToast(getResources().getString(R.string.message_confirm_pattern_code_success));
    openQuestionStep();
  }

  private void openQuestionStep() {
    Bundle bundle = new Bundle();
    // The confirmed pattern goes forward in the bundle and is not written to preferences at this
    // point.
    bundle.putString("pattern code", firstPattern);
    bundle.putInt("change question", 2);
    navigateToWithArgs(R.id.action_nav_pattern_code_to_nav_question, bundle);
  }

  private void savePatternAndFinish(String pattern) {
    AppPrefs.setPatternCode(pattern);
    showToast(getResources().getString(R.string.message_confirm_pattern_code_success));
    requireActivity().setResult(Activity.RESULT_OK);
    requireActivity().finish();
  }


  private int verifyAndStopAntiTheft(String pattern) {
    if (pattern.equals(AppPrefs.getPatternCode())) {
      return stopAntiTheftAndFinish();
    }

    return showWrongPattern(pattern);
  }

  private int verifyForChange(String pattern) {
    if (pattern.equals(AppPrefs.getPatternCode())) {
      return switchToSetUpPattern();
    }

    return showWrongPattern(pattern);
  }

  private int verifyAndReturn(String pattern) {
    if (pattern.equals(AppPrefs.getPatternCode())) {
      return finishWithResult();
    }

    return showWrongPattern(pattern);
  }

  private int showWrongPattern(String pattern) {
    // The forgot-password link appears only after a wrong entry, and 2 tells the pattern view the
    // drawing was wrong.
    binding.tvForgotPassword.setVisibility(View.VISIBLE);
    recordFailedAttempt(pattern);
    YoYo.with(Techniques.Shake).duration(700).playOn(headerViews.tvMessage);
    return 2;
  }

  private void recordFailedAttempt(String pattern) {
    // With the option off, the counter is left untouched.
    if (!AppPrefs.getBoolean("intruder selfie ", false)) {
      return;
    }

    int maxFailedAttempts = AppPrefs.getInt("intruder selfie entries", 3);
    failedAttempts++;
    // With the default limit of 3, the third wrong entry starts a capture and resets the count, so
    // the sixth triggers another.
    if (failedAttempts >= maxFailedAttempts) {
      // taking selfie of intruder
      new Thread(() -> captureIntruderSelfie(pattern)).start();

      failedAttempts = 0;

    }

  }

  private void captureIntruderSelfie(String pattern) {
    cameraHelper.takePicture(getContext(), pattern);
  }

  private int stopAntiTheftAndFinish() {
    // The lock is turned back on only if AppInfoUtils reports it as enabled. Then the detection
    // type is reset and a running service is told to stop.
    if (AppInfoUtils.isLockEnabled(getContext())) {
      AppManager.getInstance().setEnabled(true);
    }

    AppPrefs.putInt("detection type", 0);
    if (AntiTheftServiceHelper.getInstance(getActivity())
        .isServiceRunning(AntiTheftService.class)) {
      Intent intent = new Intent(getActivity(), AntiTheftService.class);
      intent.setAction("stop anti theft");
      getActivity().startService(intent);
    }

    requireActivity().finish();
    return 1;
  }

  private int finishAppAffinity() {
    AppManager.getInstance().setEnabled(true);
    // finishAffinity closes every activity of this task, not just this one.
    requireActivity().finishAffinity();
    return 1;
  }

  private int finishWithResult() {
    AppManager.getInstance().setEnabled(true);
    requireActivity().setResult(Activity.RESULT_OK);
    requireActivity().finish();
    return 1;
  }

  private int verifyForPinSwitch(String pattern) {
    if (pattern.equals(AppPrefs.getPatternCode())) {
      return switchToPinCode();
    }

    return showWrongPattern(pattern);
  }

  private int switchToPinCode() {
    // Navigates to the PIN fragment inside the same activity instead of finishing it.
    AppManager.getInstance().setEnabled(true);
    navigateTo(R.id.action_nav_pattern_code_to_nav_pin_code);
    return 1;
  }

  private int switchToSetUpPattern() {
    // Rewriting the intent action and rerunning initViews turns this screen into new-pattern
    // entry. Because confirming is still false, the next drawing starts handleChangePattern's
    // two-step confirmation.
    requireActivity().getIntent().setAction("action set up pattern code when change");
    initViews();
    return 1;
  }

  private void onForgotClicked(View view) {
    Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
    startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both helpers may be null: the camera helper exists only once initViews has run, and the
    // fingerprint helper only when the option is on.
    if (cameraHelper != null) {
      cameraHelper.closeCamera();
    }

    if (fingerprintHelper != null) {
      fingerprintHelper.stop();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }
}
