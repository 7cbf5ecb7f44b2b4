/*
 * Binds FuJianXiaZaiActivity's RecyclerView field to the view with id appRecycleView and clears it
 * on unbind. The lookup defaults to the activity's window decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class FuJianXiaZaiActivity_ViewBinding implements Unbinder {
  private FuJianXiaZaiActivity target;

  public FuJianXiaZaiActivity_ViewBinding(FuJianXiaZaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuJianXiaZaiActivity_ViewBinding(FuJianXiaZaiActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a RecyclerView.
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuJianXiaZaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppRecycleView = null;
  }
}
