/*
 * Exposes the pattern-screen layout as final fields: two containers, a header view wrapped in its
 * own MenuItemBinding, a PatternLockView, a TextureView and a forgot-password text. inflate builds
 * the tree from fragment_pattern_code and hands it to bind. bind resolves six children by id and
 * throws on the first one absent, so a binding is never returned with a child missing. getRoot
 * gives back the ConstraintLayout root that both paths share.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.PatternLockView;

public final class FragmentPatternCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FrameLayout llHeader;

  /**
   * Nested binding for the included header rather than the bare View, so callers reach the
   * header's own children through it.
   */
  @NonNull
  public final MenuItemBinding llHeaderLockview;

  @NonNull
  public final PatternLockView patternCode;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  private FragmentPatternCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContent, @NonNull FrameLayout llHeader,
      @NonNull MenuItemBinding llHeaderLockview, @NonNull PatternLockView patternCode,
      @NonNull TextureView textureView, @NonNull AppCompatTextView tvForgotPassword) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llHeaderLockview = llHeaderLockview;
    this.patternCode = patternCode;
    this.textureView = textureView;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false so the call returns the layout root, not the parent, while a
   * non-null parent still supplies layout params. The root is added afterwards only on request,
   * and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentPatternCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pattern_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      FrameLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // Fetched as a plain View and checked for null before MenuItemBinding.bind sees it, so an
      // absent header is reported here under ll_header_lockview.
      id = R.id.ll_header_lockview;
      View llHeaderLockview = rootView.findViewById(id);
      if (llHeaderLockview == null) {
        break missingId;
      }
      MenuItemBinding binding_llHeaderLockview = MenuItemBinding.bind(llHeaderLockview);

      id = R.id.pattern_code;
      PatternLockView patternCode = rootView.findViewById(id);
      if (patternCode == null) {
        break missingId;
      }

      id = R.id.textureview;
      TextureView textureview = rootView.findViewById(id);
      if (textureview == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new FragmentPatternCodeBinding((ConstraintLayout) rootView, llContent, llHeader,
          binding_llHeaderLockview, patternCode, textureview, tvForgotPassword);
    }
    // getResourceName expands the last id tried into its package:id/name form; with ll_content
    // present and ll_header absent, the message names ll_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
