// Stands in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart): draws each data set as a plain polyline in its colour, with axes, labels, a movable x window and a marker on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Each draw rebuilds a Frame from the data and the axes, which maps x and y values to pixels
 * inside a padded content box. Axes, limit lines, data sets, the highlight marker and the
 * description are then painted in that order. A horizontal drag slides the x window, and a tap
 * highlights the nearest visible point. Unlike the library, this stub draws no legend, has no
 * pinch or double-tap zoom, and draws lines straight from point to point.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMin;
    private float visibleXRangeMax;
    /** Left edge of the shown x window; NaN = start of the data. */
    private float viewLeftX = Float.NaN;

    private Highlight highlight;
    private Entry highlightEntry;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private float downX;
    private float lastX;
    private boolean dragging;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Kept only: this stand-in does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** At most this many x units are shown at once; drag to see the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMax = maxXRange;
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the x window so its left edge is at xValue (kept within the data). */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // Here yValue and axis are ignored and only the x window moves. The library also centres
        // the view vertically on yValue.
        viewLeftX = xValue;
        invalidate();
    }

    @Override
    protected void onDataChanged() {
        highlight = null;
        highlightEntry = null;
    }

    // ---- geometry ----

    private final class Frame {
        float xMin, xMax, left, range;
        float leftMin, leftMax, rightMin, rightMax;
        final RectF content = new RectF();

        float px(float x) {
            return content.left + (x - left) / range * content.width();
        }

        float py(float y, YAxis.AxisDependency dep) {
            float min = dep == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
            float max = dep == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
            return content.bottom - (y - min) / (max - min) * content.height();
        }
    }

    private Frame frame() {
        Frame f = new Frame();
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                float[] y = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    dxMin = Math.min(dxMin, e.getX());
                    dxMax = Math.max(dxMax, e.getX());
                    y[0] = Math.min(y[0], e.getY());
                    y[1] = Math.max(y[1], e.getY());
                }
            }
        }
        if (dxMin > dxMax) {
            dxMin = 0;
            dxMax = 1;
        }
        if (left[0] > left[1]) left = right[0] <= right[1] ? right.clone() : new float[]{0, 1};
        if (right[0] > right[1]) right = left.clone();

        f.xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dxMin;
        f.xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dxMax;
        if (f.xMax <= f.xMin) f.xMax = f.xMin + 1;
        float total = f.xMax - f.xMin;
        float range = total;
        if (visibleXRangeMax > 0) range = Math.min(range, visibleXRangeMax);
        if (visibleXRangeMin > 0) range = Math.max(range, Math.min(visibleXRangeMin, total));
        f.range = range > 0 ? range : total;
        float maxLeft = f.xMax - f.range;
        f.left = Float.isNaN(viewLeftX) ? f.xMin : Math.max(f.xMin, Math.min(viewLeftX, maxLeft));

        float[] l = yRange(mAxisLeft, left);
        float[] r = yRange(mAxisRight, right);
        f.leftMin = l[0];
        f.leftMax = l[1];
        f.rightMin = r[0];
        f.rightMax = r[1];

        float pad = Utils.convertDpToPixel(8f);
        float cl = pad, cr = getWidth() - pad, ct = pad, cb = getHeight() - pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) cl += widestLabel(mAxisLeft, f.leftMin, f.leftMax) + pad / 2;
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) cr -= widestLabel(mAxisRight, f.rightMin, f.rightMax) + pad / 2;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(mXAxis.getTextSize());
            float h = textPaint.getFontSpacing() + pad / 2;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) cb -= h;
            else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) ct += h;
            else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                cb -= h;
                ct += h;
            }
        }
        f.content.set(cl, ct, Math.max(cl + 1, cr), Math.max(ct + 1, cb));
        return f;
    }

    private static float[] yRange(YAxis axis, float[] data) {
        float min = data[0], max = data[1];
        float space = (max - min) * 0.1f;
        if (space == 0) space = Math.abs(max) * 0.1f + 1f;
        min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - space;
        max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + space;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    private float widestLabel(YAxis axis, float min, float max) {
        textPaint.setTextSize(axis.getTextSize());
        float widest = 0;
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            widest = Math.max(widest, textPaint.measureText(label(axis, min + i * (max - min) / (n - 1))));
        }
        return widest;
    }

    private static String label(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        try {
            String s = formatter.getFormattedValue(value, axis);
            return s == null ? "" : s;
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        Frame f = frame();
        RectF c = f.content;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, f, mAxisLeft, true);
        drawYAxis(canvas, f, mAxisRight, false);
        drawXAxis(canvas, f);
        if (drawBorders) {
            stroke(Color.BLACK, 1f, null);
            canvas.drawRect(c, paint);
        }

        int saved = canvas.save();
        float slack = Utils.convertDpToPixel(6f);
        canvas.clipRect(c.left - slack, c.top - slack, c.right + slack, c.bottom + slack);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, f, mData.getDataSetByIndex(s), s);
        }
        canvas.restoreToCount(saved);

        if (highlightEntry != null) {
            float x = f.px(highlightEntry.getX());
            if (x >= c.left - 1 && x <= c.right + 1) {
                stroke(Color.rgb(255, 187, 115), Utils.convertDpToPixel(0.5f), null);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
                if (mMarker != null) {
                    YAxis.AxisDependency dep = highlightDependency();
                    mMarker.draw(canvas, x, f.py(highlightEntry.getY(), dep));
                }
            }
        }

        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            textPaint.setColor(mDescription.getTextColor());
            textPaint.setTextSize(mDescription.getTextSize());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - Utils.convertDpToPixel(8f), getHeight() - Utils.convertDpToPixel(8f), textPaint);
        }
    }

    private YAxis.AxisDependency highlightDependency() {
        ILineDataSet set = highlight == null || mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
    }

    private void stroke(int color, float width, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private void drawYAxis(Canvas canvas, Frame f, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) return;
        RectF c = f.content;
        float min = leftSide ? f.leftMin : f.rightMin;
        float max = leftSide ? f.leftMax : f.rightMax;
        int n = axis.getLabelCount();
        textPaint.setTextSize(axis.getTextSize());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(4f);
        for (int i = 0; i < n; i++) {
            // Labels are spaced evenly from min to max with no rounding. With min 0, max 10 and 6
            // labels, they fall at 0, 2, 4, 6, 8 and 10. The library instead rounds the interval
            // to a round number, so its labels can differ.
            float v = min + i * (max - min) / (n - 1);
            float y = f.py(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), 1f, axis.getGridDashPathEffect());
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(label(axis, v), leftSide ? c.left - gap : c.right + gap, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        paint.setPathEffect(null);
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            float y = f.py(0, axis.getAxisDependency());
            stroke(axis.getZeroLineColor(), axis.getZeroLineWidth(), null);
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        for (LimitLine limit : axis.getLimitLines()) {
            if (!limit.isEnabled()) continue;
            float y = f.py(limit.getLimit(), axis.getAxisDependency());
            stroke(limit.getLineColor(), limit.getLineWidth(), null);
            canvas.drawLine(c.left, y, c.right, y, paint);
            if (limit.getLabel() != null) {
                textPaint.setTextSize(limit.getTextSize());
                textPaint.setColor(limit.getTextColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(limit.getLabel(), c.right - gap, y - gap, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            stroke(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            float x = leftSide ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, Frame f) {
        if (!mXAxis.isEnabled()) return;
        RectF c = f.content;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED;

        float step = f.range / Math.max(1, mXAxis.getLabelCount());
        float g = mXAxis.getGranularity();
        if (g > 0) step = Math.max(g, (float) Math.ceil(step / g) * g);
        if (step <= 0) step = 1;
        textPaint.setTextSize(mXAxis.getTextSize());
        textPaint.setColor(mXAxis.getTextColor());
        float gap = Utils.convertDpToPixel(4f);
        float first = (float) Math.ceil(f.left / step) * step;
        for (float v = first; v <= f.left + f.range + step * 1e-3f; v += step) {
            float x = f.px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                stroke(mXAxis.getGridColor(), 1f, mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, c.top, x, c.bottom, paint);
                paint.setPathEffect(null);
            }
            if (!mXAxis.isDrawLabelsEnabled()) continue;
            String text = label(mXAxis, v);
            float w = textPaint.measureText(text);
            float tx = x;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) tx = Math.max(c.left + w / 2, Math.min(tx, c.right - w / 2));
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (bottom) canvas.drawText(text, tx, c.bottom + gap + textPaint.getTextSize(), textPaint);
            if (top) canvas.drawText(text, tx, c.top - gap, textPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            stroke(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            if (bottom) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
            if (top) canvas.drawLine(c.left, c.top, c.right, c.top, paint);
        }
    }

    private void drawDataSet(Canvas canvas, Frame f, ILineDataSet set, int index) {
        if (set == null || set.getEntryCount() == 0) return;
        YAxis.AxisDependency dep = set.getAxisDependency();
        path.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = f.px(e.getX());
            float y = f.py(e.getY(), dep);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(f.px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), f.content.bottom);
            fill.lineTo(f.px(set.getEntryForIndex(0).getX()), f.content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) f.content.left, (int) f.content.top, (int) f.content.right, (int) f.content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        stroke(set.getColor(), set.getLineWidth(), null);
        canvas.drawPath(path, paint);

        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = f.px(e.getX());
            float y = f.py(e.getY(), dep);
            if (x < f.content.left - 1 || x > f.content.right + 1) continue;
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : valueFormat.format(e.getY());
                textPaint.setTextSize(set.getValueTextSize());
                textPaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text == null ? "" : text, x, y - set.getCircleRadius() - Utils.convertDpToPixel(3f), textPaint);
            }
        }
    }

    // ---- touch: drag the x window, tap to highlight ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (dragEnabled && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && !dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    Frame f = frame();
                    viewLeftX = f.left - (event.getX() - lastX) * f.range / f.content.width();
                    viewLeftX = Math.max(f.xMin, Math.min(viewLeftX, f.xMax - f.range));
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightAt(event.getX(), event.getY());
                    performClick();
                }
                // The x window stops when the finger lifts. The library by default keeps it
                // gliding with drag deceleration.
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float px, float py) {
        Frame f = frame();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = f.px(e.getX());
                if (x < f.content.left - 1 || x > f.content.right + 1) continue;
                float dx = x - px;
                float dy = f.py(e.getY(), set.getAxisDependency()) - py;
                float d = dx * dx + dy * dy;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        // Tapping the already highlighted point highlights it again here, and a tap that finds no
        // point keeps the old highlight. The library clears the highlight in both cases.
        if (best == null) return;
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        highlightEntry = best;
        if (mMarker != null) mMarker.refreshContent(best, highlight);
        invalidate();
    }
}
