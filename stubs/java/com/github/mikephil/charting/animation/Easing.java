/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * the names of the animation curves (the stand-in charts do not animate).
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
