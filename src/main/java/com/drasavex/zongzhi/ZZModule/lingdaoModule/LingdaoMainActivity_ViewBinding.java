/*
 * Binds LingdaoMainActivity's text fields, pie and bar charts, and recycler views, and attaches a
 * click handler to the sheng view that calls target.onViewClicked(). Every lookup is required, so
 * a missing id or wrong type throws during construction. unbind nulls all fields, then detaches
 * the sheng listener and drops the stored view; after that, a second unbind throws.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.CustomBarChart;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.CustomPieChart;
import com.drasavex.zongzhi.main.util.MyRecycleView;

public class LingdaoMainActivity_ViewBinding implements Unbinder {
  private LingdaoMainActivity target;

  /**
   * Kept separately from target.sheng so unbind can still remove the listener after the target
   * fields are nulled.
   */
  private View shengView;

  public LingdaoMainActivity_ViewBinding(LingdaoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoMainActivity_ViewBinding(final LingdaoMainActivity target, View source) {
    this.target = target;

    View view;

    // Each findRequiredViewAsType call checks that the view exists and casts it; the string names
    // the field in the error message if the check fails.
    target.gongzuorenyuan = Utils.findRequiredViewAsType(source, R.id.gongzuorenyuan, "field 'gongzuorenyuan'", TextView.class);
    target.zaibianrenshu = Utils.findRequiredViewAsType(source, R.id.zaibianrenshu, "field 'zaibianrenshu'", TextView.class);
    target.zaibianzaibi = Utils.findRequiredViewAsType(source, R.id.zaibianzaibi, "field 'zaibianzaibi'", TextView.class);
    target.mZZZBTv = Utils.findRequiredViewAsType(source, R.id.mZZZBTv, "field 'mZZZBTv'", TextView.class);
    target.mZZZBPieChart = Utils.findRequiredViewAsType(source, R.id.mZZZBPieChart, "field 'mZZZBPieChart'", CustomPieChart.class);
    target.mZZZBRecyclerView = Utils.findRequiredViewAsType(source, R.id.mZZZBRecyclerView, "field 'mZZZBRecyclerView'", MyRecycleView.class);
    target.mZZZBBarChart = Utils.findRequiredViewAsType(source, R.id.mZZZBBarChart, "field 'mZZZBBarChart'", CustomBarChart.class);
    target.mBZLXPieChart = Utils.findRequiredViewAsType(source, R.id.mBZLXPieChart, "field 'mBZLXPieChart'", CustomPieChart.class);
    target.mBZLXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBZLXRecyclerView, "field 'mBZLXRecyclerView'", MyRecycleView.class);
    target.mXBJGPieChart = Utils.findRequiredViewAsType(source, R.id.mXBJGPieChart, "field 'mXBJGPieChart'", CustomPieChart.class);
    target.mXBJGRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXBJGRecyclerView, "field 'mXBJGRecyclerView'", MyRecycleView.class);
    target.mNLJGBarChart = Utils.findRequiredViewAsType(source, R.id.mNLJGBarChart, "field 'mNLJGBarChart'", CustomBarChart.class);
    target.mXLJGPieChart = Utils.findRequiredViewAsType(source, R.id.mXLJGPieChart, "field 'mXLJGPieChart'", CustomPieChart.class);
    target.mXLJGRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXLJGRecyclerView, "field 'mXLJGRecyclerView'", MyRecycleView.class);
    // The view is fetched and cast in two steps because the uncast View is also needed to hold the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LingdaoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check instead of
    // touching stale references.
    this.target = null;

    target.gongzuorenyuan = null;
    target.zaibianrenshu = null;
    target.zaibianzaibi = null;
    target.mZZZBTv = null;
    target.mZZZBPieChart = null;
    target.mZZZBRecyclerView = null;
    target.mZZZBBarChart = null;
    target.mBZLXPieChart = null;
    target.mBZLXRecyclerView = null;
    target.mXBJGPieChart = null;
    target.mXBJGRecyclerView = null;
    target.mNLJGBarChart = null;
    target.mXLJGPieChart = null;
    target.mXLJGRecyclerView = null;
    target.sheng = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    shengView.setOnClickListener(null);
    shengView = null;
  }
}
