/*
 * Binds a third-party progress bar, a RelativeLayout and a RecyclerView under a ConstraintLayout
 * root. An instance comes either from inflate, which uses the fragment_kidzone layout, or from
 * bind on an existing tree; both paths end in the same three id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public final class KidzoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleProgressBar googleProgress;

  @NonNull
  public final RelativeLayout llProgress;

  @NonNull
  public final RecyclerView rcvThirdParty;

  private KidzoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleProgressBar googleProgress, @NonNull RelativeLayout llProgress,
      @NonNull RecyclerView rcvThirdParty) {
    this.rootView = rootView;
    this.googleProgress = googleProgress;
    this.llProgress = llProgress;
    this.rcvThirdParty = rcvThirdParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly, so the layout root is what comes back. addView runs only
   * when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static KidzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kidzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks google_progress, then ll_progress, then rcv_third_party. If only the RecyclerView is
   * absent, id holds R.id.rcv_third_party when the block exits, and that name goes into the
   * exception.
   */
  @NonNull
  public static KidzoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.google_progress;
      GoogleProgressBar googleProgress = rootView.findViewById(id);
      if (googleProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      RelativeLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rcv_third_party;
      RecyclerView rcvThirdParty = rootView.findViewById(id);
      if (rcvThirdParty == null) {
        break missingId;
      }

      return new KidzoneBinding((ConstraintLayout) rootView, googleProgress, llProgress,
          rcvThirdParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
