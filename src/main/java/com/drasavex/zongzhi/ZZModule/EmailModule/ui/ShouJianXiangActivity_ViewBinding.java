/*
 * Fills the inbox screen's refresh layout, swipe-menu list and no-data container from the layout
 * by id, and unbind nulls them. It binds no click listeners, so target is its only stored
 * reference.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.drasavex.zongzhi.R;

public class ShouJianXiangActivity_ViewBinding implements Unbinder {
  private ShouJianXiangActivity target;

  @UiThread
  public ShouJianXiangActivity_ViewBinding(ShouJianXiangActivity target) {
    // Passes the window's decor view as the search root, which needs the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouJianXiangActivity_ViewBinding(ShouJianXiangActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view cannot be cast to the requested type. The quoted
    // text appears in that message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.mImgNodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShouJianXiangActivity target = this.target;
    // target goes to null on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mImgNodata = null;
  }
}
