/*
 * Gives typed access to the PIN screen layout: ten digit buttons, an extra ImageButton, a
 * LinearLayout, a PinView, two containers, a header wrapped in MenuItemBinding, a TextureView and
 * a forgot-password text. inflate creates the tree from fragment_pin_code and passes it to bind.
 * bind resolves all eighteen children under a ConstraintLayout root and throws at the first one
 * not found. The private constructor only stores what bind found, so every instance has all fields
 * set and none are reassigned later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.view_widget.PinView;

public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 to btn9 are separate fields, one per digit, each bound to the id of the same name; there
   * is no array, so code that indexes keys by digit must map them itself.
   */
  @NonNull
  public final AppCompatButton btn0;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatButton btn4;

  @NonNull
  public final AppCompatButton btn5;

  @NonNull
  public final AppCompatButton btn6;

  @NonNull
  public final AppCompatButton btn7;

  @NonNull
  public final AppCompatButton btn8;

  @NonNull
  public final AppCompatButton btn9;

  /**
   * btnX is an ImageButton, not an AppCompatButton like the digit keys, so code handling every
   * keypad button alike cannot treat it as the same type.
   */
  @NonNull
  public final ImageButton btnX;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FrameLayout llHeader;

  @NonNull
  public final MenuItemBinding llHeaderLockview;

  @NonNull
  public final LinearLayout lnNumber;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  private FragmentPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn0,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2, @NonNull AppCompatButton btn3,
      @NonNull AppCompatButton btn4, @NonNull AppCompatButton btn5, @NonNull AppCompatButton btn6,
      @NonNull AppCompatButton btn7, @NonNull AppCompatButton btn8, @NonNull AppCompatButton btn9,
      @NonNull ImageButton btnX, @NonNull ConstraintLayout llContent,
      @NonNull FrameLayout llHeader, @NonNull MenuItemBinding llHeaderLockview,
      @NonNull LinearLayout lnNumber, @NonNull PinView pinView, @NonNull TextureView textureView,
      @NonNull AppCompatTextView tvForgotPassword) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnX = btnX;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llHeaderLockview = llHeaderLockview;
    this.lnNumber = lnNumber;
    this.pinView = pinView;
    this.textureView = textureView;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach off so the returned view is the layout root rather than the parent, while
   * the parent, if any, still supplies layout params. It is added by addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order, digits first, and leaves id at the first miss. If btn3 is absent,
   * btn0 to btn2 are found, id stays R.id.btn3 and the block exits, so the exception names btn3
   * even when later views such as pin_view are missing too. Nothing is built until all eighteen
   * lookups succeed.
   */
  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn0;
      AppCompatButton btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      AppCompatButton btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      AppCompatButton btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      AppCompatButton btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      AppCompatButton btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_x;
      ImageButton btnX = rootView.findViewById(id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      FrameLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; after the null check
      // it is wrapped by MenuItemBinding.bind, and the binding, not the View, is stored.
      id = R.id.ll_header_lockview;
      View llHeaderLockview = rootView.findViewById(id);
      if (llHeaderLockview == null) {
        break missingId;
      }
      MenuItemBinding binding_llHeaderLockview = MenuItemBinding.bind(llHeaderLockview);

      id = R.id.ln_number;
      LinearLayout lnNumber = rootView.findViewById(id);
      if (lnNumber == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.textureview;
      TextureView textureview = rootView.findViewById(id);
      if (textureview == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new FragmentPinCodeBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnX, llContent, llHeader, binding_llHeaderLockview, lnNumber,
          pinView, textureview, tvForgotPassword);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
