/*
 * Wraps a layout whose CoordinatorLayout root contains an AppBarLayout and a Toolbar. inflate
 * builds the tree and passes it to bind. bind resolves the app bar and then the toolbar, and
 * throws with the resource name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PasswordBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Aliases rootView: bind casts the root instead of searching by id, so this field and getRoot
   * return one object.
   */
  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  private PasswordBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CoordinatorLayout coordinator, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PasswordBinding inflate(LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller must add getRoot to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  public static PasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the app bar check, so a missing app bar is reported before a wrong
      // root type would be.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PasswordBinding((CoordinatorLayout) rootView, appBar, coordinator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
