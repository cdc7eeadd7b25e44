/*
 * Turns finger strokes over a square 3x3 grid into a digit string and shows the verdict a callback
 * gives back. onSizeChanged fixes the cell size and the grid's corner, which centerX, centerY,
 * dotAt and onDraw all share. onTouchEvent feeds every down, batched move and up point through
 * addDotAt into selected and used, and finishPattern joins the indices and asks the callback. A
 * right or wrong verdict stays on screen until clearRunnable, posted for RESULT_SHOW_MS, or a
 * permitted new touch resets all stroke state through clearPattern.
 */
package com.zensaro.my_lock.view_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.applock.lockpro.fingerprint.allapps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots joined by touch. When the finger lifts, the dots passed over (as a string of
 * their indices 0-8, row by row) go to the callback, whose answer the view then shows: 0 clears
 * the grid for the next entry, 1 draws the pattern as right, 2 as wrong.
 */
public class PatternLockView extends View {

    private static final int SIZE = 3;
    private static final int STATE_NONE = 0;
    private static final int STATE_RIGHT = 1;
    private static final int STATE_WRONG = 2;
    /** How long a right or wrong pattern stays on screen before the grid clears. */
    private static final long RESULT_SHOW_MS = 1000;

    /** A finished pattern. */
    public static class PatternInputEvent {
        public final String pattern;

        public PatternInputEvent(String pattern) {
            this.pattern = pattern;
        }
    }

    /** Judges a finished pattern: returns 0 waiting (e.g. for a confirmation), 1 right, 2 wrong. */
    public interface CallBack {
        int onFinish(PatternInputEvent event);
    }

    /**
     * Dot indices in the order they were joined, while used answers "already taken?" per index;
     * addDotAt and clearPattern always change the two together, so they describe the same set.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final boolean[] used = new boolean[SIZE * SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single instance, so that removeCallbacks in clearPattern cancels exactly the runnable
     * finishPattern posted.
     */
    private final Runnable clearRunnable = this::clearPattern;

    private final int normalColor;
    private final int rightColor;
    private final int wrongColor;

    private CallBack callBack;
    private boolean finishInterruptable = true;
    private boolean hidden = false;
    /**
     * drawing holds only between an accepted ACTION_DOWN and its UP or CANCEL; it gates move
     * handling and the line to the finger. showingResult blocks new strokes only while
     * finishInterruptable is false.
     */
    private boolean drawing = false;
    private boolean showingResult = false;
    private int state = STATE_NONE;
    private float touchX;
    private float touchY;
    /**
     * cellSize stays 0 until the first onSizeChanged, and onDraw draws nothing until then.
     */
    private float cellSize;
    private float left;
    private float top;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute's colour is used when set, otherwise the fallback; the TypedArray must be
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        normalColor = a.getColor(R.styleable.PatternLockView_patternColor, Color.parseColor("#37474F"));
        a.recycle();
        rightColor = Color.parseColor("#43A047");
        wrongColor = Color.parseColor("#E53935");
        dotPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Whether a new touch may clear a right/wrong result before it times out; when false, touches
     * are ignored until the grid clears by itself.
     */
    public void setFinishInterruptable(boolean finishInterruptable) {
        this.finishInterruptable = finishInterruptable;
    }

