/*
 * Binds DuBanListActivity's recyclerView and mImgNodata fields to views in a root view and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup throws if the id is missing or has the wrong type. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class DuBanListActivity_ViewBinding implements Unbinder {
  private DuBanListActivity target;

  @UiThread
  public DuBanListActivity_ViewBinding(DuBanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuBanListActivity_ViewBinding(DuBanListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuBanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mImgNodata = null;
  }
}
