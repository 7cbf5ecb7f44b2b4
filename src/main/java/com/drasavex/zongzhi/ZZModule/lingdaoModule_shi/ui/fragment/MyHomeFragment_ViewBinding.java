/*
 * Binds the views of a MyHomeFragment layout to that fragment's fields and wires one click
 * handler, then undoes both on unbind. The constructor looks up each id in the given root view and
 * casts it to the field's type. unbind clears those same fields, detaches the listener and drops
 * the fragment reference. The constructor must run before the fragment touches any bound field,
 * and unbind succeeds only once per instance.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.MyScrollView;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView_xuxian;
import com.drasavex.zongzhi.main.util.MyRecycleView;

public class MyHomeFragment_ViewBinding implements Unbinder {
    /**
     * This field is non-null from construction until unbind, and unbind uses that null check as
     * its once-only guard.
     */
    private MyHomeFragment target;

    /**
     * The view is kept so unbind can remove the click listener from the exact view it was set on.
     */
    private View tvTxtView;

    public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing. A layout without one of these ids therefore fails here, not later through a
        // null field.
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        // The description names both the field and the method because this single view feeds both
        // of them.
        View view = Utils.findRequiredView(source, R.id.tv_txt, "field 'tvTxt' and method 'onViewClicked'");
        target.tvTxt = Utils.castView(view, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        tvTxtView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rp2 = Utils.findRequiredViewAsType(source, R.id.rp2, "field 'rp2'", RingProgressView_xuxian.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.tvSbs = Utils.findRequiredViewAsType(source, R.id.tv_sbs, "field 'tvSbs'", TextView.class);
        target.shangbaoProgressBar = Utils.findRequiredViewAsType(source, R.id.shangbaoProgressBar, "field 'shangbaoProgressBar'", RoundCornerProgressBar.class);
        target.tvWbj = Utils.findRequiredViewAsType(source, R.id.tv_wbj, "field 'tvWbj'", TextView.class);
        target.shangbaoProgressBar2 = Utils.findRequiredViewAsType(source, R.id.shangbaoProgressBar2, "field 'shangbaoProgressBar2'", RoundCornerProgressBar.class);
        target.tvYbs = Utils.findRequiredViewAsType(source, R.id.tv_ybs, "field 'tvYbs'", TextView.class);
        target.linLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'linLeft'", LinearLayout.class);
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyRecycleView.class);
        target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", MyRecycleView.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyHomeFragment target = this.target;
        // A second call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location = null;
        target.tvTxt = null;
        target.rp2 = null;
        target.lin = null;
        target.tvSbs = null;
        target.shangbaoProgressBar = null;
        target.tvWbj = null;
        target.shangbaoProgressBar2 = null;
        target.tvYbs = null;
        target.linLeft = null;
        target.mGridview = null;
        target.mRecyleview = null;
        target.mMapview = null;
        target.scroll = null;
        target.mSwipeLayout = null;

        // Removing the listener stops the view from keeping the fragment reachable through the
        // anonymous listener after unbind.
        tvTxtView.setOnClickListener(null);
        tvTxtView = null;
    }
}
