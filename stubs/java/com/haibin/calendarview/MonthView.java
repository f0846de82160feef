// Stands in for CalendarView (com.haibin.calendarview.MonthView): lays out one month as a 6x7 grid and lets a subclass draw each day through the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {
    private static final int LINES = 6;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected List<Calendar> mItems = new ArrayList<>();
    protected int mCurrentItem = -1;

    private Map<String, Calendar> schemes;
    private float downX;
    private float downY;

    /**
     * Colors, text sizes and the shown month are fixed here; in CalendarView they come from the
     * enclosing CalendarView's settings.
     */
    public MonthView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        text(mCurMonthTextPaint, 0xFF111111, 14 * sp);
        text(mOtherMonthTextPaint, 0xFFE1E1E1, 14 * sp);
        text(mSchemeTextPaint, Color.WHITE, 14 * sp);
        text(mCurMonthLunarTextPaint, 0xFF999999, 10 * sp);
        mItemHeight = (int) (56 * dp);
        java.util.Calendar now = java.util.Calendar.getInstance();
        setup(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    private static void text(Paint p, int color, float size) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(size);
        p.setFakeBoldText(false);
    }

    /** Shows this month (month is 1..12), Sunday first, with the neighbouring months' days filling 6 rows. Today starts selected. */
    public void setup(int year, int month) {
        mItems.clear();
        mCurrentItem = -1;
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < LINES * 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(c.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
            if (day.isCurrentDay() && day.isCurrentMonth()) mCurrentItem = i;
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        applySchemes();
        invalidate();
    }

    /** Marks days: keys are yyyyMMdd (Calendar.toString()), values carry the scheme text. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        applySchemes();
        invalidate();
    }

    private void applySchemes() {
        for (Calendar day : mItems) {
            Calendar marked = schemes == null ? null : schemes.get(day.toString());
            day.setScheme(marked == null ? null : marked.getScheme());
        }
    }

    /** The selected day, or null. */
    public Calendar getSelectedCalendar() {
        return mCurrentItem >= 0 && mCurrentItem < mItems.size() ? mItems.get(mCurrentItem) : null;
    }

    /** Called before each drawing pass, once item sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; returning true lets the scheme still be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mItemHeight * 7 : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(mItemHeight * LINES + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void computeSizes() {
        mItemWidth = Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / 7);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeSizes();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, y, true);
                if (drawScheme) onDrawScheme(canvas, day, x, y);
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    /**
     * A tap only moves the selection and calls performClick; no selection listener is told, unlike
     * CalendarView's OnCalendarSelectListener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) return true;
                computeSizes();
                int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
                int row = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                int index = row * 7 + col;
                if (col >= 0 && col < 7 && row >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth()) {
                    mCurrentItem = index;
                    invalidate();
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
