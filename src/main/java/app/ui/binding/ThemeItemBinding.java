/*
 * Binds a ConstraintLayout item and three child views: an ImageView, a RoundedImageView from the
 * roundedimageview library and a RadioButton. They are checked in that order, and the first
 * missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so layout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imPattern;

  @NonNull
  public final RoundedImageView imvTheme;

  @NonNull
  public final RadioButton rb;

  private ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView imPattern, @NonNull RoundedImageView imvTheme,
      @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.layout = layout;
    this.imPattern = imPattern;
    this.imvTheme = imvTheme;
    this.rb = rb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.im_pattern;
      ImageView imPattern = (ImageView) rootView.findViewById(id);
      if (imPattern == null) {
        break missingId;
      }

      id = R.id.imvTheme;
      // Throws ClassCastException if the view found under imvTheme is a plain ImageView rather
      // than a RoundedImageView.
      RoundedImageView imvTheme = (RoundedImageView) rootView.findViewById(id);
      if (imvTheme == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButton rb = (RadioButton) rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held in layout, so both fields
      // end up pointing to it.
      return new ThemeItemBinding((ConstraintLayout) rootView, layout, imPattern, imvTheme, rb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
