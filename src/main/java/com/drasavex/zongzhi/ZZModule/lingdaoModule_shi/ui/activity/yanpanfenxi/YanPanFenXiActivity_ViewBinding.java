/*
 * Connects YanPanFenXiActivity's two view fields to views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, and findRequiredViewAsType
 * throws if an id is missing or has the wrong type. unbind nulls target first, so a second call
 * throws IllegalStateException instead of clearing twice.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class YanPanFenXiActivity_ViewBinding implements Unbinder {
  private YanPanFenXiActivity target;

  public YanPanFenXiActivity_ViewBinding(YanPanFenXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YanPanFenXiActivity_ViewBinding(YanPanFenXiActivity target, View source) {
    this.target = target;

    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", ViewPager.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YanPanFenXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.ll_container = null;
  }
}
