/*
 * Binds ShengAddressChooseActivity's rvList and mTabLayout fields to required views and nulls them
 * on unbind. Given only the activity, it searches the window's decor view, so the layout must
 * already be in place. Missing ids or wrong view types throw during construction. Calling unbind
 * again throws IllegalStateException, since target is nulled on the first call.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ShengAddressChooseActivity_ViewBinding implements Unbinder {
  private ShengAddressChooseActivity target;

  public ShengAddressChooseActivity_ViewBinding(ShengAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShengAddressChooseActivity_ViewBinding(ShengAddressChooseActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ShengAddressChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
