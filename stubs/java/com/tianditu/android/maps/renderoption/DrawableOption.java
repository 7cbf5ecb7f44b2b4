/*
 * Stand-in for DrawableOption of the Tianditu map SDK: where a marker's icon sits on its point.
 */
package com.tianditu.android.maps.renderoption;

public class DrawableOption {
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
