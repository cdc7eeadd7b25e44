/*
 * A text button that plays the anim_trans_x animation as soon as it is created from a layout.
 */
package com.zensaro.my_lock.ui.ads.iap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.applock.lockpro.fingerprint.allapps.R;

public class ButtonPremium extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Kept only so startTransAnimation can load the animation resource.
     */
    private Context context;

    public ButtonPremium(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Starting in the constructor makes every inflated instance animate without any call from
        // its screen.
        startTransAnimation();
    }

    private void startTransAnimation() {
        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_trans_x);
        startAnimation.setRepeatMode(Animation.INFINITE);
        this.startAnimation(startAnimation);
    }
}
