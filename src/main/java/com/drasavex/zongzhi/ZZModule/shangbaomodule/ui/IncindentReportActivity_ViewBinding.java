package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class IncindentReportActivity_ViewBinding implements Unbinder {
  private IncindentReportActivity target;

  @UiThread
  public IncindentReportActivity_ViewBinding(IncindentReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncindentReportActivity_ViewBinding(IncindentReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncindentReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
