/*
 * Binds the activity's annotated view fields by looking up each id in a root view and casting it
 * to the field's type. unbind sets every bound field back to null. The one-argument constructor
 * uses the activity window's decor view as the root.
 */
package com.drasavex.zongzhi.ZZModule.epluseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class EPlusEMapActivity_ViewBinding implements Unbinder {
  private EPlusEMapActivity target;

  @UiThread
  public EPlusEMapActivity_ViewBinding(EPlusEMapActivity target) {
    // Searching the decor view only finds the views after setContentView has run, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPlusEMapActivity_ViewBinding(EPlusEMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.guankanLay = Utils.findRequiredViewAsType(source, R.id.guankanLay, "field 'guankanLay'", RelativeLayout.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemXinghao = Utils.findRequiredViewAsType(source, R.id.item_xinghao, "field 'itemXinghao'", TextView.class);
    target.itemWangge = Utils.findRequiredViewAsType(source, R.id.item_wangge, "field 'itemWangge'", TextView.class);
    target.jiankongImg = Utils.findRequiredViewAsType(source, R.id.jiankong_img, "field 'jiankongImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPlusEMapActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears target before
    // resetting the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.mapview = null;
    target.imgIcon = null;
    target.recyleview = null;
    target.guankanLay = null;
    target.itemNum = null;
    target.itemXinghao = null;
    target.itemWangge = null;
    target.jiankongImg = null;
  }
}
