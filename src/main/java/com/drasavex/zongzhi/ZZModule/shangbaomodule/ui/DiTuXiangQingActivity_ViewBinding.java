/*
 * Connects DiTuXiangQingActivity's map, list and icon fields to their views by id, and clears them
 * again on unbind. A second unbind call throws.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class DiTuXiangQingActivity_ViewBinding implements Unbinder {
  private DiTuXiangQingActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public DiTuXiangQingActivity_ViewBinding(DiTuXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiTuXiangQingActivity_ViewBinding(DiTuXiangQingActivity target, View source) {
    this.target = target;

    // Each lookup is required and class-checked. A missing view or a view of the wrong type
    // throws, with the quoted field description in the message.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", RecyclerView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
  }

  /**
   * Clears the target first so that a repeated call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiTuXiangQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapview = null;
    target.mRecyleview = null;
    target.mImgIcon = null;
  }
}
