/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library, not served here): a
 * plain SeekBar, inflated from layouts; callers use its getProgress/setProgress.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
