/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * the drawing area of a chart, handed to value formatters.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
