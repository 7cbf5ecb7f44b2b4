/*
 * Connects the three view fields of SystemLYListActivity to views in its layout and clears them
 * later. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches a given root. unbind nulls the fields and may be called only once.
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

public class SystemLYListActivity_ViewBinding implements Unbinder {
  private SystemLYListActivity target;

  @UiThread
  public SystemLYListActivity_ViewBinding(SystemLYListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemLYListActivity_ViewBinding(SystemLYListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystemLYListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mSwipeLayout = null;
    target.mImgNodata = null;
  }
}
