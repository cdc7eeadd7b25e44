/*
 * Binds a RoundedImageView and two text views under a CardView root. Only bind exists, so the card
 * is inflated elsewhere and its root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SelfieCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView imSelfie;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  private SelfieCardBinding(@NonNull CardView rootView, @NonNull RoundedImageView imSelfie,
      @NonNull TextView tvPin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imSelfie = imSelfie;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Looks up im_selfie, tv_pin and tv_time in that order and stops at the first miss. If tv_pin is
   * absent, the message names tv_pin and tv_time is never searched. The CardView cast comes last.
   */
  @NonNull
  public static SelfieCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_selfie;
      RoundedImageView imSelfie = rootView.findViewById(id);
      if (imSelfie == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new SelfieCardBinding((CardView) rootView, imSelfie, tvPin, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
