/*
 * Binds a NewXinxiZhanshiActivity's tab strip, pager, toolbar and title views from a root view
 * into the activity's fields. It also attaches debounced click listeners to five views that have
 * no fields, all forwarding to the activity's onViewClicked. The constructor must run before those
 * fields are used. unbind releases everything once and throws if called again.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;

public class NewXinxiZhanshiActivity_ViewBinding implements Unbinder {
  private NewXinxiZhanshiActivity target;

  /**
   * The five tab views are kept only here, since the activity has no fields for them, so unbind
   * can detach their listeners.
   */
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;

  @UiThread
  public NewXinxiZhanshiActivity_ViewBinding(NewXinxiZhanshiActivity target) {
    // The decor view lets ids anywhere in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewXinxiZhanshiActivity_ViewBinding(final NewXinxiZhanshiActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // One local is reused for all five lookups. Their descriptions name only the method, because
    // nothing on the activity stores these views.
    View view;
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    // Each listener passes the clicked view, so onViewClicked can branch on its id. The shared
    // debounce drops near-simultaneous taps on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewXinxiZhanshiActivity target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp = null;
    target.mIdToolBar = null;
    target.centerText = null;

    // Detaching each listener removes its captured reference to the activity before the view
    // reference is dropped.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
  }
}
