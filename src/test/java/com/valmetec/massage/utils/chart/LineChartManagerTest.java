/*
 * Robolectric tests that build a LineChart in a test application, drive LineChartManager's show
 * and axis methods, and read back the chart's data sets and axis formatters. The first test checks
 * the second line's percent formatting for both two-line methods, then checks that the one-line
 * and multi-line methods place each value at an x equal to its list index. The second test checks
 * axis labels and label counts. Each test builds its own chart.
 */
package com.valmetec.massage.utils.chart;

import android.app.Application;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valmetec.massage.entity.LineChartBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The chart manager on a LineChart: what it puts on the chart's data sets and axes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LineChartManagerTest {

    @Test
    public void secondLineIsInPercentAndPointsLieAtTheirIndex() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        LineChartManager manager = new LineChartManager(chart, 3);
        List<LineChartBean> first = Arrays.asList(new LineChartBean("05-01", 0.5), new LineChartBean("05-02", 1));
        List<LineChartBean> second = Arrays.asList(new LineChartBean("05-01", 0.25), new LineChartBean("05-02", 0));
        // Runs both two-line methods on the same inputs; the message suffix 1 or 2 tells which one
        // failed.
        for (int two = 1; two <= 2; two++) {
            if (two == 1) manager.showLineChartTwo(first, second, "", Color.RED, Color.BLUE);
            else manager.showLineChartTwo2(first, second, "", Color.RED, Color.BLUE);
            // Index 1 is the data set built from the second list.
            ILineDataSet set = chart.getLineData().getDataSets().get(1);
            // The formatter must render the fraction 0.25 as 25%.
            assertEquals("showLineChartTwo" + two, "25%",
                    set.getValueFormatter().getFormattedValue(0.25f, set.getEntryForIndex(0), 1, null));
        }

        manager.showOneLineChart(Arrays.asList(5f, 2f, 9f), "", Color.RED);
        // Expects entries (0,5), (1,2) and (2,9).
        assertPointsAt(chart.getLineData().getDataSets().get(0), 5f, 2f, 9f);
        manager.showMultiNormalLineChart(Arrays.asList(Arrays.asList(5f, 2f, 9f), Arrays.asList(1f, 3f, 0f)),
                Arrays.asList("a", "b"), Arrays.asList(Color.RED, Color.BLUE));
        // The multi-line call replaces the chart data: set 0 comes from the first list, set 1 from
        // the second.
        assertPointsAt(chart.getLineData().getDataSets().get(0), 5f, 2f, 9f);
        assertPointsAt(chart.getLineData().getDataSets().get(1), 1f, 3f, 0f);
    }

    @Test
    public void yAxisLabelsGoOnTheYAxis() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        LineChartManager manager = new LineChartManager(chart);
        manager.setXAxisData(Arrays.asList("Mon", "Tue"), 7);
        manager.setYAxisData(Arrays.asList("low", "high"), 3);
        // Value 1 maps to the label at index 1, "Tue".
        assertEquals("Tue", chart.getXAxis().getValueFormatter().getFormattedValue(1f, chart.getXAxis()));
        assertEquals(7, chart.getXAxis().getLabelCount());
        assertEquals("high", chart.getAxisLeft().getValueFormatter().getFormattedValue(1f, chart.getAxisLeft()));
        assertEquals(3, chart.getAxisLeft().getLabelCount());
    }

    /**
     * The count is checked first, so the loop never reads past the last entry; a zero delta
     * demands exact float matches.
     */
    private static void assertPointsAt(ILineDataSet set, float... ys) {
        assertEquals(ys.length, set.getEntryCount());
        for (int i = 0; i < ys.length; i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
            assertEquals(ys[i], set.getEntryForIndex(i).getY(), 0f);
        }
    }
}
