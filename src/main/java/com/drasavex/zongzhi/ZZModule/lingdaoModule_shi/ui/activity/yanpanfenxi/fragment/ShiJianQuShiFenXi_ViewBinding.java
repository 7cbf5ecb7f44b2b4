/*
 * Assigns the recycler view found in the given root view to the ShiJianQuShiFenXi target and
 * clears that field on unbind.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ShiJianQuShiFenXi_ViewBinding implements Unbinder {
  private ShiJianQuShiFenXi target;

  public ShiJianQuShiFenXi_ViewBinding(ShiJianQuShiFenXi target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiJianQuShiFenXi target = this.target;
    // The target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
