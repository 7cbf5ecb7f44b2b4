package com.drasavex.zongzhi.ZZModule.shipinModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ShiPinJKFragment_ViewBinding implements Unbinder {
  private ShiPinJKFragment target;

  @UiThread
  public ShiPinJKFragment_ViewBinding(ShiPinJKFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.btn, "field 'titleTv'", TextView.class);
    target.appRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'appRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiPinJKFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.appRecycleView = null;
  }
}
