/*
 * Wraps a PIN layout with a ConstraintLayout root. It holds ten digit buttons, a delete button,
 * images, layouts, a header view bound separately, a number row, a PinView and a text view.
 * inflate passes the root to bind. bind resolves nineteen children in a fixed order and throws
 * naming the first missing one. The header view is wrapped by MenuItemBinding.bind. button0
 * through button9 each come from the id with the same digit.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.PinView;

public final class PinCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Ten separate button fields rather than an array, so code handling digit presses must name each
   * one or gather them itself.
   */
  public final Button button0;

  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  public final Button button6;

  public final Button button7;

  public final Button button8;

  public final Button button9;

  /**
   * Bound from btn_x, an ImageButton rather than a Button, so it is not among the digit fields.
   */
  public final ImageButton deleteButton;

  public final ImageView backgroundImage;

  public final AppCompatImageView contentImage;

  public final ConstraintLayout contentLayout;

  public final FrameLayout headerLayout;

  /**
   * Nested binding built from the ll_header_lockview view; its children are reached through this
   * object.
   */
  public final MenuItemBinding headerLockView;

  public final LinearLayout numberLayout;

  /**
   * This binding only holds the PinView reference and sets no state on it.
   */
  public final PinView pinView;

  public final AppCompatTextView forgotText;

  private PinCodeBinding(ConstraintLayout rootView, Button button0,
      Button button1, Button button2, Button button3,
      Button button4, Button button5, Button button6,
      Button button7, Button button8, Button button9,
      ImageButton deleteButton, ImageView backgroundImage,
      AppCompatImageView contentImage, ConstraintLayout contentLayout,
      FrameLayout headerLayout, MenuItemBinding headerLockView,
      LinearLayout numberLayout, PinView pinView,
      AppCompatTextView forgotText) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.deleteButton = deleteButton;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.headerLockView = headerLockView;
    this.numberLayout = numberLayout;
    this.pinView = pinView;
    this.forgotText = forgotText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PinCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects, with parent only
    // supplying layout params.
    View root = inflater.inflate(R.layout.layout_pin_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinCodeBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both btn3 and
      // pin_view absent, id holds btn3 when the break runs, so only btn3 is named.
      id = R.id.btn0;
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.btn_x;
      // The delete button is checked after all ten digits and before the images, so a missing
      // delete button is named only when every digit exists.
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.im_background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.im_content;
      AppCompatImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_lockview;
      View headerLockView = rootView.findViewById(id);
      if (headerLockView == null) {
        break missingId;
      }
      // Runs between the header check and ln_number, so an exception from the nested bind stops
      // the lookups before the number row, PIN view and text view.
      MenuItemBinding binding_headerLockView = MenuItemBinding.bind(headerLockView);

      id = R.id.ln_number;
      LinearLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView forgotText = rootView.findViewById(id);
      if (forgotText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share the type
      // Button, so swapping two would still compile but assign the wrong digit to a field.
      return new PinCodeBinding((ConstraintLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, deleteButton, backgroundImage,
          contentImage, contentLayout, headerLayout, binding_headerLockView, numberLayout, pinView,
          forgotText);
    }
    // getResourceName expands id into a full name whose entry part is the layout id, such as btn3
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
