/*
 * Binds XinWenActivity's tab strip, more icon and pager fields to views looked up by id, and
 * clears them again on unbind.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;

public class XinWenActivity_ViewBinding implements Unbinder {
    private XinWenActivity target;

    /**
     * Uses the window's decor view as the root in which the ids are searched.
     */
    public XinWenActivity_ViewBinding(XinWenActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public XinWenActivity_ViewBinding(XinWenActivity target, View source) {
        this.target = target;

        target.mTl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTl4'", SlidingTabLayout.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
        target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        XinWenActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTl4 = null;
        target.mImgMore = null;
        target.mMainViewPager = null;
    }
}
