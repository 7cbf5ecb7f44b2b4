/* Stand-in for FlycoAnimation (com.flyco.animation): the view drops in from above and bounces. */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", -40 * dp, 8 * dp, -3 * dp, 0));
    }
}
