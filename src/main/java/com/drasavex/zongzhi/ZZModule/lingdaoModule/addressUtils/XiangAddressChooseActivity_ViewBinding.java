/*
 * Gives a XiangAddressChooseActivity its mTabLayout and rvList views from the layout and takes
 * them away on unbind. The decor view of the activity's window is the default search root;
 * findRequiredViewAsType throws if a view is missing or has the wrong class.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class XiangAddressChooseActivity_ViewBinding implements Unbinder {
  private XiangAddressChooseActivity target;

  public XiangAddressChooseActivity_ViewBinding(XiangAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiangAddressChooseActivity_ViewBinding(XiangAddressChooseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiangAddressChooseActivity target = this.target;
    // A repeated unbind throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
