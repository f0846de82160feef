// Stands in for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet): the entries of one line and how to draw it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float valueTextSize = Utils.convertDpToPixel(9f);
    private boolean drawFilled;
    private Drawable fillDrawable;
    private float formLineWidth = Float.NaN;
    private float formSize = Float.NaN;
    private boolean drawHorizontalHighlightIndicator = true;
    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
    }

    public List<Entry> getValues() { return values; }

    @Override
    public String getLabel() { return label; }

    @Override
    public int getEntryCount() { return values.size(); }

    @Override
    public Entry getEntryForIndex(int index) { return values.get(index); }

    public void setColor(int color) { this.color = color; }

    @Override
    public int getColor() { return color; }

    public void setCircleColor(int color) { this.circleColor = color; }

    /**
     * The index is ignored, so one color serves every circle; MPAndroidChart keeps a list of
     * circle colors and reads it by index.
     */
    @Override
    public int getCircleColor(int index) { return circleColor; }

    /** In dp, 0.2 to 10. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(width, 10f)));
    }

    @Override
    public float getLineWidth() { return lineWidth; }

    /** In dp. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) circleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() { return circleRadius; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    @Override
    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    @Override
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    /** In dp. */
    public void setValueTextSize(float size) { valueTextSize = Utils.convertDpToPixel(size); }

    @Override
    public float getValueTextSize() { return valueTextSize; }

    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    /**
     * Returns null when no formatter was set, while MPAndroidChart then hands back its default
     * formatter.
     */
    @Override
    public IValueFormatter getValueFormatter() { return valueFormatter; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    @Override
    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    @Override
    public Drawable getFillDrawable() { return fillDrawable; }

    /**
     * Form line width, form size, the horizontal highlight indicator and the mode are only stored
     * here and no getter reads them, whereas MPAndroidChart uses them when drawing.
     */
    public void setFormLineWidth(float width) { formLineWidth = width; }

    public void setFormSize(float size) { formSize = size; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    @Override
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
}
