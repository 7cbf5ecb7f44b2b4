/*
 * Connects DuBanXiangQingActivity's annotated view fields to views found in a source view and
 * routes clicks on the submit text to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that source. Each lookup fails with an exception if the id is
 * absent or the view has the wrong type, and the description string names the field so the message
 * points at it. unbind nulls every field and detaches the click listener, and it may run only
 * once.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class DuBanXiangQingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; cleared by unbind, which uses it to reject a second call.
     */
    private DuBanXiangQingActivity target;

    /**
     * Held only so unbind can remove the click listener it attached.
     */
    private View viewTvWoyaoduban;

    @UiThread
    public DuBanXiangQingActivity_ViewBinding(DuBanXiangQingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DuBanXiangQingActivity_ViewBinding(final DuBanXiangQingActivity target, View source) {
        this.target = target;

        target.linDbly = Utils.findRequiredViewAsType(source, R.id.lin_dbly, "field 'linDbly'", LinearLayout.class);
        // The description names both the field and the click method because this one view serves
        // both bindings.
        View view = Utils.findRequiredView(source, R.id.tv_woyaoduban, "field 'tvWoyaoduban' and method 'onViewClicked'");
        target.tvWoyaoduban = Utils.castView(view, R.id.tv_woyaoduban, "field 'tvWoyaoduban'", TextView.class);
        viewTvWoyaoduban = view;
        // The debouncing listener suppresses rapid repeat taps, which stops a double tap from
        // opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
        target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
        target.tvJinjichengdu = Utils.findRequiredViewAsType(source, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'", TextView.class);
        target.tvShijianmiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_shijianmiaoshu, "field 'tvShijianmiaoshu'", TextView.class);
        target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
        target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
        target.tvWeizhimiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_weizhimiaoshu, "field 'tvWeizhimiaoshu'", TextView.class);
        target.tvShijianleixing = Utils.findRequiredViewAsType(source, R.id.tv_shijianleixing, "field 'tvShijianleixing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DuBanXiangQingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as released even if a later line fails.
        this.target = null;

        target.linDbly = null;
        target.tvWoyaoduban = null;
        target.recyclerView = null;
        target.mImgNodata = null;
        target.tvChuangjianshijian = null;
        target.tvJinjichengdu = null;
        target.tvShijianmiaoshu = null;
        target.tvLianxiren = null;
        target.tvLianxidianhua = null;
        target.tvWeizhimiaoshu = null;
        target.tvShijianleixing = null;

        // Detaching the listener stops the view from calling back into the released activity.
        viewTvWoyaoduban.setOnClickListener(null);
        viewTvWoyaoduban = null;
    }
}
