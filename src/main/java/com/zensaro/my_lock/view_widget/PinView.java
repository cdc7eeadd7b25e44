package com.zensaro.my_lock.view_widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the PIN being typed as four dots (filled for each digit entered, in the text colour). The
 * digits are this view's text: append adds one, setText("") clears them. When the fourth digit
 * arrives the code goes to the OnCheckPinCode listener.
 */
public class PinView extends AppCompatTextView {

    private static final int PIN_LENGTH = 4;
    /** How long the dots stay red after showError. */
    private static final long ERROR_SHOW_MS = 800;
    private static final long APPEAR_MS = 150;

    /** Receives the code once all four digits are in. */
    public interface OnCheckPinCode {
        void onCheck(String pinCode);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int errorColor = Color.parseColor("#E53935");
    private final Runnable clearError = this::clearError;

    private OnCheckPinCode onCheckPinCode;
    private boolean animationEnable = false;
    private boolean error = false;
    private ValueAnimator appearAnimator;
    /** Grows the newest dot from 0 to 1 while the appear animation runs. */
    private float appearScale = 1f;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnCheckPinCode(OnCheckPinCode onCheckPinCode) {
        this.onCheckPinCode = onCheckPinCode;
    }

    /** Whether a newly entered digit's dot grows in rather than appearing at once. */
    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    /** Draws the dots red for a moment, marking a wrong code. */
    public void showError() {
        error = true;
        removeCallbacks(clearError);
        postDelayed(clearError, ERROR_SHOW_MS);
        invalidate();
    }

    private void clearError() {
        error = false;
        invalidate();
    }

    /** Adds digits up to four; the fourth hands the code to the listener. */
    @Override
    public void append(CharSequence text, int start, int end) {
        if (length() >= PIN_LENGTH) {
            return;
        }
        removeCallbacks(clearError);
        error = false;
        super.append(text, start, Math.min(end, start + PIN_LENGTH - length()));
        if (animationEnable) {
            startAppearAnimation();
        }
        if (length() == PIN_LENGTH && onCheckPinCode != null) {
            onCheckPinCode.onCheck(getText().toString());
        }
    }

    private void startAppearAnimation() {
        if (appearAnimator != null) {
            appearAnimator.cancel();
        }
        appearAnimator = ValueAnimator.ofFloat(0f, 1f);
        appearAnimator.setDuration(APPEAR_MS);
        appearAnimator.addUpdateListener(animation -> {
            appearScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        appearScale = 0f;
        appearAnimator.start();
    }

    private float dotRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dotRadius();
        // Four dots with one dot's width between neighbours.
        int width = (int) Math.ceil(radius * 2 * (PIN_LENGTH * 2 - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2.4f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn, only one dot per place.
        float radius = dotRadius();
        float step = radius * 4;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float startX = getPaddingLeft() + (contentWidth - step * (PIN_LENGTH - 1)) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int color = error ? errorColor : getCurrentTextColor();
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(radius * 0.2f);
        int entered = length();
        for (int i = 0; i < PIN_LENGTH; i++) {
            float cx = startX + step * i;
            if (i < entered) {
                float scale = (animationEnable && i == entered - 1) ? appearScale : 1f;
                canvas.drawCircle(cx, cy, radius * scale, fillPaint);
            } else {
                canvas.drawCircle(cx, cy, radius * 0.9f, strokePaint);
            }
        }
    }
}
