/*
 * Sets up and fills an MPAndroidChart LineChart. A constructor reads the chart's axes, styles the
 * chart, axes and legend through initChart, and may install a marker view. The show methods turn
 * lists of beans or floats into Entry lists whose x is the list position. They style each set
 * through initLineDataSet, configure the x and left y axes, and replace the chart's data. addLine,
 * resetLine and the fill, description, limit-line and axis setters then change the data or axes
 * already in place and redraw. The xAxis, leftYAxis and rightYAxis fields are shared by every
 * method, and the marker views read entries by the highlighted x, so all sets should share one
 * index range.
 */
package com.valmetec.massage.utils.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.valmetec.massage.R;
import com.valmetec.massage.entity.LineChartBean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public method works on the lineChart handed to a constructor, through the axis and legend
 * objects read from that same chart.
 */
public class LineChartManager {

    /**
     * 坐标对象
     */
    public XAxis xAxis;
    /**
     * initChart disables this axis, yet setYAxisData(float, float, int) still gives it the same
     * range and label count as the left axis.
     */
    public YAxis rightYAxis;
    /**
     * Every data set is bound to this side by initLineDataSet, and this axis also holds the limit
     * lines and the label formatters the show methods and setYAxisData install.
     */
    public YAxis leftYAxis;

    /**
     * 限制线
     */
    public LimitLine limitLine;

    /**
     * Widest x range visible at once, set by the show methods to the point count minus one, capped
     * at 7: 5 points give 4, 20 points give 7.
     */
    public int xMaxShow = 0;
    /**
     * Taken from the chart view and passed to the marker views when they are built.
     */
    public Context mContext;
    /**
     * 图例
     */
    public Legend legend;


    /**
     * The axes must be read before setMarkerView, because the marker is built with
     * xAxis.getValueFormatter() and a null xAxis would fail there.
     */
    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        mContext = lineChart.getContext();

