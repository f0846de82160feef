/*
 * A marker popup for LineChart that shows a highlighted value with a currency sign. refreshContent
 * reaches the line data through the chart bound by setChartView and takes each set's entry at the
 * highlighted x index. It writes that entry's y into one TextView and then lets the base class lay
 * out the view, while getOffset places the popup centred above the point.
 */
package com.valmetec.massage.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.valmetec.massage.R;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {
    public DecimalFormat df = new DecimalFormat("0.00");
    public TextView tvValue1;
    public IAxisValueFormatter xAxisValueFormatter;

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue1 = findViewById(R.id.tv_value1);
    }

    @Override
    public MPPointF getOffset() {
        // A 200 by 100 view gives an offset of (-100, -120): centred horizontally and lifted 1.2
        // heights so it clears the point.
        return new MPPointF(-(getWidth() / 2), (float) (-getHeight() * 1.2));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {

        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;
            com.github.mikephil.charting.data.LineData data = lineChart.getLineData();
            List dataSets = data.getDataSets();
            // Each pass overwrites the same TextView, so with several sets the last set's value is
            // the one shown; 12.5 appears as 12.5￥.
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                List<Entry> values = dataSet.getValues();
                // The truncated entry.getX() is used as a position in each set's list, so every set
                // must have at least that many entries.
                Entry entry2 = values.get((int) entry.getX());
                float value = entry2.getY();
                tvValue1.setText( value + "￥");
            }
        }
        super.refreshContent(entry, highlight);
    }
}
