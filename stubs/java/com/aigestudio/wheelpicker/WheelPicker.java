// Stands in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a plain vertical wheel of text items that scrolls, flings and snaps.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one pixel offset that dragging, flinging and snapping change and that places the rows
 * around the centre. The row it settles on goes to both listeners. Unlike the library, this stub
 * reads no custom XML attributes and fixes the text at 18sp. Its curved mode only squashes rows
 * vertically by a cosine, where the library turns them in 3D with a Camera.
 */
public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private static final int VISIBLE_ITEMS = 7;

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    private boolean cyclic;
    private boolean indicator;
    private boolean atmospheric;
    private boolean curved;
    private boolean curtain;
    private int indicatorColor = 0xFFEE3333;
    private int indicatorSize;
    private int curtainColor = 0x88FFFFFF;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF333333;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    private int itemHeight;
    /** Scroll offset in pixels: item p sits in the centre when offset == p * itemHeight. */
    private int offset;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = Math.max(1, (int) Math.ceil(Math.max(fm.descent - fm.ascent, textSize) * 1.8f));
        indicatorSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    // ---- data and selection ----

    /** Replaces the items and moves the wheel back to the first one (no selection is reported). */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Moves the wheel to this item without reporting a selection. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        offset = position * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    // ---- looks ----

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        if (!cyclic) offset = clamp(offset);
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCurtain(boolean hasCurtain) {
        curtain = hasCurtain;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    // ---- geometry ----

    private int count() {
        return data.size();
    }

    private int positionAt(int off) {
        int n = count();
        if (n == 0) return 0;
        int raw = Math.round(off / (float) itemHeight);
        if (cyclic) return ((raw % n) + n) % n;
        return Math.max(0, Math.min(raw, n - 1));
    }

    private int clamp(int off) {
        if (cyclic) return off;
        int max = Math.max(0, (count() - 1) * itemHeight);
        return Math.max(0, Math.min(off, max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object o : data) widest = Math.max(widest, textPaint.measureText(String.valueOf(o)));
        int w = (int) widest + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        int cy = centerY();
        int cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int half = (getHeight() / itemHeight) / 2 + 1;

        if (curtain) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(0, cy - itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
        }
        if (n > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textOffset = -(fm.ascent + fm.descent) / 2f;
            int base = Math.floorDiv(offset, itemHeight);
            for (int i = -half; i <= half + 1; i++) {
                int raw = base + i;
                int index = cyclic ? ((raw % n) + n) % n : raw;
                if (index < 0 || index >= n) continue;
                float y = cy + raw * itemHeight - offset;
                float distance = Math.min(1f, Math.abs(y - cy) / (half * itemHeight));
                boolean center = Math.abs(y - cy) < itemHeight / 2f;
                textPaint.setColor(center ? selectedItemTextColor : itemTextColor);
                if (atmospheric) {
                    int alpha = (int) (Color.alpha(textPaint.getColor()) * (1f - 0.8f * distance));
                    textPaint.setAlpha(Math.max(0, alpha));
                }
                canvas.save();
                if (curved) {
                    float scale = (float) Math.cos(distance * Math.PI / 2.5);
                    canvas.scale(1f, Math.max(0.1f, scale), cx, y);
                }
                canvas.drawText(String.valueOf(data.get(index)), cx, y + textOffset, textPaint);
                canvas.restore();
            }
        }
        if (indicator) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            float top = cy - itemHeight / 2f;
            float bottom = cy + itemHeight / 2f;
            canvas.drawRect(0, top - indicatorSize, getWidth(), top, paint);
            canvas.drawRect(0, bottom, getWidth(), bottom + indicatorSize, paint);
        }
    }

    // ---- touch, fling, snap ----

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(state);
    }

    private void moveTo(int newOffset) {
        newOffset = clamp(newOffset);
        if (newOffset == offset) return;
        offset = newOffset;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(offset);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    dragging = false;
                }
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) moveTo(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
                        scroller.fling(0, offset, 0, -vy, 0, 0, min, max);
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // A tap on a row above or below the centre turns the wheel to that row.
                    int rows = Math.round((event.getY() - centerY()) / itemHeight);
                    performClick();
                    scrollToOffset(clamp(Math.round(offset / (float) itemHeight) * itemHeight + rows * itemHeight));
                }
                recycleTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                dragging = false;
                snap();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snap() {
        scrollToOffset(clamp(Math.round(offset / (float) itemHeight) * itemHeight));
    }

    private void scrollToOffset(int target) {
        if (target == offset) {
            settle();
            return;
        }
        setScrollState(SCROLL_STATE_SCROLLING);
        scroller.startScroll(0, offset, 0, target - offset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SCROLLING) return;
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        moveTo(scroller.getFinalY());
        if (offset % itemHeight != 0) {
            snap();
        } else {
            settle();
        }
    }

    /** The wheel has stopped on an item: report it. */
    private void settle() {
        int n = count();
        if (n == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int position = positionAt(offset);
        if (cyclic) offset = position * itemHeight; // keep the offset small after many turns
        setScrollState(SCROLL_STATE_IDLE);
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(position);
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
        invalidate();
    }
}
