/*
 * A PIN-entry lock screen view for a locked app. Digit buttons append characters to the pin view,
 * which hands the entered code to checkPinCode; that compares it with the PIN stored in AppPrefs
 * and reports SUCCESS or FAILED to the listener. setInforApplication fills the header with the
 * target app's icon and name and chooses the background from the saved theme value. The forgot
 * link and the header menu both report SUCCESS with an empty PIN and then open
 * ForgotPasswordActivity. The host is expected to call setListener before a PIN can be completed.
 */
package com.zensaro.my_lock.view_widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PinCodeBinding;
import app.camera.AppPrefs;
import app.camera.DeviceInfo;
import app.camera.AppInfoUtils;
import app.camera.BlurUtils;
import app.ui.binding.MenuItemBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensaro.my_lock.ui.forgotpassword.ForgotPasswordActivity;

public class PinCodeLayout extends ConstraintLayout {

    /**
     * Inflated once in initViews and attached to this layout; every handler reaches the keypad,
     * pin view and images through it.
     */
    private PinCodeBinding binding;
    /**
     * Receives each PIN result; checkPinCode calls it without a null check, while
     * openForgotPassword checks for null first.
     */
    private PatternLockListener listener;
    /**
     * Bound to the root of the included header view, so the icon, app name and menu button are
     * reached separately from the main binding.
     */
    private MenuItemBinding headerBinding;

    public PinCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = PinCodeBinding.inflate(LayoutInflater.from(context), this, true);
        headerBinding = MenuItemBinding.bind(binding.headerLockView.getRoot());

        // OR-ing in the underline flag keeps whatever paint flags the text view already has.
        binding.forgotText.setPaintFlags(binding.forgotText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.button0.setOnClickListener(this::onDigit0Click);
        binding.button1.setOnClickListener(this::onDigit1Click);
        binding.button2.setOnClickListener(this::onDigit2Click);
        binding.button3.setOnClickListener(this::onDigit3Click);
        binding.button4.setOnClickListener(this::onDigit4Click);
        binding.button5.setOnClickListener(this::onDigit5Click);
        binding.button6.setOnClickListener(this::onDigit6Click);
        binding.button7.setOnClickListener(this::onDigit7Click);
        binding.button8.setOnClickListener(this::onDigit8Click);
        binding.button9.setOnClickListener(this::onDigit9Click);
        binding.deleteButton.setOnClickListener(this::clearInput);
        // The pin view, not this class, decides when input is complete and then calls checkPinCode
        // with the full code.
        binding.pinView.setOnCheckPinCode(this::checkPinCode);
        headerBinding.imMenu.setOnClickListener(this::showPopupMenu);
        binding.forgotText.setOnClickListener(this::onForgotClick);

    }

    private void onDigit0Click(View view) {
        binding.pinView.append("0");
    }

    private void onDigit1Click(View view) {
        binding.pinView.append("1");
    }

    private void onDigit2Click(View view) {
        binding.pinView.append("2");
    }

    private void onDigit3Click(View view) {
        binding.pinView.append("3");
    }

    private void onDigit4Click(View view) {
        binding.pinView.append("4");
    }

    private void onDigit5Click(View view) {
        binding.pinView.append("5");
    }

    private void onDigit6Click(View view) {
        binding.pinView.append("6");
    }

    private void onDigit7Click(View view) {
        binding.pinView.append("7");
    }

    private void onDigit8Click(View view) {
        binding.pinView.append("8");
    }

    private void onDigit9Click(View view) {
        binding.pinView.append("9");
    }

    /**
     * The delete button empties the whole PIN rather than removing one digit.
     */
    private void clearInput(View view) {
        binding.pinView.setText("");
    }

    public void clearPin() {
        binding.pinView.setText("");
    }

