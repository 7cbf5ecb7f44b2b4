/*
 * Binds ChooseMaoDunActivity's rvList and mTabLayout fields to required views and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A missing or wrongly typed view throws during binding. Because unbind clears
 * target first, calling it twice throws IllegalStateException.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ChooseMaoDunActivity_ViewBinding implements Unbinder {
  private ChooseMaoDunActivity target;

  public ChooseMaoDunActivity_ViewBinding(ChooseMaoDunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMaoDunActivity_ViewBinding(ChooseMaoDunActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ChooseMaoDunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
