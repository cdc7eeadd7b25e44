/*
 * Binds a RecyclerView and an AppCompatTextView under a FrameLayout root. An instance comes from
 * inflate, which uses fragment_themes_lock, or from bind on an existing tree. Its ids are
 * camel-case and match the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class ThemesLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvTheme;

  @NonNull
  public final AppCompatTextView tvSave;

  private ThemesLockBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcvTheme,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.rcvTheme = rcvTheme;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the layout root, not the parent, because attach is off during inflation. addView runs
   * only on request and needs a non-null parent.
   */
  @NonNull
  public static ThemesLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_themes_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rcvTheme is present and tvSave absent, id ends at R.id.tvSave and that name is thrown. The
   * FrameLayout cast comes last.
   */
  @NonNull
  public static ThemesLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcvTheme;
      RecyclerView rcvTheme = rootView.findViewById(id);
      if (rcvTheme == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ThemesLockBinding((FrameLayout) rootView, rcvTheme, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
