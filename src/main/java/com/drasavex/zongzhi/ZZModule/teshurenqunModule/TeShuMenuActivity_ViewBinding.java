/*
 * Attaches one click listener to each of the three menu rows of TeShuMenuActivity, each forwarding
 * the tapped view to onViewClicked, and removes them in unbind. No activity fields are written;
 * the rows are held only in this object's own fields.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class TeShuMenuActivity_ViewBinding implements Unbinder {
  private TeShuMenuActivity target;

  /**
   * Kept so unbind can detach the listeners; each listener holds the activity, so detaching stops
   * the views from keeping it reachable.
   */
  private View linJiaozhengView;
  private View linXingshiView;
  private View linXinxicaijiView;

  public TeShuMenuActivity_ViewBinding(TeShuMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeShuMenuActivity_ViewBinding(final TeShuMenuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_jiaozheng, "method 'onViewClicked'");
    linJiaozhengView = view;
    // ButterKnife's debouncing listener ignores a repeated click that follows too quickly, so one
    // tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xingshi, "method 'onViewClicked'");
    linXingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xinxicaiji, "method 'onViewClicked'");
    linXinxicaijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because no target fields are cleared; a second call still
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    linJiaozhengView.setOnClickListener(null);
    linJiaozhengView = null;
    linXingshiView.setOnClickListener(null);
    linXingshiView = null;
    linXinxicaijiView.setOnClickListener(null);
    linXinxicaijiView = null;
  }
}
