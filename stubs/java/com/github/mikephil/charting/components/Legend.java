/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * the legend of a chart and where it sits.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }
}
