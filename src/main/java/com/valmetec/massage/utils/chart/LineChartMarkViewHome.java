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
 * Marker for the agent home's income chart: the touched point's value as money in tv_value1.
 */
public class LineChartMarkViewHome extends MarkerView {
    public DecimalFormat df = new DecimalFormat("0.00");
    public TextView tvValue1;
    public IAxisValueFormatter xAxisValueFormatter;

    public LineChartMarkViewHome(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview_home);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue1 = (TextView) findViewById(R.id.tv_value1);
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
            int index = (int) entry.getX();
            if (data != null && data.getDataSetCount() > 0) {
                List<Entry> values = ((LineDataSet) data.getDataSetByIndex(0)).getValues();
                if (index >= 0 && index < values.size()) {
                    tvValue1.setText(df.format(values.get(index).getY()) + "￥");
                }
            }
        }
        // Called last so the base class lays out the view with the new text.
        super.refreshContent(entry, highlight);
    }
}
