/*
 * Binds a LinearLayout root and its single RadioButton child rd_select. If that child is absent,
 * it throws NullPointerException carrying the resource name of its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class RadioSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdSelect;

  private RadioSelectBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rdSelect) {
    this.rootView = rootView;
    this.rdSelect = rdSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rd_select;
      // The cast to RadioButton throws ClassCastException if the view found under rd_select is of
      // another type.
      RadioButton rdSelect = (RadioButton) rootView.findViewById(id);
      if (rdSelect == null) {
        break missingId;
      }

      // Runs only after the child was found, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new RadioSelectBinding((LinearLayout) rootView, rdSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
