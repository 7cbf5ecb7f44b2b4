/*
 * ButterKnife binding for SuixingrenyuanZSFragment. It fills the recyclerView field and sends
 * clicks on linear_rz to the fragment's no-argument onViewClicked(), dropping a fast second tap.
 * unbind() clears both and throws if it is called again.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class SuixingrenyuanZSFragment_ViewBinding implements Unbinder {
  private SuixingrenyuanZSFragment target;

  private View linearRzView;

  @UiThread
  public SuixingrenyuanZSFragment_ViewBinding(final SuixingrenyuanZSFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // linear_rz is bound only for its click and has no field in the fragment, so this reference is
    // the only one unbind() can clear.
    view = Utils.findRequiredView(source, R.id.linear_rz, "method 'onViewClicked'");
    linearRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuixingrenyuanZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    linearRzView.setOnClickListener(null);
    linearRzView = null;
  }
}
