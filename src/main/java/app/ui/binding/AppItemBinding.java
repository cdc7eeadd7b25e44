/*
 * Holds final references to a list row's check box, icon image and app-name text, with a
 * LinearLayout as root, so callers skip repeated findViewById calls. Only bind exists here, so the
 * row view must be inflated elsewhere and passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class AppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final TextView tvAppname;

  private AppItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull AppCompatImageView imIcon, @NonNull TextView tvAppname) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imIcon = imIcon;
    this.tvAppname = tvAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches three ids in a fixed order and stops at the first miss, so if both the check box and
   * the icon are absent, only cb_select is named. A root that is not a LinearLayout passes the
   * lookups but throws ClassCastException at the final cast.
   */
  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.im_icon;
      AppCompatImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      return new AppItemBinding((LinearLayout) rootView, cbSelect, imIcon, tvAppname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
