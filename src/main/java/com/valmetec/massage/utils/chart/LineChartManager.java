package com.valmetec.massage.utils.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.valmetec.massage.R;
import com.valmetec.massage.entity.LineChartBean;

import j.h.b.a.c.a;
import j.h.b.a.c.c_2;
import j.h.b.a.c.e_2;
import j.h.b.a.c.g_2;
import j.h.b.a.c.h_2;
import j.h.b.a.c.i_2;
import j.h.b.a.d.m_2;
import j.h.b.a.d.n_2;
import j.h.b.a.d.o;
import j.h.b.a.e.d_2;
import j.h.b.a.g.b.f_2;
import j.h.b.a.k.j_2;
import j.h.b.a.k.k_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one LineChart and keeps its axes, legend and context in fields, so every setter below
 * works on the same chart objects. Most setters call invalidate themselves; the show methods end
 * with setData and do not.
 */
public class LineChartManager {

    /**
     * 坐标对象
     */
    public h_2 xAxis;
    public i_2 rightYAxis;
    public i_2 leftYAxis;

    /**
     * 限制线
     */
    public g_2 limitLine;

    /**
     * Index of the last x position shown when the chart first opens. The show methods set it to at
     * most 7.
     */
    public int xMaxShow = 0;
    public Context mContext;
    /**
     * 图例
     */
    public e_2 legend;


    /**
     * The axes must be read before setMarkerView, because the marker is built with xAxis.b() and a
     * null xAxis would fail there.
     */
    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        mContext = lineChart.getContext();

        // initChart reads the axes again and overwrites the same fields, so this order only
        // matters for the marker call that follows.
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

