package com.valmetec.massage.utils.chart;

/**
 * One point for LineChartManager.addLine: the rate is the y value.
 */
public class CompositeIndexBean {
    public double rate;

    public CompositeIndexBean(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }
}
