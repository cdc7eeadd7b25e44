/*
 * Gives typed access to the settings layout: nine LinearLayout rows, one MenuFunction view, four
 * SwitchCompat toggles and a title text, all under a NestedScrollView root. inflate builds the
 * tree from fragment_setting and passes it to bind. bind resolves fifteen ids in field order and
 * throws at the first one absent. The private constructor only stores what bind found, so a
 * SettingBinding never exists with a field unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.MenuFunction;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nine of the ten func fields are LinearLayouts; funcRate alone is a MenuFunction, so code that
   * loops over these rows as one type must handle it apart.
   */
  @NonNull
  public final LinearLayout funcAdvancedDetection;

  @NonNull
  public final LinearLayout funcChangePassword;

  @NonNull
  public final LinearLayout funcFingerprint;

  @NonNull
  public final LinearLayout funcHidePattern;

  @NonNull
  public final LinearLayout funcIntruderSelfie;

  @NonNull
  public final LinearLayout funcLanguage;

  @NonNull
  public final LinearLayout funcLimitTime;

  @NonNull
  public final LinearLayout funcLockNewApp;

  @NonNull
  public final MenuFunction funcRate;

  @NonNull
  public final LinearLayout funcSecurityQuestion;

  /**
   * The switches are fields separate from the func rows. This binding does not tie any switch to a
   * row, so pairing them is left to the caller.
   */
  @NonNull
  public final SwitchCompat scFingerprintUnlock;

  @NonNull
  public final SwitchCompat scHidePattern;

  @NonNull
  public final SwitchCompat scIntruderSelfie;

  @NonNull
  public final SwitchCompat scNewAppLock;

  @NonNull
  public final TextView tvTitleSwitchPass;

  /**
   * Private and performs no checks; the NonNull annotations are not enforced here, so only bind is
   * relied on to pass views that were found.
   */
  private SettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout funcAdvancedDetection, @NonNull LinearLayout funcChangePassword,
      @NonNull LinearLayout funcFingerprint, @NonNull LinearLayout funcHidePattern,
      @NonNull LinearLayout funcIntruderSelfie, @NonNull LinearLayout funcLanguage,
      @NonNull LinearLayout funcLimitTime, @NonNull LinearLayout funcLockNewApp,
      @NonNull MenuFunction funcRate, @NonNull LinearLayout funcSecurityQuestion,
      @NonNull SwitchCompat scFingerprintUnlock, @NonNull SwitchCompat scHidePattern,
      @NonNull SwitchCompat scIntruderSelfie, @NonNull SwitchCompat scNewAppLock,
      @NonNull TextView tvTitleSwitchPass) {
    this.rootView = rootView;
    this.funcAdvancedDetection = funcAdvancedDetection;
    this.funcChangePassword = funcChangePassword;
    this.funcFingerprint = funcFingerprint;
    this.funcHidePattern = funcHidePattern;
    this.funcIntruderSelfie = funcIntruderSelfie;
    this.funcLanguage = funcLanguage;
    this.funcLimitTime = funcLimitTime;
    this.funcLockNewApp = funcLockNewApp;
    this.funcRate = funcRate;
    this.funcSecurityQuestion = funcSecurityQuestion;
    this.scFingerprintUnlock = scFingerprintUnlock;
    this.scHidePattern = scHidePattern;
    this.scIntruderSelfie = scIntruderSelfie;
    this.scNewAppLock = scNewAppLock;
    this.tvTitleSwitchPass = tvTitleSwitchPass;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach off so the NestedScrollView root is what comes back, then adds it by hand
   * only when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in field order. If func_language is missing, the first five rows are
   * found, id is left at R.id.func_language and the block exits, so the exception names it even if
   * switches further down are also missing. The root cast happens only after all lookups pass.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.func_advanced_detection;
      LinearLayout funcAdvancedDetection = rootView.findViewById(id);
      if (funcAdvancedDetection == null) {
        break missingId;
      }

      id = R.id.func_change_password;
      LinearLayout funcChangePassword = rootView.findViewById(id);
      if (funcChangePassword == null) {
        break missingId;
      }

      id = R.id.func_fingerprint;
      LinearLayout funcFingerprint = rootView.findViewById(id);
      if (funcFingerprint == null) {
        break missingId;
      }

      id = R.id.func_hide_pattern;
      LinearLayout funcHidePattern = rootView.findViewById(id);
      if (funcHidePattern == null) {
        break missingId;
      }

      id = R.id.func_intruder_selfie;
      LinearLayout funcIntruderSelfie = rootView.findViewById(id);
      if (funcIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.func_language;
      LinearLayout funcLanguage = rootView.findViewById(id);
      if (funcLanguage == null) {
        break missingId;
      }

      id = R.id.func_limit_time;
      LinearLayout funcLimitTime = rootView.findViewById(id);
      if (funcLimitTime == null) {
        break missingId;
      }

      id = R.id.func_lock_new_app;
      LinearLayout funcLockNewApp = rootView.findViewById(id);
      if (funcLockNewApp == null) {
        break missingId;
      }

      id = R.id.func_rate;
      MenuFunction funcRate = rootView.findViewById(id);
      if (funcRate == null) {
        break missingId;
      }

      id = R.id.func_sercurity_question;
      LinearLayout funcSecurityQuestion = rootView.findViewById(id);
      if (funcSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.sc_fingerprint_unlock;
      SwitchCompat scFingerprintUnlock = rootView.findViewById(id);
      if (scFingerprintUnlock == null) {
        break missingId;
      }

      id = R.id.sc_hide_pattern;
      SwitchCompat scHidePattern = rootView.findViewById(id);
      if (scHidePattern == null) {
        break missingId;
      }

      id = R.id.sc_intruder_selfie;
      SwitchCompat scIntruderSelfie = rootView.findViewById(id);
      if (scIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.sc_new_app_lock;
      SwitchCompat scNewAppLock = rootView.findViewById(id);
      if (scNewAppLock == null) {
        break missingId;
      }

      id = R.id.tv_title_switch_pass;
      TextView tvTitleSwitchPass = rootView.findViewById(id);
      if (tvTitleSwitchPass == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after every child
      // has been found.
      return new SettingBinding((NestedScrollView) rootView, funcAdvancedDetection,
          funcChangePassword, funcFingerprint, funcHidePattern, funcIntruderSelfie, funcLanguage,
          funcLimitTime, funcLockNewApp, funcRate, funcSecurityQuestion, scFingerprintUnlock,
          scHidePattern, scIntruderSelfie, scNewAppLock, tvTitleSwitchPass);
    }
    // The root's Resources expand the failing id to its package:id/name form, so the message
    // carries the layout's own id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
