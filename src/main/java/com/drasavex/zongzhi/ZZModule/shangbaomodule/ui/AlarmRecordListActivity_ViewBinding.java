/*
 * Binds the record list's recycler, refresh layout and empty-state view into the activity, and
 * releases them on unbind.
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

public class AlarmRecordListActivity_ViewBinding implements Unbinder {
  private AlarmRecordListActivity target;

  @UiThread
  public AlarmRecordListActivity_ViewBinding(AlarmRecordListActivity target) {
    // The one-argument form searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmRecordListActivity_ViewBinding(AlarmRecordListActivity target, View source) {
    this.target = target;

    // The recycler and empty view are optional and may end up null; the refresh layout is
    // required, and binding fails with an exception if it is missing.
    target.mRecycleviewLv = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findOptionalViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRecordListActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
  }
}
