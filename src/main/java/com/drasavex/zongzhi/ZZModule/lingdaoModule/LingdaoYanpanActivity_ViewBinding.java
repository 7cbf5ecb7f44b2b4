/*
 * Binds LingdaoYanpanActivity's text fields and line chart and wires five clickable views, sheng
 * and the 3, 6, 9 and 12 month tabs, to target.onViewClicked(View). Every lookup is required and
 * throws on a missing id or wrong type. unbind nulls the target fields, then removes each stored
 * listener and drops the stored views; after that, a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.github.mikephil.charting.charts.LineChart;

public class LingdaoYanpanActivity_ViewBinding implements Unbinder {
  private LingdaoYanpanActivity target;

  /**
   * The clickable views are stored here so unbind can detach their listeners after the target
   * fields are already null.
   */
  private View shengView;
  private View month3View;
  private View month6View;
  private View month9View;
  private View month12View;

  public LingdaoYanpanActivity_ViewBinding(LingdaoYanpanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoYanpanActivity_ViewBinding(final LingdaoYanpanActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched uncast first because the same instance gets the listener and is also
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onViewClicked method can tell the five
        // sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.zaibianrenshu = Utils.findRequiredViewAsType(source, R.id.zaibianrenshu, "field 'zaibianrenshu'", TextView.class);
    target.gongzuorenyuan = Utils.findRequiredViewAsType(source, R.id.gongzuorenyuan, "field 'gongzuorenyuan'", TextView.class);
    // The month tabs follow the same pattern as sheng: find the view, cast it into the field,
    // store it, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.month_3, "field 'month3' and method 'onViewClicked'");
    target.month3 = Utils.castView(view, R.id.month_3, "field 'month3'", TextView.class);
    month3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_6, "field 'month6' and method 'onViewClicked'");
    target.month6 = Utils.castView(view, R.id.month_6, "field 'month6'", TextView.class);
    month6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_9, "field 'month9' and method 'onViewClicked'");
    target.month9 = Utils.castView(view, R.id.month_9, "field 'month9'", TextView.class);
    month9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_12, "field 'month12' and method 'onViewClicked'");
    target.month12 = Utils.castView(view, R.id.month_12, "field 'month12'", TextView.class);
    month12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    LingdaoYanpanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.sheng = null;
    target.zaibianrenshu = null;
    target.gongzuorenyuan = null;
    target.month3 = null;
    target.month6 = null;
    target.month9 = null;
    target.month12 = null;
    target.mLineChart = null;

    // Each listener is removed so the anonymous listeners stop holding the activity.
    shengView.setOnClickListener(null);
    shengView = null;
    month3View.setOnClickListener(null);
    month3View = null;
    month6View.setOnClickListener(null);
    month6View = null;
    month9View.setOnClickListener(null);
    month9View = null;
    month12View.setOnClickListener(null);
    month12View = null;
  }
}
