/*
 * Wraps a layout whose ConstraintLayout root holds a pattern widget, a PIN widget and a
 * TextureView. Only the three-argument inflate exists, so callers always choose a parent and
 * whether to attach to it. bind resolves the three children in a fixed order and throws on the
 * first one absent, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.PatternLockLayout;
import com.zensaro.my_lock.view_widget.PinCodeLayout;

public final class LockviewManagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PatternLockLayout patternLock;

  public final PinCodeLayout pinCode;

  public final TextureView textureView;

  private LockviewManagerBinding(ConstraintLayout rootView,
      PatternLockLayout patternLock, PinCodeLayout pinCode,
      TextureView textureView) {
    this.rootView = rootView;
    this.patternLock = patternLock;
    this.pinCode = pinCode;
    this.textureView = textureView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LockviewManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind expects as its
    // argument; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_lockview_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockviewManagerBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.patternLockLayout;
      PatternLockLayout patternLock = rootView.findViewById(id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.pinCodeLayout;
      PinCodeLayout pinCode = rootView.findViewById(id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.textureview;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LockviewManagerBinding((ConstraintLayout) rootView, patternLock, pinCode,
          textureView);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // expands it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
