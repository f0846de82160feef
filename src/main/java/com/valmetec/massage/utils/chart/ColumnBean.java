package com.valmetec.massage.utils.chart;

/**
 * One column of a column chart: its label, its value and its colour string.
 */
public class ColumnBean {
    public String label;
    public String value;
    public String color;

    public ColumnBean(String label, String value, String color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