        // initChart reads the three axes again from the same chart, so the fields keep pointing at
        // the same objects afterwards.
        initChart(lineChart);
        setMarkerView(mContext);
    }

    /**
     * 初始化折线图
     *
     * @param mLineChart
     */
    private void initChart(LineChart mLineChart) {
        mLineChart.setDrawGridBackground(false);
        mLineChart.setBackgroundColor(Color.WHITE); //设置背景颜色
        mLineChart.setDrawBorders(false);  //是否在折线图上添加边框

        // Dragging stays on while double-tap zoom is off, so when a show method narrows the
        // visible x window the rest of the line is reached by dragging.
        mLineChart.setDragEnabled(true);  //是否可以拖动
        mLineChart.setDoubleTapToZoomEnabled(false);  //设置放大
        mLineChart.setTouchEnabled(true);  //设置可触摸
        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);
        xAxis = mLineChart.getXAxis();
        leftYAxis = mLineChart.getAxisLeft();
        rightYAxis = mLineChart.getAxisRight();
        xAxis.setDrawGridLines(false);
        rightYAxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        rightYAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 and granularity of 1 keep x labels on whole indexes 0, 1, 2 and so on,
        // which the label formatters use as list positions.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Both y axes start at 0 until setYAxisData sets an explicit range.
        leftYAxis.setAxisMinimum(0f);
        rightYAxis.setAxisMinimum(0f);
        legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is styled for a bottom-left horizontal layout but stays hidden, so series
        // names do not appear on the chart.
        legend.setEnabled(false);
    }


    /**
     * 折线图的一些设置
     *
     * @param set
     * @param color
     */
    private void initLineDataSet(LineDataSet set, int color, LineDataSet.Mode mode) {
        // Both the line and the circles end up with exactly one colour: color.
        set.setColor(color);
        set.setCircleColor(color);

        // These fixed widths, radii and sizes apply to every set built in this class, whichever
        // show method or addLine created it.
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setDrawCircles(true);
        set.setDrawValues(false);
        set.setDrawCircleHole(true);
        set.setValueTextSize(10f);
        set.setDrawFilled(false);
        set.setFormLineWidth(1.0f);
        set.setFormSize(15.0f);
        set.setDrawHorizontalHighlightIndicator(false);
        // A null mode falls back to cubic Bezier; the callers in this class all pass a mode
        // explicitly: LINEAR for addLine and the two-line charts, CUBIC_BEZIER for the rest.
        if (mode == null) {
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }
        set.setAxisDependency(YAxis.AxisDependency.LEFT);  //y轴的左边开始绘制
    }

    /*******************************************以下的发方法能够被重复调用*****************************************************************************///

    public LineChart lineChart;

    /**
     * 添加折线/曲线
     */
    public void addLine(List<CompositeIndexBean> dataList, String name, int color) {
        ArrayList<Entry> Entrys = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            CompositeIndexBean data = dataList.get(i);
            // Each rate becomes a point at its list position, so rates [0.2, 0.5] give points (0,
            // 0.2) and (1, 0.5).
            Entry entry = new Entry(i,  ((float) data.getRate()));
            Entrys.add(entry);
        }

        LineDataSet lineDataSet = new LineDataSet(Entrys, name);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);

        // addLine only appends, so the chart must already hold data from a show method; with no
        // data the null branch throws a NullPointerException.
        LineData lineData = lineChart.getLineData();
        if (lineData == null) {
            throw null;
        }
        // The set is appended to the data's list of sets, the list that resetLine and the marker
        // views index into.
        lineData.addDataSet(lineDataSet);
        lineChart.invalidate();
    }


    /**
     * 重置折线/曲线
     *
     * @param index
     * @param dataList
     * @param name
     * @param color
     */
    public void resetLine(int index, List<LineChartBean> dataList, String name, int color) {
        LineData lineData = lineChart.getData();
        // An index at or past the number of sets returns without changing anything: with two sets,
        // index 1 replaces the second and index 2 does nothing.
        if (lineData.getDataSets().size() <= index) {
            return;
        }

        ArrayList<Entry> Entrys = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            Entry entry = new Entry(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        LineDataSet lineDataSet = new LineDataSet(Entrys, name);
        // The new set takes the old one's slot, so its position in the list, and thus the TextView
        // the two-value marker writes it to, stays the same.
        lineData.getDataSets().set(index, lineDataSet);
        lineChart.invalidate();
    }

    /**
     * 设置折线图的填充颜色
     *
     * @param drawable
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Only the first data set gets the fill; with no data or no sets the call does nothing and
        // skips the redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /**
     * 设置折线图的描述
     *
     * @param str
     */
    public void setDescription(String str) {
        // A new Description replaces the one initChart disabled, so the given text becomes
        // visible.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 添加一条限制线
     * 如果要添加多条的话，只需要clone多个LimitLine在各自set一下颜色等属性
     *
     * @param high
     * @param name
     * @param color
     */
    public void setHighLimitLine(float high, String name, int color) {
        // A null name falls back to a fixed default label; any other name is used as given.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine limitLine = new LimitLine(high, name);
        limitLine.setLineWidth(2f);  //限制线宽度
        limitLine.setTextSize(10f);  //限制线显示的那个name的文字大小
        limitLine.setLineColor(color);
        limitLine.setTextColor(color);
        // Each call adds another line to the left axis, and earlier limit lines stay, so calling
        // twice with the same value draws two lines.
        leftYAxis.addLimitLine(limitLine);
        lineChart.invalidate();
    }

    /**
     * 添加一条限制线
     * 如果要添加多条的话，只需要clone多个LimitLine在各自set一下颜色等属性
     *
     * @param low
     * @param name
     * @param color
     */
    public void setLowLimitLine(float low, String name, int color) {
        // A null name falls back to a fixed default label, as in setHighLimitLine.
        if (name == null) {
            name = "低限制线";
        }
        LimitLine limitLine = new LimitLine(low, name);
        limitLine.setLineWidth(2f);  //限制线宽度
        limitLine.setTextSize(10f);  //限制线显示的那个name的文字大小
        limitLine.setLineColor(color);
        limitLine.setTextColor(color);
        // Like the high line, this is added to the lines already on the left axis rather than
        // replacing them.
        leftYAxis.addLimitLine(limitLine);
        lineChart.invalidate();
    }

    /**
     * 设置markview
     *
     * @param context
     */
    public void setMarkerView(Context context) {
        // The marker takes xAxis.getValueFormatter() as it is at this moment and replaces any
        // marker set before.
        MarkerView mv = new LineChartMarkView(context, xAxis.getValueFormatter());
        // Binding the chart lets the marker's refreshContent reach the chart's line data when a
        // point is highlighted.
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * 设置markview
     *
     * @param context
     */
    public void setMarkerView2(Context context) {
        // Two-value marker: it writes the first two data sets' values at the highlighted x into
        // its two fields, matching the two-set charts built by showLineChartTwo.
        MarkerView mv = new LineChartMarkView2(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * Installs the same two-value marker as setMarkerView2; the constructor with tag 3 calls this
     * one.
     */
    public void setMarkerView3(Context context) {
        MarkerView mv = new LineChartMarkView2(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * 设置首页的markview
     *
     * @param context
     */
    public void setMarkerViewHome(Context context) {
        // Installs the same single-value marker as setMarkerView; the constructor with tag 1 calls
        // this one.
        MarkerView mv = new LineChartMarkView(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * 显示坐标点的描述信息
     *
     * @param min
     * @param max
     */
    public void setXAxisData(float min, float max, int labelCount) {
        // Sets an explicit x range; a later show method overwrites only the maximum, with the
        // point count minus one, and keeps this minimum.
        xAxis.setAxisMinimum(min);
        xAxis.setAxisMaximum(max);
        // With force set to false, labelCount is a target and the axis chooses the label positions
        // itself.
        xAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 显示坐标点的描述信息
     *
     * @param max
     * @param min
     */
    public void setYAxisData(float max, float min, int labelCount) {
        // Both axes get the same range and label count, so the left and right scales stay aligned.
        leftYAxis.setAxisMaximum(max);  //设置Y轴坐标的 最大值
        leftYAxis.setAxisMinimum(min);  //设置Y轴坐标的最小值
        leftYAxis.setLabelCount(labelCount, false);

        rightYAxis.setAxisMaximum(max);
        rightYAxis.setAxisMinimum(min);
        rightYAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 设置带有坐标点描述信息的折线
     *
     * @param dataList  数据集合
     * @param name      折线名称
     * @param lineColor 折线颜色
     */
    public void showLineChart(final List<LineChartBean> dataList, String name, int lineColor) {
        // Visible window: 4 points give 3, so all of them fit, while 12 points give 7, and the
        // rest is reached by dragging.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<Entry> Entrys = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            Entry entry = new Entry(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X坐标轴在底部
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGranularity(1f);
        // The x axis ends at the last index, for example 11 for 12 points, so no empty space
        // follows the last point.
        xAxis.setAxisMaximum(dataList.size() - 1);
        // The next call sets the visible maximum to xMaxShow, which never exceeds this value: with
        // 8 points both are 7.
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.setVisibleXRange(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.setDrawAxisLine(false);  //控制x轴的描述信息是否显示
        xAxis.setAxisLineColor(R.color.color_4e);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps any index past the end, so with 7 items, 9 maps to 2. An empty
                // list (no days) has no labels.
                return dataList.isEmpty() ? "" : ChartDateUtil.homeForm(dataList.get((int) value % dataList.size()).getDate());

            }
        });
        // The label count (8) and the axis line width (1f) are separate settings.
        leftYAxis.setLabelCount(8);
        leftYAxis.setDrawZeroLine(true);  //是否显示网格线
        leftYAxis.setZeroLineColor(Color.GRAY);  //网格线的颜色
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.setAxisLineColor(Color.GRAY);  //y轴上点的颜色
        // Y labels are the value truncated to an int: 3.9 shows as 3 and -2.7 as -2.
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "";
            }
        });

        LineDataSet lineDataSet = new LineDataSet(Entrys, name);
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.CUBIC_BEZIER);

        // Values are read as fractions and shown as percentages with two decimals: 0.1234 becomes
        // 12.34%.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat(".00");
                return mFormat.format(value*100f) + "%";
            }
        });

        //设置数据
        LineData lineData = new LineData(lineDataSet);
        // setData replaces every set, including ones added earlier by addLine; no invalidate is
        // called here.
        lineChart.setData(lineData);
    }

    /**
     * 设置带有坐标点描述信息的折线
     *
     * @param dataList  数据集合
     * @param name      折线名称
     * @param lineColor 折线颜色
     */
    public void showLineChartGiveMer(final List<LineChartBean> dataList, String name, int lineColor) {
        // Same as showLineChart, except x labels are the raw getDate strings and first/last label
        // clipping is avoided.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<Entry> Entrys = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            Entry entry = new Entry(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X坐标轴在底部
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.setVisibleXRange(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.setDrawAxisLine(false);  //控制x轴的描述信息是否显示
        // The visible range and axis setup match showLineChart; only clipping and the x label text
        // differ.
        xAxis.setAxisLineColor(R.color.color_red);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels wrap by modulo, as in showLineChart. An empty dataList (no days) has no
                // labels.
                return dataList.isEmpty() ? "" : dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.setLabelCount(8);
        leftYAxis.setDrawZeroLine(true);  //是否显示网格线
        leftYAxis.setZeroLineColor(Color.GRAY);  //网格线的颜色
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.setAxisLineColor(Color.GRAY);  //y轴上点的颜色
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "";
            }
        });

        LineDataSet lineDataSet = new LineDataSet(Entrys, name);
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.CUBIC_BEZIER);

        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat(".00");
                // Same fraction-to-percent rule as showLineChart: 0.5 gives 50.00%.
                return mFormat.format(value*100f) + "%";
            }
        });

        //设置数据
        LineData lineData = new LineData(lineDataSet);
        // Like showLineChart, this replaces all existing data with the single new set.
        lineChart.setData(lineData);
    }

    /**
     * 显示两根折线的
     */
    public void showLineChartTwo(final List<LineChartBean> dataList, final List<LineChartBean> dataListOther, String name, int lineColor, int lineColorOther) {
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<Entry> Entrys1 = new ArrayList<Entry>();
        ArrayList<Entry> Entrys2 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            // The window and x labels follow dataList alone, while dataListOther is read at the
            // same indexes, so it needs at least as many items.
            LineChartBean dataOther = dataListOther.get(i);
            Entry entry1 = new Entry(i,  ((float) data.getValue()));
            Entry entry2 = new Entry(i,  ((float) dataOther.getValue()));
            Entrys1.add(entry1);
            Entrys2.add(entry2);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X坐标轴在底部
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.setVisibleXRange(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.setDrawAxisLine(false);  //控制x轴的描述信息是否显示
        xAxis.setAxisLineColor(R.color.color_red);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come only from dataList's dates, with the same modulo wrap as
                // showLineChart.
                return dataList.isEmpty() ? "" : dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.setLabelCount(8);
        leftYAxis.setDrawZeroLine(true);  //是否显示网格线
        leftYAxis.setZeroLineColor(Color.GRAY);  //网格线的颜色
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.setAxisLineColor(Color.GRAY);  //y轴上点的颜色
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "";
            }
        });

        // Both sets take the same name, so only the colour tells them apart on the chart, since
        // the legend is hidden.
        LineDataSet lineDataSet = new LineDataSet(Entrys1, name);
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.LINEAR);

        // The "0" pattern rounds to a whole percent: 0.456 becomes 46%.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });


        LineDataSet lineDataSet2 = new LineDataSet(Entrys2, name);
        initLineDataSet(lineDataSet2, lineColorOther, LineDataSet.Mode.LINEAR);

        lineDataSet2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });
        // The set order decides the marker slots: lineDataSet fills the two-value marker's first
        // field and lineDataSet2 its second.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList();
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet2);
        //设置数据
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
    }


    /**
     * 显示两根折线的
     */
    public void showLineChartTwo2(final List<LineChartBean> dataList, final List<LineChartBean> dataListOther, String name, int lineColor, int lineColorOther) {
        // Builds the same two-set chart as showLineChartTwo, step for step, including the
        // requirement that dataListOther is at least as long as dataList.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<Entry> Entrys1 = new ArrayList<Entry>();
        ArrayList<Entry> Entrys2 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            LineChartBean dataOther = dataListOther.get(i);
            Entry entry1 = new Entry(i,  ((float) data.getValue()));
            Entry entry2 = new Entry(i,  ((float) dataOther.getValue()));
            Entrys1.add(entry1);
            Entrys2.add(entry2);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X坐标轴在底部
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.setVisibleXRange(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.setDrawAxisLine(false);  //控制x轴的描述信息是否显示
        xAxis.setAxisLineColor(R.color.color_red);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return dataList.isEmpty() ? "" : dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.setLabelCount(8);
        leftYAxis.setDrawZeroLine(true);  //是否显示网格线
        leftYAxis.setZeroLineColor(Color.GRAY);  //网格线的颜色
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.setAxisLineColor(Color.GRAY);  //y轴上点的颜色
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "";
            }
        });

        // As in showLineChartTwo, the first set goes first in the list, so the two-value marker
        // shows its value in the first field.
        LineDataSet lineDataSet = new LineDataSet(Entrys1, name);
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.LINEAR);

        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });


        LineDataSet lineDataSet2 = new LineDataSet(Entrys2, name);
        initLineDataSet(lineDataSet2, lineColorOther, LineDataSet.Mode.LINEAR);

        lineDataSet2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });
        ArrayList<ILineDataSet> lineDataSets = new ArrayList();
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet2);
        //设置数据
        LineData lineData = new LineData(lineDataSets);
        // Replaces all existing data with the two new sets.
        lineChart.setData(lineData);
    }

    /**
     * 显示多根不同字段，相同y轴的折线图
     *
     * @param dataLists 数据集合
     * @param names     折线名称
     * @param colors    折线颜色
     */
    public void showMultiNormalLineChart(List<List<Float>> dataLists,
                                         List<String> names,
                                         List<Integer> colors) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < dataLists.size(); i++) {
            ArrayList<Entry> Entrys = new ArrayList<Entry>();
            for (int j = 0; j < dataLists.get(i).size(); j++) {
                // Each point's x is its position in the list, so [2, 5] gives points (0, 2) and
                // (1, 5). No axis settings are changed here.
                Entry entry = new Entry(j,  (dataLists.get(i).get(j)));
                Entrys.add(entry);
            }
            // names and colors are read at each set's index, so both lists need at least
            // dataLists.size() items.
            LineDataSet lineDataSet = new LineDataSet(Entrys, names.get(i));
            initLineDataSet(lineDataSet, colors.get(i), LineDataSet.Mode.CUBIC_BEZIER);
            dataSets.add(lineDataSet);
        }
        //设置数据
        LineData lineData = new LineData(dataSets);

        // All earlier sets are replaced, and the number of sets equals the number of inner lists.
        lineChart.setData(lineData);
    }

    /**
     * 显示带有一条折线的图表
     *
     * @param dataList  数据集合
     * @param name      折线名称
     * @param lineColor 折线颜色
     */
    public void showOneLineChart(List<Float> dataList, String name, int lineColor) {
        ArrayList<Entry> Entrys = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            // As in showMultiNormalLineChart, x is the position: 3.5 first gives point (0, 3.5).
            Entry entry = new Entry(i,  (dataList.get(i)));
            Entrys.add(entry);
        }

        LineDataSet lineDataSet = new LineDataSet(Entrys, name);
        // The single set is styled like the sets in showMultiNormalLineChart, as a cubic Bezier
        // curve.
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.CUBIC_BEZIER);
        // The data object starts empty and the set is added to it.
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);

        // Replaces all existing data with this one set; the axes keep whatever an earlier call
        // configured.
        lineChart.setData(lineData);
    }

    /**
     * 显示坐标点的描述信息   仅自定义x轴下标
     *
     * @param xAxisStr
     */
    public void setXAxisData(final List<String> xAxisStr, int labelCount) {
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come from xAxisStr by index modulo its size: with 5 strings, x = 6 shows
                // the second one. The list must not be empty, since its size is the divisor.
                return xAxisStr.get((int) value % xAxisStr.size());
            }
        });
        lineChart.invalidate();
    }

    /**
     * Like setXAxisData, for the left y axis: installs its formatter there, replacing any earlier
     * one.
     */
    public void setYAxisData(final List<String> yAxisStr, int labelCount) {
        leftYAxis.setLabelCount(labelCount, false);
        // Y value 12.7 truncates to 12 and, with 5 strings, picks index 2. A later show method
        // installs its integer formatter over this one.
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return yAxisStr.get((int) value % yAxisStr.size());
            }
        });
        lineChart.invalidate();
    }


    /**
     * Same setup as the one-argument constructor, but the marker depends on tag: 1 gives the
     * single-value marker, 2 and 3 give the two-value one, and any other value leaves the chart
     * without a marker.
     */
    public LineChartManager(LineChart lineChart, int tag) {
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        mContext = lineChart.getContext();

        initChart(lineChart);

        if (tag == 1) {
            setMarkerViewHome(mContext);
        } else if (tag == 2) {
            setMarkerView2(mContext);
        }else if(tag == 3){
            setMarkerView3(mContext);
        }
    }

}