        mLineChart.setDragEnabled(true);  //是否可以拖动
        mLineChart.setDoubleTapToZoomEnabled(false);  //设置放大
        mLineChart.setTouchEnabled(true);  //设置可触摸
        c_2 description = new c_2();
        description.a_5 = false;
        mLineChart.setDescription(description);
        xAxis = mLineChart.getXAxis();
        leftYAxis = mLineChart.getAxisLeft();
        rightYAxis = mLineChart.getAxisRight();
        xAxis.t = false;
        rightYAxis.t = false;
        leftYAxis.t = false;
        leftYAxis.y = new DashPathEffect(new float[]{10f, 10f}, 0f);
        rightYAxis.a_5 = false;
        xAxis.R = h_2.a.BOTTOM;
        xAxis.d(0f);
        xAxis.e(1f);
        leftYAxis.d(0f);
        rightYAxis.d(0f);
        legend = mLineChart.getLegend();
        legend.n = e_2.b.LINE;
        legend.a(12f);
        //显示位置
        legend.j_3 = e_2.e_3.BOTTOM;
        legend.i = e_2.c_2.LEFT;
        legend.k = e_2.d_2.HORIZONTAL;
        legend.l = false;
        legend.a_5 = false;
    }


    /**
     * 折线图的一些设置
     *
     * @param set
     * @param color
     */
    private void initLineDataSet(o set, int color, o.a mode) {
        // The list is created only when absent and is then cleared, so it always ends up holding
        // exactly one value: color.
        if (set.a_5 == null) {
            List list = new ArrayList<>();
            set.a_5 = list;
        }
        set.a_5.clear();
        set.a_5.add(color);

        // Same rule as above: after these lines the list holds color and nothing else.
        if (set.F == null) {
            List list = new ArrayList<>();
            set.F = list;
        }
        set.F.clear();
        set.F.add(color);

        set.C = j_2.a(1f);
        set.H = j_2.a(3f);
        set.M = true;
        set.k = false;
        set.N = true;
        set.n = j_2.a(10f);
        set.D = false;
        set.i = 1.0f;
        set.h = 15.0f;
        set.w = false;
        // A null mode falls back to CUBIC_BEZIER, so callers may pass null.
        if (mode == null) {
            set.E = o.a.CUBIC_BEZIER;
        } else {
            set.E = mode;
        }
        set.d = i_2.a.LEFT;  //y轴的左边开始绘制
    }

    /*******************************************以下的发方法能够被重复调用*****************************************************************************///

    public LineChart lineChart;

    /**
     * 添加折线/曲线
     */
    public void addLine(List<CompositeIndexBean> dataList, String name, int color) {
        ArrayList<m_2> Entrys = new ArrayList<m_2>();

        // Each point's x is its position in dataList (0, 1, 2, ...), not a value from the bean.
        // resetLine and the markers rely on this.
        for (int i = 0; i < dataList.size(); i++) {
            CompositeIndexBean data = dataList.get(i);
            m_2 entry = new m_2(i,  ((float) data.getRate()));
            Entrys.add(entry);
        }

        o lineDataSet = new o(Entrys, name);
        initLineDataSet(lineDataSet, color, o.a.LINEAR);

        j.h.b.a.d.j_2 lineData = lineChart.getLineData();
        // With no data on the chart, throwing null raises a NullPointerException, so setData must
        // have been called before addLine.
        if (lineData == null) {
            throw null;
        }
        // The set is handed to a() and also appended to i, the list that resetLine and the marker
        // views index into.
        lineData.a(lineDataSet);
        lineData.i.add(lineDataSet);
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
        n_2 lineData = (n_2) lineChart.getData();
        // An index at or past the end returns quietly with nothing changed. A negative index
        // reaches set() and throws IndexOutOfBoundsException.
        if (lineData.i.size() <= index) {
            return;
        }

        ArrayList<m_2> Entrys = new ArrayList<m_2>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            m_2 entry = new m_2(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        // The new set replaces the old one at the same position. It is not passed through
        // initLineDataSet.
        o lineDataSet = new o(Entrys, name);
        lineData.i.set(index, lineDataSet);
        lineChart.invalidate();
    }

    /**
     * 设置折线图的填充颜色
     *
     * @param drawable
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Only the first data set (index 0) gets the fill. With no data or no sets, nothing
        // happens.
        if (lineChart.getData() != null &&
                lineChart.getData().b() > 0) {
            o lineDataSet = (o) ((n_2) lineChart.getData()).a(0);
            lineDataSet.D = true;
            lineDataSet.A = drawable;
            lineChart.invalidate();
        }
    }

    /**
     * 设置折线图的描述
     *
     * @param str
     */
    public void setDescription(String str) {
        // A fresh description object replaces the old one, so what initChart set on the earlier
        // object does not carry over.
        c_2 description = new c_2();
        description.g = str;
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
        // A null name is replaced by a default label. Each call adds another line to the left
        // axis, and nothing here removes earlier ones.
        if (name == null) {
            name = "高限制线";
        }
        g_2 limitLine = new g_2(high, name);
        limitLine.b(2f);  //限制线宽度
        limitLine.a(10f);  //限制线显示的那个name的文字大小
        limitLine.i = color;
        limitLine.f = color;
        leftYAxis.a(limitLine);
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
        // Same as setHighLimitLine: a null name gets a default, and each call adds one more line
        // to the left axis.
        if (name == null) {
            name = "低限制线";
        }
        g_2 limitLine = new g_2(low, name);
        limitLine.b(2f);  //限制线宽度
        limitLine.a(10f);  //限制线显示的那个name的文字大小
        limitLine.i = color;
        limitLine.f = color;
        leftYAxis.a(limitLine);
        lineChart.invalidate();
    }

    /**
     * 设置markview
     *
     * @param context
     */
    public void setMarkerView(Context context) {
        // The marker takes xAxis.b() as it is at this moment and replaces any marker set before.
        MarkerView mv = new LineChartMarkView(context, xAxis.b());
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
        // Replaces the current marker. Used for tag 2 in the second constructor.
        MarkerView mv = new LineChartMarkView2(context, xAxis.b());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * Replaces the current marker. Used for tag 3 in the second constructor.
     */
    public void setMarkerView3(Context context) {
        MarkerView mv = new LineChartMarkView3(context, xAxis.b());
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
        // Replaces the current marker. Used for tag 1 in the second constructor.
        MarkerView mv = new LineChartMarkViewHome(context, xAxis.b());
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
    public void setXAxisData(float min, float max, int color) {
        xAxis.d(min);
        xAxis.c(max);
        xAxis.b(color);
        xAxis.s = false;
        lineChart.invalidate();
    }

    /**
     * 显示坐标点的描述信息
     *
     * @param max
     * @param min
     */
    public void setYAxisData(float max, float min, int color) {
        // Both axes get the same range and color, so the left and right scales stay aligned.
        leftYAxis.c(max);  //设置Y轴坐标的 最大值
        leftYAxis.d(min);  //设置Y轴坐标的最小值
        leftYAxis.b(color);
        leftYAxis.s = false;

        rightYAxis.c(max);
        rightYAxis.d(min);
        rightYAxis.b(color);
        rightYAxis.s = false;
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
        // Worked example: 5 items give 4, so every point is visible; 20 items give 7. An empty
        // list gives -1.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<m_2> Entrys = new ArrayList<m_2>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            m_2 entry = new m_2(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        xAxis.R = h_2.a.BOTTOM;  //设置X坐标轴在底部
        xAxis.Q = false;
        xAxis.e(1f);
        // The x range is 0 to size-1, which matches the entry positions built above.
        xAxis.c(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        // The first view spans x 0 to xMaxShow, and the rest is reached by dragging.
        lineChart.b(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.u = false;  //控制x轴的描述信息是否显示
        xAxis.j_3 = R.color.color_4e;
        xAxis.a(new d_2() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, a axis) {
                // The modulo wraps any index past the end, so with 7 items, 9 maps to 2. An empty
                // list makes % throw ArithmeticException.
                return ChartDateUtil.homeForm(dataList.get((int) value % dataList.size()).getDate());

            }
        });
        // b(int) and b(float) are separate overloads, so both calls take effect.
        leftYAxis.b(8);
        leftYAxis.O = true;  //是否显示网格线
        leftYAxis.P = Color.GRAY;  //网格线的颜色
        leftYAxis.f(1f);
        leftYAxis.b(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.j_3 = Color.GRAY;  //y轴上点的颜色
        leftYAxis.a(new d_2() {

            @Override
            public String getFormattedValue(float value, a axis) {
                // Y labels drop the fraction: 3.9 shows as 3.
                return (int) value + "";
            }
        });

        o lineDataSet = new o(Entrys, name);
        initLineDataSet(lineDataSet, lineColor, o.a.CUBIC_BEZIER);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat(".00");
                // Values are fractions shown as percent. 0.1234 becomes "12.34%". The ".00"
                // pattern has no integer digit, so 0.005 becomes ".50%".
                return mFormat.format(value*100f) + "%";
            }
        });

        //设置数据
        n_2 lineData = new n_2(lineDataSet);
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
        // Same as showLineChart, except x labels are the raw getDate strings and xAxis.Q is true.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<m_2> Entrys = new ArrayList<m_2>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            m_2 entry = new m_2(i,  ((float) data.getValue()));
            Entrys.add(entry);
        }

        xAxis.R = h_2.a.BOTTOM;  //设置X坐标轴在底部
        xAxis.Q = true;
        xAxis.e(1f);
        xAxis.c(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.b(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.u = false;  //控制x轴的描述信息是否显示
        xAxis.j_3 = R.color.color_red;
        xAxis.a(new d_2() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, a axis) {
                // Labels wrap by modulo, as in showLineChart. An empty dataList throws
                // ArithmeticException.
                return dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.b(8);
        leftYAxis.O = true;  //是否显示网格线
        leftYAxis.P = Color.GRAY;  //网格线的颜色
        leftYAxis.f(1f);
        leftYAxis.b(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.j_3 = Color.GRAY;  //y轴上点的颜色
        leftYAxis.a(new d_2() {

            @Override
            public String getFormattedValue(float value, a axis) {
                return (int) value + "";
            }
        });

        o lineDataSet = new o(Entrys, name);
        initLineDataSet(lineDataSet, lineColor, o.a.CUBIC_BEZIER);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat(".00");
                // Same percent format as showLineChart: 0.1234 becomes "12.34%".
                return mFormat.format(value*100f) + "%";
            }
        });

        //设置数据
        n_2 lineData = new n_2(lineDataSet);
        lineChart.setData(lineData);
    }

    /**
     * 显示两根折线的
     */
    public void showLineChartTwo(final List<LineChartBean> dataList, final List<LineChartBean> dataListOther, String name, int lineColor, int lineColorOther) {
        // xMaxShow and the x range follow dataList only.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<m_2> Entrys1 = new ArrayList<m_2>();
        ArrayList<m_2> Entrys2 = new ArrayList<m_2>();

        // dataListOther must hold at least as many items as dataList. Extra items are ignored, and
        // fewer items throw IndexOutOfBoundsException.
        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            LineChartBean dataOther = dataListOther.get(i);
            m_2 entry1 = new m_2(i,  ((float) data.getValue()));
            m_2 entry2 = new m_2(i,  ((float) dataOther.getValue()));
            Entrys1.add(entry1);
            Entrys2.add(entry2);
        }

        xAxis.R = h_2.a.BOTTOM;  //设置X坐标轴在底部
        xAxis.Q = true;
        xAxis.e(1f);
        xAxis.c(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.b(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.u = false;  //控制x轴的描述信息是否显示
        xAxis.j_3 = R.color.color_red;
        xAxis.a(new d_2() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, a axis) {
                return dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.b(8);
        leftYAxis.O = true;  //是否显示网格线
        leftYAxis.P = Color.GRAY;  //网格线的颜色
        leftYAxis.f(1f);
        leftYAxis.b(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.j_3 = Color.GRAY;  //y轴上点的颜色
        leftYAxis.a(new d_2() {

            @Override
            public String getFormattedValue(float value, a axis) {
                return (int) value + "";
            }
        });

        o lineDataSet = new o(Entrys1, name);
        initLineDataSet(lineDataSet, lineColor, o.a.LINEAR);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                // The "0" pattern rounds to whole percent: 0.456 becomes "46%".
                return mFormat.format(value * 100f) + "%";
            }
        });


        // Both sets take the same name, so their legend labels match.
        o lineDataSet2 = new o(Entrys2, name);
        initLineDataSet(lineDataSet2, lineColorOther, o.a.LINEAR);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });
        // The list order fixes each set's index: index 0 is dataList and index 1 is dataListOther.
        // LineChartMarkView2 writes them to tv_value1 and tv_value2.
        ArrayList<f_2> lineDataSets = new ArrayList();
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet2);
        //设置数据
        n_2 lineData = new n_2(lineDataSets);
        lineChart.setData(lineData);
    }


    /**
     * 显示两根折线的
     */
    public void showLineChartTwo2(final List<LineChartBean> dataList, final List<LineChartBean> dataListOther, String name, int lineColor, int lineColorOther) {
        // Same steps as showLineChartTwo. dataListOther must be at least as long as dataList.
        xMaxShow = dataList.size() <= 7 ? dataList.size() - 1 : 7;
        ArrayList<m_2> Entrys1 = new ArrayList<m_2>();
        ArrayList<m_2> Entrys2 = new ArrayList<m_2>();

        for (int i = 0; i < dataList.size(); i++) {
            LineChartBean data = dataList.get(i);
            LineChartBean dataOther = dataListOther.get(i);
            m_2 entry1 = new m_2(i,  ((float) data.getValue()));
            m_2 entry2 = new m_2(i,  ((float) dataOther.getValue()));
            Entrys1.add(entry1);
            Entrys2.add(entry2);
        }

        xAxis.R = h_2.a.BOTTOM;  //设置X坐标轴在底部
        xAxis.Q = true;
        xAxis.e(1f);
        xAxis.c(dataList.size() - 1);
        lineChart.setVisibleXRangeMaximum(dataList.size() - 1);
        lineChart.b(0f, xMaxShow);  //如果x轴上有10个数据，设置为xMaxShow条显示
        xAxis.u = false;  //控制x轴的描述信息是否显示
        xAxis.j_3 = R.color.color_red;
        xAxis.a(new d_2() {
            /**
             * 设置坐标点显示图例String，个数和chart上的数据个数相同
             * @param value  值就是x轴上对应的下标 0，1，2，3，4，5
             * @param axis
             * @return
             */
            @Override
            public String getFormattedValue(float value, a axis) {
                return dataList.get((int) value % dataList.size()).getDate();

            }
        });
        leftYAxis.b(8);
        leftYAxis.O = true;  //是否显示网格线
        leftYAxis.P = Color.GRAY;  //网格线的颜色
        leftYAxis.f(1f);
        leftYAxis.b(1f);  //控制y轴，最左边的那条线是否显示，网格线是否显示
        leftYAxis.j_3 = Color.GRAY;  //y轴上点的颜色
        leftYAxis.a(new d_2() {

            @Override
            public String getFormattedValue(float value, a axis) {
                return (int) value + "";
            }
        });

        o lineDataSet = new o(Entrys1, name);
        initLineDataSet(lineDataSet, lineColor, o.a.LINEAR);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });


        o lineDataSet2 = new o(Entrys2, name);
        initLineDataSet(lineDataSet2, lineColorOther, o.a.LINEAR);

        lineDataSet.a(new j.h.b.a.e.e_2() {
            @Override
            public String getFormattedValue(float value, m_2 entry, int dataSetIndex, k_2 viewPortHandler) {
                /**
                 * 这里决定了点下面的字
                 */
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value * 100f) + "%";
            }
        });
        ArrayList<f_2> lineDataSets = new ArrayList();
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet2);
        //设置数据
        n_2 lineData = new n_2(lineDataSets);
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
        ArrayList<f_2> dataSets = new ArrayList<>();
        // names and colors must have at least as many items as dataLists, or get(i) throws.
        for (int i = 0; i < dataLists.size(); i++) {
            ArrayList<m_2> Entrys = new ArrayList<m_2>();
            for (int j = 0; j < dataLists.get(i).size(); j++) {
                // Each value is used as both x and y, so [2, 5] gives points (2, 2) and (5, 5). No
                // axis settings are changed here.
                m_2 entry = new m_2(dataLists.get(i).get(j),  (dataLists.get(i).get(j)));
                Entrys.add(entry);
            }
            o lineDataSet = new o(Entrys, names.get(i));
            initLineDataSet(lineDataSet, colors.get(i), o.a.CUBIC_BEZIER);
            dataSets.add(lineDataSet);
        }
        //设置数据
        n_2 lineData = new n_2(dataSets);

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
        ArrayList<m_2> Entrys = new ArrayList<m_2>();

        for (int i = 0; i < dataList.size(); i++) {
            // As in showMultiNormalLineChart, each value is its own x and y: 3.5 gives point (3.5,
            // 3.5).
            m_2 entry = new m_2(dataList.get(i),  (dataList.get(i)));
            Entrys.add(entry);
        }

        o lineDataSet = new o(Entrys, name);
        initLineDataSet(lineDataSet, lineColor, o.a.CUBIC_BEZIER);
        // The data object starts empty and the set is added to it, through a() and also to i.
        j.h.b.a.d.j_2 lineData = new n_2();
        lineData.a(lineDataSet);
        lineData.i.add(lineDataSet);

        lineChart.setData(lineData);
    }

    /**
     * 显示坐标点的描述信息   仅自定义x轴下标
     *
     * @param xAxisStr
     */
    public void setXAxisData(final List<String> xAxisStr, int color) {
        xAxis.b(color);
        xAxis.s = false;
        xAxis.a(new d_2() {
            @Override
            public String getFormattedValue(float value, a axis) {
                // Labels wrap by modulo: with 3 labels, index 4 shows label 1. An empty list
                // throws ArithmeticException.
                return xAxisStr.get((int) value % xAxisStr.size());
            }
        });
        lineChart.invalidate();
    }

    /**
     * Like setXAxisData, this acts on xAxis and installs its formatter there, replacing any
     * earlier one.
     */
    public void setYAxisData(final List<String> yAxisStr, int color) {
        xAxis.b(color);
        xAxis.s = false;
        xAxis.a(new d_2() {
            @Override
            public String getFormattedValue(float value, a axis) {
                return yAxisStr.get((int) value % yAxisStr.size());
            }
        });
        lineChart.invalidate();
    }


    /**
     * tag 1, 2 and 3 choose the home, second and third marker. Any other tag leaves the chart with
     * no marker.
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
