// Stands in for MPAndroidChart (com.github.mikephil.charting.components.YAxis): a vertical axis, left or right.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = Utils.convertDpToPixel(1f);

    /**
     * Only this constructor exists; MPAndroidChart's YAxis also has a no-argument one that picks
     * the left side.
     */
    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() { return axisDependency; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    public int getZeroLineColor() { return zeroLineColor; }

    /** In dp. */
    public void setZeroLineWidth(float width) { zeroLineWidth = Utils.convertDpToPixel(width); }

    public float getZeroLineWidth() { return zeroLineWidth; }
}