    /** Draws neither the path nor the chosen dots, so the pattern cannot be watched. */
    public void hidePattern() {
        hidden = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 280dp square, e.g. 560 px at density 2.0; resolveSize lets an exact spec, or
        // a smaller at-most spec, win.
        int preferred = (int) (280 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        // The grid is square: it takes the shorter content side and centres it along the longer
        // one. For 600x800 content, side is 600, cellSize 200 and top is padding plus (800-600)/2
        // = 100.
        float side = Math.min(width, height);
        cellSize = side / SIZE;
        left = getPaddingLeft() + (width - side) / 2f;
        top = getPaddingTop() + (height - side) / 2f;
        // Stroke widths scale with the cell so the look is the same at any size.
        ringPaint.setStrokeWidth(cellSize * 0.04f);
        pathPaint.setStrokeWidth(cellSize * 0.06f);
    }

    private float centerX(int index) {
        // Column is index % 3 and row index / 3; dot 5 is column 2, row 1, centred 2.5 cells right
        // of left and 1.5 cells below top.
        return left + cellSize * (index % SIZE + 0.5f);
    }

    private float centerY(int index) {
        return top + cellSize * (index / SIZE + 0.5f);
    }

    /** The dot under (x, y), or -1; a dot is hit within a bit more than a third of its cell. */
    private int dotAt(float x, float y) {
        // Centres are a whole cell apart and two hit circles span only 0.7 of a cell, so at most
        // one dot can match a point.
        float hitRadius = cellSize * 0.35f;
        for (int i = 0; i < SIZE * SIZE; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the dot under (x, y), first adding an unused dot that the line jumps over. */
    private void addDotAt(float x, float y) {
        int dot = dotAt(x, y);
        // A dot already in the pattern is ignored, so each index appears at most once in the
        // string.
        if (dot < 0 || used[dot]) {
            return;
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // A dot lies exactly halfway only when both the row and column sums are even. From 0
            // to 8 the sums are 2 and 2, giving middle 1*3+1 = 4; from 0 to 2 the middle is 1;
            // from 0 to 5 the row sum is 1, so the two join directly.
            int rowSum = last / SIZE + dot / SIZE;
            int colSum = last % SIZE + dot % SIZE;
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = (rowSum / 2) * SIZE + colSum / 2;
                // If the middle dot is already taken, the line just passes over it without adding
                // it again.
                if (!used[middle]) {
                    used[middle] = true;
                    selected.add(middle);
                }
            }
        }
        used[dot] = true;
        selected.add(dot);
    }

    private void clearPattern() {
        // Cancelling the pending clear first stops an old result's timer from wiping a stroke
        // started after it.
        removeCallbacks(clearRunnable);
        selected.clear();
        for (int i = 0; i < used.length; i++) {
            used[i] = false;
        }
        drawing = false;
        showingResult = false;
        state = STATE_NONE;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The touch is consumed but starts no stroke, so the result stays until
                // clearRunnable runs.
                if (showingResult && !finishInterruptable) {
                    return true;
                }
                // Clears any result still shown (its colour and dots) and its timer before the new
                // stroke begins.
                clearPattern();
                drawing = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the moves mid-stroke.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touchX = event.getX();
                touchY = event.getY();
                addDotAt(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    // A move event batches the samples since the previous one; feeding each keeps
                    // a fast swipe from skipping a dot between two reported points.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    touchX = event.getX();
                    touchY = event.getY();
                    addDotAt(touchX, touchY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    // drawing is false before the final point is added, so the redraw shows no
                    // line to the finger.
                    addDotAt(event.getX(), event.getY());
                    finishPattern();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without reaching the callback.
                if (drawing) {
                    clearPattern();
                }
                return true;
            default:
                return true;
        }
    }

    private void finishPattern() {
        // A stroke that hit no dot never reaches the callback.
        if (selected.isEmpty()) {
            clearPattern();
            return;
        }
        // Indices join without separators, e.g. 0, 1, 2, 5 gives "0125".
        StringBuilder pattern = new StringBuilder();
        for (int dot : selected) {
            pattern.append(dot);
        }
        // With no callback the answer counts as 0 and the grid just clears.
        int result = callBack != null ? callBack.onFinish(new PatternInputEvent(pattern.toString())) : STATE_NONE;
        // The callback may have removed this view (an unlocked overlay): it starts clean next time.
        if (result == STATE_NONE || !isAttachedToWindow()) {
            clearPattern();
            return;
        }
        // Every answer other than 0 and 1 is shown as wrong.
        state = result == STATE_RIGHT ? STATE_RIGHT : STATE_WRONG;
        showingResult = true;
        invalidate();
        postDelayed(clearRunnable, RESULT_SHOW_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending clear and drops all stroke state, so a view attached again starts
        // empty.
        clearPattern();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cellSize <= 0) {
            return;
        }
        // The state picks one colour for the path, the chosen dots and their rings.
        int color = state == STATE_RIGHT ? rightColor : state == STATE_WRONG ? wrongColor : normalColor;
        float dotRadius = cellSize * 0.08f;
        float ringRadius = cellSize * 0.28f;

        if (!hidden && !selected.isEmpty()) {
            pathPaint.setColor(color);
            // Alpha is set after setColor because setColor also replaces the alpha.
            pathPaint.setAlpha(160);
            for (int i = 1; i < selected.size(); i++) {
                int from = selected.get(i - 1);
                int to = selected.get(i);
                canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), pathPaint);
            }
            // The loose line from the last dot to the finger is drawn only during a stroke.
            if (drawing) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(centerX(last), centerY(last), touchX, touchY, pathPaint);
            }
        }

        for (int i = 0; i < SIZE * SIZE; i++) {
            // When hidden, every dot is drawn plain, so the chosen ones cannot be told apart.
            boolean chosen = used[i] && !hidden;
            dotPaint.setColor(chosen ? color : normalColor);
            canvas.drawCircle(centerX(i), centerY(i), chosen ? dotRadius * 1.5f : dotRadius, dotPaint);
            if (chosen) {
                ringPaint.setColor(color);
                canvas.drawCircle(centerX(i), centerY(i), ringRadius, ringPaint);
            }
        }
    }
}
