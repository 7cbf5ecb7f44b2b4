/*
 * Links ZhiPaiZhiXJCYDWActivity's annotated fields to views by id and routes clicks on the search
 * button to onViewClicked. unbind reverses both steps, and it may be called only once.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ZhiPaiZhiXJCYDWActivity_ViewBinding implements Unbinder {
  private ZhiPaiZhiXJCYDWActivity target;

  private View tvSousuoView;

  @UiThread
  public ZhiPaiZhiXJCYDWActivity_ViewBinding(ZhiPaiZhiXJCYDWActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiPaiZhiXJCYDWActivity_ViewBinding(final ZhiPaiZhiXJCYDWActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, so a layout lacking
    // any of these four views fails at bind time.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'mTvSousuo' and method 'onViewClicked'");
    target.mTvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
    tvSousuoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiPaiZhiXJCYDWActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mEdt = null;
    target.mTvSousuo = null;
    target.mImgNodata = null;

    // Removing the click listener keeps the view from calling into the activity after unbinding.
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
  }
}
