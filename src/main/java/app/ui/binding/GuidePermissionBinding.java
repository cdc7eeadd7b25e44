/*
 * Keeps direct references to the children of one inflated guide-permission layout, so callers
 * avoid repeated id lookups. inflate builds the tree, attaches it to a parent if asked, and passes
 * the root to bind. bind resolves the required children and stops at the first one missing. Fields
 * are set once in the private constructor, so one instance always matches one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GuidePermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icClose;

  /**
   * Not found by id: bind casts the root itself, so this is the same LinearLayout that getRoot
   * returns.
   */
  public final LinearLayout container;

  public final RoundedImageView imIcon;

  public final TextView contentText;

  private GuidePermissionBinding(LinearLayout rootView, ImageView icClose,
      RoundedImageView imIcon, LinearLayout container,
      TextView contentText) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.container = container;
    this.imIcon = imIcon;
    this.contentText = contentText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuidePermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuidePermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root that bind
    // needs, not parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_guide_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidePermissionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.im_icon;
      RoundedImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tv_content is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new GuidePermissionBinding((LinearLayout) rootView, icClose, imIcon, container,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
