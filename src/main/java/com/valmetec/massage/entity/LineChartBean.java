package com.valmetec.massage.entity;

/**
 * One point of a line chart: the x label and the y value.
 */
public class LineChartBean {
    public String date;
    public double value;

    public LineChartBean(String date, double value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }
}
