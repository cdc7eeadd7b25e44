/*
 * Wraps one menu row: a LinearLayout root whose children include a ConstraintLayout container,
 * image views, two RelativeLayouts, a switch and two text views. inflate builds the row under an
 * optional parent and passes the root to bind. bind looks up nine children by id in a fixed order
 * and stops at the first one missing. Every field is final and set once, so a binding describes
 * exactly one inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class MenuFunctionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id as a child view, unlike GuidePermissionBinding, where the field named container is
   * the root itself.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView subIcon;

  public final RelativeLayout endLayout;

  public final RelativeLayout iconLayout;

  public final SwitchCompat selectSwitch;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView titleText;

  private MenuFunctionBinding(LinearLayout rootView,
      ConstraintLayout container, AppCompatImageView icon,
      AppCompatImageView secondIcon, AppCompatImageView subIcon,
      RelativeLayout endLayout, RelativeLayout iconLayout,
      SwitchCompat selectSwitch, AppCompatTextView descriptionText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.subIcon = subIcon;
    this.endLayout = endLayout;
    this.iconLayout = iconLayout;
    this.selectSwitch = selectSwitch;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the row, so the attachToParent flag alone decides attachment.
    View root = inflater.inflate(R.layout.layout_menu_function,
        parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pass a parent whenever
      // they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuFunctionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findViewById returns a generic type, so a view with this id that is not a ConstraintLayout
      // raises ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.im_icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.im_icon_2;
      AppCompatImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.im_icon_sub;
      AppCompatImageView subIcon = rootView.findViewById(id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.ll_end;
      RelativeLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.sw_select;
      SwitchCompat selectSwitch = rootView.findViewById(id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.tv_descripsion;
      AppCompatTextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every child is already checked, so the only failure left is a root that is not a
      // LinearLayout, which makes this cast throw.
      return new MenuFunctionBinding((LinearLayout) rootView, container, icon, secondIcon,
          subIcon, endLayout, iconLayout, selectSwitch, descriptionText, titleText);
    }
    // Only the first missing id in lookup order is reported; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