    /**
     * Hides the forgot link until a wrong PIN is entered. The theme preference holds a drawable
     * id: the default id shows contentImage with black text; the blur id uses the app's own icon,
     * blurred, as the background; any other id is used directly as the background resource, with
     * white text in both of those cases.
     */
    public void setInforApplication(String packageName) {
        try {
            binding.forgotText.setVisibility(GONE);
            headerBinding.imvIcon.setImageDrawable(AppInfoUtils.getAppIcon(getContext(), packageName));
            headerBinding.tvMessage.setText(AppInfoUtils.getAppName(getContext(), packageName));
            int backgroundValue = AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult);
            if (backgroundValue == R.drawable.bg_theme_defatult) {
                binding.forgotText.setTextColor(Color.BLACK);
                binding.backgroundImage.setVisibility(GONE);
                binding.contentImage.setVisibility(VISIBLE);
            } else if (backgroundValue == R.drawable.bg_theme_blur) {
                binding.forgotText.setTextColor(Color.WHITE);
                Drawable appIcon = AppInfoUtils.getAppIcon(getContext(), packageName);
                binding.backgroundImage.setVisibility(VISIBLE);
                binding.contentImage.setVisibility(GONE);
                binding.backgroundImage.setBackgroundDrawable(appIcon);
                // Blur the app icon into the background once the view has its size
                binding.backgroundImage.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                // Removing the listener first makes the blur run on the first
                                // pre-draw pass only, once the view has been laid out.
                                binding.backgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);
                                binding.backgroundImage.buildDrawingCache();

                                int viewWidth = binding.backgroundImage.getWidth();
                                int viewHeight = binding.backgroundImage.getHeight();
                                // Only a view that has neither width nor height skips the blur;
                                // returning true still lets the frame draw.
                                if (viewWidth == 0 && viewHeight == 0) {
                                    return true;
                                }
                                // The icon is scaled to the view's exact size before blurring, so
                                // the blurred bitmap fills the background.
                                Bitmap bitmap = BlurUtils.drawableToBitmap(appIcon, viewWidth, viewHeight);
                                BlurUtils.setBlurBackground(getContext(), BlurUtils.blur(bitmap), binding.backgroundImage, viewWidth, viewHeight);
                                return true;
                            }
                        });

            } else {
                binding.forgotText.setTextColor(Color.WHITE);
                binding.backgroundImage.setVisibility(VISIBLE);
                binding.backgroundImage.setBackgroundResource(backgroundValue);
                binding.contentImage.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * On a mismatch the forgot link becomes visible, the pin view shows its error, the listener
     * gets FAILED with the wrong code, and the app name shakes for 700 ms. The PIN is cleared
     * afterwards in both outcomes.
     */
    private void checkPinCode(String pinCode) {
        if (pinCode.equals(AppPrefs.getPinCode())) {
            listener.onResult(PatternLockListener.LockStatus.SUCCESS, pinCode);
        } else {
            binding.forgotText.setVisibility(VISIBLE);
            binding.pinView.showError();
            binding.pinView.setText("");
            listener.onResult(PatternLockListener.LockStatus.FAILED, pinCode);
            YoYo.with(Techniques.Shake).duration(700).playOn(headerBinding.tvMessage);
        }
        binding.pinView.setText("");
    }

    /**
     * Any item in the popup menu opens the forgot-password flow; returning true marks the click as
     * handled.
     */
    private boolean onMenuForgotClick(MenuItem item) {
        openForgotPassword();
        return true;
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), headerBinding.imMenu);
        popupMenu.getMenuInflater().inflate(R.menu.menu_lockview, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMenuForgotClick);
        popupMenu.show();
    }

    private void onForgotClick(View v) {
        openForgotPassword();
    }

    /**
     * Reporting SUCCESS with an empty PIN lets the host treat the lock as passed before
     * ForgotPasswordActivity is started.
     */
    private void openForgotPassword() {
        DeviceInfo.prepareForgotPassword(getContext());
        if (listener != null)
            listener.onResult(PatternLockListener.LockStatus.SUCCESS, "");
        Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
        AppInfoUtils.startActivity(getContext(), intent);
    }

    public void setListener(PatternLockListener listener) {
        this.listener = listener;
    }

}
