/*
 * Stand-in for PlaneOption of the Tianditu map SDK: how a polygon is drawn.
 */
package com.tianditu.android.maps.renderoption;

public class PlaneOption {
    private int strokeColor;
    private int fillColor;
    private int strokeWidth;

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
