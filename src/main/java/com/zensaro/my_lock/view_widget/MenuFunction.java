/*
 * Builds one settings row from XML attributes: the constructor inflates layout_menu_function into
 * itself, reads title, description and icon from the styleable, then fills the bound views. Only
 * the attribute constructor exists.
 */
package com.zensaro.my_lock.view_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.MenuFunctionBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * One row of the settings list (layout_menu_function): an icon, a title and an optional
 * description, all given as layout attributes (menuIcon, menuTitle, menuDescription).
 */
public class MenuFunction extends FrameLayout {

    private final MenuFunctionBinding binding;

    public MenuFunction(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MenuFunctionBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuFunction);
        CharSequence title = a.getText(R.styleable.MenuFunction_menuTitle);
        CharSequence description = a.getText(R.styleable.MenuFunction_menuDescription);
        // 0 means no menuIcon was given; the icon view then keeps what the layout set.
        int icon = a.getResourceId(R.styleable.MenuFunction_menuIcon, 0);
        // Every value is read before recycle, since the TypedArray must not be used afterwards.
        a.recycle();

        binding.titleText.setText(title);
        binding.descriptionText.setText(description);
        // A missing or empty description hides its view, leaving only the title.
        binding.descriptionText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        if (icon != 0) {
            binding.icon.setImageResource(icon);
        }
    }
}
