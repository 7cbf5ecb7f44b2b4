package com.drasavex.zongzhi.ZZModule.shangbaomodule.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 卡片翻转动画
 */
public class AnimUtilfz {

    /**
     * 绕 Y 轴翻转：前半段转走 oldView，后半段转出 newView
     */
    public void FlipAnimatorXViewShow(final View oldView, final View newView, final long time) {
        ObjectAnimator out = ObjectAnimator.ofFloat(oldView, "rotationY", 0f, 90f);
        final ObjectAnimator in = ObjectAnimator.ofFloat(newView, "rotationY", -90f, 0f);
        out.setDuration(time / 2);
        in.setDuration(time / 2);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                oldView.setRotationY(0f);
                newView.setVisibility(View.VISIBLE);
                in.start();
            }
        });
        out.start();
    }
}
