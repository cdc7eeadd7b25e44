/*
 * Lock screen view that shows the locked app's icon and name, styles itself from the stored theme,
 * and checks an entered pattern against the stored pattern code. Two pattern views are inflated,
 * and setInforApplication makes one of them visible according to the theme. Both route input
 * through the same comparison, which reports SUCCESS or FAILED to the listener. The header menu
 * and the forgot link both lead to the forgot-password flow, which also reports SUCCESS before
 * starting ForgotPasswordActivity.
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

import app.ui.binding.PatternCodeBinding;
import app.ui.binding.MenuItemBinding;
import app.camera.AppPrefs;
import app.camera.DeviceInfo;
import app.camera.AppInfoUtils;
import app.camera.BlurUtils;

import com.applock.lockpro.fingerprint.allapps.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensaro.my_lock.ui.forgotpassword.ForgotPasswordActivity;

public class PatternLockLayout extends ConstraintLayout {

    private MenuItemBinding headerBinding;
    private PatternCodeBinding layoutBinding;

    /**
     * Receives every result; while it is null the view still reacts visually, but no result is
     * delivered.
     */
    private PatternLockListener listener;

    public PatternLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Handles a pattern that does not match: it reveals the forgot link, shakes the header message
     * (the app name) for 700 ms and reports FAILED with the entered pattern. The 2 returned here,
     * like the 1 from onLockSucceeded, goes back to the pattern view's callback.
     */
    private int onLockFailed(String patternPassword) {
        layoutBinding.forgotText.setVisibility(VISIBLE);
        YoYo.with(Techniques.Shake).duration(700).playOn(headerBinding.tvMessage);
        if (listener != null) {
            listener.onResult(PatternLockListener.LockStatus.FAILED, patternPassword);
        }
        return 2;
    }

    private int onLockSucceeded(String patternPassword) {
        if (listener != null) {
            listener.onResult(PatternLockListener.LockStatus.SUCCESS, patternPassword);
        }
        return 1;
    }

    private void initView(Context context) {
        layoutBinding = PatternCodeBinding.inflate(LayoutInflater.from(context), this, true);
        headerBinding = MenuItemBinding.bind(layoutBinding.headerLockView.getRoot());
        // OR-ing in the flag underlines the forgot link while keeping its other paint flags.
        layoutBinding.forgotText.setPaintFlags(layoutBinding.forgotText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        layoutBinding.whitePattern.setFinishInterruptable(false);
        layoutBinding.whitePattern.setCallBack(this::onPatternEntered);
        layoutBinding.defaultPattern.setCallBack(this::onPatternChecked);
        headerBinding.imMenu.setOnClickListener(this::showPopupMenu);
        layoutBinding.forgotText.setOnClickListener(this::onForgotClicked);
    }

    private int onPatternEntered(PatternLockView.PatternInputEvent event) {
        // The code is read from AppPrefs on each attempt, so a changed code applies to the next
        // entry; only an exact string match succeeds.
        return (event.pattern.equals(AppPrefs.getPatternCode()) ? onLockSucceeded(event.pattern) : onLockFailed(event.pattern));
    }

    private int onPatternChecked(PatternLockView.PatternInputEvent event) {
        return (event.pattern.equals(AppPrefs.getPatternCode()) ? onLockSucceeded(event.pattern) : onLockFailed(event.pattern));
    }

    /**
     * Every menu item leads to the forgot-password flow; returning true marks the click as
     * handled.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        openForgotPassword();
        return true;
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), headerBinding.imMenu);
        popupMenu.getMenuInflater().inflate(R.menu.menu_lockview, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
        popupMenu.show();
    }

    private void onForgotClicked(View view) {
        openForgotPassword();
    }

    /**
     * The listener gets SUCCESS with an empty pattern here, before the forgot-password screen
     * starts. The empty string is what tells this case apart from a real match.
     */
    private void openForgotPassword() {
        layoutBinding.forgotText.setVisibility(GONE);
        DeviceInfo.prepareForgotPassword(getContext());
        if (listener != null) {
            listener.onResult(PatternLockListener.LockStatus.SUCCESS, "");
        }
        Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
        AppInfoUtils.startActivity(getContext(), intent);
    }

    /**
     * Fills the header with the package's icon and name, then applies the stored theme. The
     * default drawable shows the default pattern over the content image with black text. The blur
     * theme shows the white pattern over a blurred copy of the app icon. Any other value is set as
     * the background resource behind the white pattern. An exception is caught and ignored,
     * leaving whatever was applied before it.
     */
    public void setInforApplication(String packageName) {
        try {
            layoutBinding.forgotText.setVisibility(View.GONE);
            Drawable icon = AppInfoUtils.getAppIcon(getContext(), packageName);
            headerBinding.imvIcon.setImageDrawable(icon);
            headerBinding.tvMessage.setText(AppInfoUtils.getAppName(getContext(), packageName));
            int theme = AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult);
            if (theme == R.drawable.bg_theme_defatult) {
                layoutBinding.forgotText.setTextColor(Color.BLACK);
                layoutBinding.defaultPattern.setVisibility(View.VISIBLE);
                layoutBinding.whitePattern.setVisibility(View.GONE);
                layoutBinding.backgroundImage.setVisibility(View.GONE);
                layoutBinding.contentImage.setVisibility(View.VISIBLE);
            } else if (theme == R.drawable.bg_theme_blur) {
                layoutBinding.forgotText.setTextColor(Color.WHITE);
                Drawable drawable = AppInfoUtils.getAppIcon(getContext(), packageName);
                layoutBinding.defaultPattern.setVisibility(View.GONE);
                layoutBinding.whitePattern.setVisibility(View.VISIBLE);
                layoutBinding.backgroundImage.setVisibility(View.VISIBLE);
                layoutBinding.contentImage.setVisibility(View.GONE);
                layoutBinding.backgroundImage.setBackgroundDrawable(drawable);
                // Blur the app icon into the background once the view has been measured
                layoutBinding.backgroundImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the blur run on a single pre-draw pass
                        // rather than on every frame.
                        layoutBinding.backgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        layoutBinding.backgroundImage.buildDrawingCache();
                        int width = layoutBinding.backgroundImage.getWidth();
                        int height = layoutBinding.backgroundImage.getHeight();
                        // The blur is skipped only when both sizes are 0; returning true lets the
                        // frame draw in either case.
                        if (!(width == 0 && height == 0)) {
                            Bitmap bitmap = BlurUtils.drawableToBitmap(drawable, width, height);
                            BlurUtils.setBlurBackground(getContext(), BlurUtils.blur(bitmap), layoutBinding.backgroundImage, width, height);
                        }
                        return true;
                    }
                });
            } else {
                layoutBinding.forgotText.setTextColor(Color.WHITE);
                layoutBinding.defaultPattern.setVisibility(View.GONE);
                layoutBinding.whitePattern.setVisibility(View.VISIBLE);
                layoutBinding.backgroundImage.setVisibility(View.VISIBLE);
                layoutBinding.backgroundImage.setBackgroundResource(theme);
                layoutBinding.contentImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public void setListener(PatternLockListener listener) {
        this.listener = listener;
    }
}
