/*
 * Binds three views of ShiJianDuBanActivity (a RecyclerView, a RelativeLayout and a
 * SmartRefreshLayout) into its fields and clears them again on unbind. Each lookup fails at once
 * if the id is missing or the view has another type.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShiJianDuBanActivity_ViewBinding implements Unbinder {
  private ShiJianDuBanActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShiJianDuBanActivity_ViewBinding(ShiJianDuBanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiJianDuBanActivity_ViewBinding(ShiJianDuBanActivity target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.mRecycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShiJianDuBanActivity target = this.target;
    // The first unbind nulls the stored target, so any later call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
  }
}
