/*
 * Finds the pie chart and the recycler view of a ShiJianLeiXingZhanBi inside the given root view
 * and assigns them to its fields. unbind clears both fields and the stored target.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.github.mikephil.charting.charts.PieChart;

public class ShiJianLeiXingZhanBi_ViewBinding implements Unbinder {
  private ShiJianLeiXingZhanBi target;

  public ShiJianLeiXingZhanBi_ViewBinding(ShiJianLeiXingZhanBi target, View source) {
    this.target = target;

    target.mZZZBPieChart = Utils.findRequiredViewAsType(source, R.id.mZZZBPieChart, "field 'mZZZBPieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiJianLeiXingZhanBi target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZZZBPieChart = null;
    target.recyclerView = null;
  }
}
