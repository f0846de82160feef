package com.valmetec.massage.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valmetec.massage.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker for the agent home's order chart: data set 0 (order amount) goes to tv_value1 as money,
 * set 1 (order count) to tv_value2 as a whole number.
 */
public class LineChartMarkView3 extends MarkerView {
    public DecimalFormat df = new DecimalFormat("0.00");
    public TextView tvValue1;
    public TextView tvValue2;
    public IAxisValueFormatter xAxisValueFormatter;

    public LineChartMarkView3(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview3);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue1 = (TextView) findViewById(R.id.tv_value1);
        tvValue2 = (TextView) findViewById(R.id.tv_value2);
    }

    @Override
    public MPPointF getOffset() {
        // Centred over the point and lifted above it, as in the other markers.
        return new MPPointF(-(getWidth() / 2), (float) (-getHeight() * 1.2));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineData data = ((LineChart) chartView).getLineData();
            List dataSets = data == null ? new java.util.ArrayList() : data.getDataSets();
            int index = (int) entry.getX();
            for (int i = 0; i < dataSets.size() && i < 2; i++) {
                List<Entry> values = ((LineDataSet) dataSets.get(i)).getValues();
                // Every set has one entry per x position; a shorter set is skipped.
                if (index < 0 || index >= values.size()) {
                    continue;
                }
                float value = values.get(index).getY();
                if (i == 0) {
                    tvValue1.setText(df.format(value) + "￥");
                } else {
                    tvValue2.setText("" + (int) value);
                }
            }
        }
        // Called last so the base class lays out the view with the new texts.
        super.refreshContent(entry, highlight);
    }
}
