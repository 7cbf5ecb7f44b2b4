/* Stand-in for FlycoAnimation (com.flyco.animation): the view slides out downwards. */
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, height / 4),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
