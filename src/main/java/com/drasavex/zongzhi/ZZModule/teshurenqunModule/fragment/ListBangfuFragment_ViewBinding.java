/*
 * Fills ListBangfuFragment's recyclerView and mImgNodata fields from the given source view and
 * sets them back to null on unbind. Only the two-argument constructor exists, so the caller
 * supplies the fragment's root view.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ListBangfuFragment_ViewBinding implements Unbinder {
  private ListBangfuFragment target;

  public ListBangfuFragment_ViewBinding(ListBangfuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListBangfuFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mImgNodata = null;
  }
}
