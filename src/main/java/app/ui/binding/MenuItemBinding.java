/*
 * Wraps a ConstraintLayout row and three of its child views, found by id, into one object that
 * implements the ViewBinding interface. The static bind method does every lookup, and the private
 * constructor only stores the results.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imMenu;

  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private, so bind is the only way to create one, and every instance has passed its null checks.
   */
  private MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imMenu,
      @NonNull AppCompatImageView imvIcon, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.imMenu = imMenu;
    this.imvIcon = imvIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves the
    // id of the first missing view for the message built after it; if im_menu and tv_message are
    // both absent, only im_menu is reported.
    missingId: {
      id = R.id.im_menu;
      AppCompatImageView imMenu = (AppCompatImageView) rootView.findViewById(id);
      if (imMenu == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      AppCompatImageView imvIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, when the root passed in
      // is not a ConstraintLayout.
      return new MenuItemBinding((ConstraintLayout) rootView, imMenu, imvIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
