/*
 * A marker popup that shows two series at the highlighted x, for the two-line charts.
 * refreshContent reaches the line data through the chart bound by setChartView and takes each
 * set's entry at the highlighted index. It writes the first set's value into tvValue1 and the
 * second's into tvValue2 as whole numbers, while getOffset centres the popup above the point.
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

public class LineChartMarkView2 extends MarkerView {
    public DecimalFormat df = new DecimalFormat("0.00");
    public TextView tvValue1;
    public TextView tvValue2;
    public IAxisValueFormatter xAxisValueFormatter;

    public LineChartMarkView2(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview2);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue1 = findViewById(R.id.tv_value1);
        tvValue2 = findViewById(R.id.tv_value2);
    }

    @Override
    public MPPointF getOffset() {
        // A 160 by 80 view gives an offset of (-80, -96), the same placement rule as
        // LineChartMarkView.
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
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                List<Entry> values = dataSet.getValues();
                // The truncated entry.getX() indexes every set's list, so each set needs an entry at
                // that position.
                Entry entry2 = values.get((int) entry.getX());
                float value = entry2.getY();
                // The cast truncates toward zero: 45.9 shows as 45 and -3.7 as -3.
                int intValue = (int) value;
                // Sets past the second are read but not shown, and with a single set tvValue2
                // keeps whatever text it had before.
                if (i == 0) {
                    tvValue1.setText("" + intValue);
                }
                if (i == 1) {
                    tvValue2.setText("" + intValue);
                }
            }
        }


        super.refreshContent(entry, highlight);
    }
}
