// Stands in for MPAndroidChart (com.github.mikephil.charting.utils.ViewPortHandler): the chart's drawing area, handed to value formatters; the app's formatters do not read it, so it carries nothing here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
