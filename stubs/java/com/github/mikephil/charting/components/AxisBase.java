// Stands in for MPAndroidChart (com.github.mikephil.charting.components.AxisBase): range, labels, grid and axis line of one chart axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one axis's formatter, grid, axis line, per-end custom range, granularity, clamped label
 * count and limit lines.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    /**
     * Formats with at most one decimal, unlike the library, whose default formatter picks its
     * decimal digits from the axis range.
     */
    private final IAxisValueFormatter defaultFormatter = new IAxisValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return format.format(value);
        }
    };

    private boolean drawGridLines = true;
    private DashPathEffect gridDashPathEffect;
    private int gridColor = Color.GRAY;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private boolean drawLabels = true;
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    /** The formatter set, or a plain number format. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : defaultFormatter;
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }

    public int getGridColor() { return gridColor; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public int getAxisLineColor() { return axisLineColor; }

    /** In dp. */
    public void setAxisLineWidth(float width) { axisLineWidth = Utils.convertDpToPixel(width); }

    public float getAxisLineWidth() { return axisLineWidth; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public boolean isAxisMinCustom() { return customMin; }

    public boolean isAxisMaxCustom() { return customMax; }

    public float getAxisMinimum() { return axisMinimum; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    /**
     * Gives 0 until setGranularity is called, unlike the library, which returns the stored value
     * (1 by default) either way.
     */
    public float getGranularity() { return granularityEnabled ? granularity : 0f; }

    /** 2 to 25 labels. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(count, 25));
    }

    /** force is not used: labels are spread evenly either way. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public int getLabelCount() { return labelCount; }

    public void addLimitLine(LimitLine l) { limitLines.add(l); }

    public List<LimitLine> getLimitLines() { return limitLines; }
}
