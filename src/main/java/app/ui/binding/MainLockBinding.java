/*
 * Wraps a layout whose root is a DrawerLayout holding an app bar view, a LinearLayout and a
 * NavigationView. bind checks the children in the order app bar, bye layout, navigation view. The
 * app bar view goes to MainActivityBinding.bind, so its own children sit in a nested binding.
 * inflate and bind share the missing-view exception used by every binding here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.google.android.material.navigation.NavigationView;

public final class MainLockBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * Nested binding built by MainActivityBinding.bind from the view with id app_bar_main.
   */
  public final MainActivityBinding appBar;

  /**
   * Same object as the root: bind casts rootView instead of looking it up by id.
   */
  public final DrawerLayout drawerLayout;

  public final LinearLayout byeLayout;

  public final NavigationView navView;

  private MainLockBinding(DrawerLayout rootView, MainActivityBinding appBar,
      DrawerLayout drawerLayout, LinearLayout byeLayout,
      NavigationView navView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.byeLayout = byeLayout;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainLockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_lock, parent, false);
    // A null parent with attachToParent true cannot be attached, so callers must pass one in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainLockBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before ln_bye_bye is looked up, so any exception it throws propagates
      // before the remaining children of the drawer are checked.
      MainActivityBinding binding_appBar = MainActivityBinding.bind(appBar);

      // If the root is not a DrawerLayout, this cast throws ClassCastException even though the app
      // bar was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ln_bye_bye;
      LinearLayout byeLayout = rootView.findViewById(id);
      if (byeLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new MainLockBinding((DrawerLayout) rootView, binding_appBar, drawerLayout, byeLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
