/*
 * Wraps a pattern layout with a ConstraintLayout root. Its children include images, content and
 * header layouts, a header view bound separately, two pattern widgets and a text view. inflate
 * passes the root to bind. bind resolves eight children in order and throws on the first missing
 * one. The header view is wrapped by MenuItemBinding.bind, so its children are reached through
 * headerLockView, not through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.PatternLockView;

public final class PatternCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final AppCompatImageView contentImage;

  public final ConstraintLayout contentLayout;

  public final FrameLayout headerLayout;

  /**
   * Nested binding built by MenuItemBinding.bind from the view with id ll_header_lockview.
   */
  public final MenuItemBinding headerLockView;

  /**
   * Both this and whitePattern are required by bind, so the layout must contain both ids.
   */
  public final PatternLockView defaultPattern;

  public final PatternLockView whitePattern;

  public final AppCompatTextView forgotText;

  private PatternCodeBinding(ConstraintLayout rootView,
      ImageView backgroundImage, AppCompatImageView contentImage,
      ConstraintLayout contentLayout, FrameLayout headerLayout,
      MenuItemBinding headerLockView, PatternLockView defaultPattern,
      PatternLockView whitePattern, AppCompatTextView forgotText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.headerLockView = headerLockView;
    this.defaultPattern = defaultPattern;
    this.whitePattern = whitePattern;
    this.forgotText = forgotText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PatternCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root; passing parent still lets its
    // layout params apply.
    View root = inflater.inflate(R.layout.layout_pattern_code, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PatternCodeBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.im_background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.im_content;
      AppCompatImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_lockview;
      // Kept as a plain View: its only use is being passed to MenuItemBinding.bind.
      View headerLockView = rootView.findViewById(id);
      if (headerLockView == null) {
        break missingId;
      }
      // Called before the pattern lookups, so any exception from the nested bind is thrown before
      // the remaining ids are checked.
      MenuItemBinding binding_headerLockView = MenuItemBinding.bind(headerLockView);

      id = R.id.pattern_code_default;
      PatternLockView defaultPattern = rootView.findViewById(id);
      if (defaultPattern == null) {
        break missingId;
      }

      id = R.id.pattern_code_white;
      PatternLockView whitePattern = rootView.findViewById(id);
      if (whitePattern == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView forgotText = rootView.findViewById(id);
      if (forgotText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all children were
      // found.
      return new PatternCodeBinding((ConstraintLayout) rootView, backgroundImage, contentImage,
          contentLayout, headerLayout, binding_headerLockView, defaultPattern, whitePattern,
          forgotText);
    }
    // The message names the id as package:type/entry, which points straight at the layout element
    // to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
