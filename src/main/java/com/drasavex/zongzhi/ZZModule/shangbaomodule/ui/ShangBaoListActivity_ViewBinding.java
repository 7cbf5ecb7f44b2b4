/*
 * Binds the to-do list screen's empty view, recycler and refresh layout, then nulls them on
 * unbind.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ShangBaoListActivity_ViewBinding implements Unbinder {
  private ShangBaoListActivity target;

  @UiThread
  public ShangBaoListActivity_ViewBinding(ShangBaoListActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangBaoListActivity_ViewBinding(ShangBaoListActivity target, View source) {
    this.target = target;

    // All three lookups here are required: a layout missing any of these ids makes binding throw,
    // so none of the fields is left null.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangBaoListActivity target = this.target;
    // Reusing this binder after unbind is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNodata = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
  }
}
