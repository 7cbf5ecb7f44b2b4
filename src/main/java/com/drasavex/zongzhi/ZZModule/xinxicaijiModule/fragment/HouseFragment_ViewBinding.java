/*
 * Connects HouseFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's fields. findRequiredView throws if an id is missing. Three of the
 * views get debounced click listeners that all call onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  /**
   * Kept so unbind can remove the listeners from these views.
   */
  private View addLocationView;
  private View addfangzhuxxView;
  private View locationView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_location, "field 'mAddLocation' and method 'onViewClicked'");
    target.mAddLocation = Utils.castView(view, R.id.add_location, "field 'mAddLocation'", LinearLayout.class);
    addLocationView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangxiAddress = Utils.findRequiredViewAsType(source, R.id.xiangxi_address, "field 'mXiangxiAddress'", TextView.class);
    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", RecyclerView.class);
    target.mFangwuxiangzhi = Utils.findRequiredViewAsType(source, R.id.fangwuxiangzhi, "field 'mFangwuxiangzhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addfangzhuxx, "field 'mAddfangzhuxx' and method 'onViewClicked'");
    target.mAddfangzhuxx = Utils.castView(view, R.id.addfangzhuxx, "field 'mAddfangzhuxx'", LinearLayout.class);
    addfangzhuxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // This view is not stored in any field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mAddLocation = null;
    target.mXiangxiAddress = null;
    target.mRecyleview = null;
    target.mFangwuxiangzhi = null;
    target.mAddfangzhuxx = null;
    target.mMapview = null;
    target.mRecyclerview = null;

    // Removing the listeners lets the views stop referencing the fragment after unbind.
    addLocationView.setOnClickListener(null);
    addLocationView = null;
    addfangzhuxxView.setOnClickListener(null);
    addfangzhuxxView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
