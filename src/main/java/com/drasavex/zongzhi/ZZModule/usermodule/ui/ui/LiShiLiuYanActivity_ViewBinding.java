/*
 * Butter Knife binding for LiShiLiuYanActivity. The constructor looks up the list, swipe layout
 * and empty placeholder under the source view and stores them in the activity's fields. The
 * one-argument form uses the window's decor view as that source. unbind nulls those fields again.
 */
package com.drasavex.zongzhi.ZZModule.usermodule.ui.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LiShiLiuYanActivity_ViewBinding implements Unbinder {
  private LiShiLiuYanActivity target;

  @UiThread
  public LiShiLiuYanActivity_ViewBinding(LiShiLiuYanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiShiLiuYanActivity_ViewBinding(LiShiLiuYanActivity target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiShiLiuYanActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mSwipeLayout = null;
    target.mImgNodata = null;
  }
}
