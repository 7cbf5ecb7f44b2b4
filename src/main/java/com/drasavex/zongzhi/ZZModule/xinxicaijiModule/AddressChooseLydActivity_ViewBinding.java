/*
 * Binds the activity's tab layout and list fields to views found by id, and nulls them on unbind,
 * which may run only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class AddressChooseLydActivity_ViewBinding implements Unbinder {
  private AddressChooseLydActivity target;

  @UiThread
  public AddressChooseLydActivity_ViewBinding(AddressChooseLydActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseLydActivity_ViewBinding(AddressChooseLydActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in the
    // error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChooseLydActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
