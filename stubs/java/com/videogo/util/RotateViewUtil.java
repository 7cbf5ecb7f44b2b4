/*
 * Stand-in for RotateViewUtil of EZOpenSDK (com.videogo): turns from one view of a container to
 * another (the stand-in swaps them without the flip animation).
 */
package com.videogo.util;

import android.view.View;
import android.view.ViewGroup;

public class RotateViewUtil {
    public void applyRotation(ViewGroup container, View fromView, View toView, float start, float end) {
        fromView.setVisibility(View.GONE);
        toView.setVisibility(View.VISIBLE);
    }
}
