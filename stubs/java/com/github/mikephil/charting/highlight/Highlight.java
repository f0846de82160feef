// Stands in for MPAndroidChart (com.github.mikephil.charting.highlight.Highlight): the data point the user touched.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int dataSetIndex;

    /** x and y are not kept: only the data set index is read. */
    public Highlight(float x, float y, int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() { return dataSetIndex; }
}
