/*
 * Binds LingdaoAddressChooseActivity's mTabLayout and rvList fields to required views under a root
 * view and nulls them on unbind. With one argument the root is the window's decor view, so the
 * layout must already be set. A missing id or wrong view type throws at bind time. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LingdaoAddressChooseActivity_ViewBinding implements Unbinder {
  private LingdaoAddressChooseActivity target;

  public LingdaoAddressChooseActivity_ViewBinding(LingdaoAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoAddressChooseActivity_ViewBinding(LingdaoAddressChooseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LingdaoAddressChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
