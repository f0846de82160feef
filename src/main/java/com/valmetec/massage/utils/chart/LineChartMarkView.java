package com.valmetec.massage.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.valmetec.massage.R;

import j.h.b.a.d.m_2;
import j.h.b.a.d.o;
import j.h.b.a.e.d_2;
import j.h.b.a.k.f_2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker that shows the touched point's value followed by "￥". tv_value1 must exist in
 * layout_markview.
 */
public class LineChartMarkView extends MarkerView {
    public DecimalFormat df = new DecimalFormat("0.00");
    public TextView tvValue1;
    public d_2 xAxisValueFormatter;

    public LineChartMarkView(Context context, d_2 xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue1 = (TextView) findViewById(R.id.tv_value1);
    }

    @Override
    public f_2 getOffset() {
        // Centers the marker over the point and lifts it above. For a 200x100 view the offset is
        // (-100, -120). The width is halved in int math first.
        return new f_2(-(getWidth() / 2), (float) (-getHeight() * 1.2));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(m_2 entry, j.h.b.a.f.d_2 highlight) {

        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;
            j.h.b.a.d.j_2 data = lineChart.getLineData();
            List dataSets = data.i;
            for (int i = 0; i < dataSets.size(); i++) {
                o mLinedataAndLinedataSets = (o) dataSets.get(i);
                List<m_2> valuseSets = mLinedataAndLinedataSets.p;
                // The truncated entry.b() is used as a position in each set's list, so every set
                // must have at least that many entries.
                m_2 entry2 = valuseSets.get((int) entry.b());
                float value = entry2.a();
                // Each pass overwrites the same view, so the text shown is the last data set's
                // value.
                tvValue1.setText( value + "￥");
            }
        }
        // Called after setText so the base class measures the view with the new text.
        super.refreshContent(entry, highlight);
    }
}
