/*
 * Connects CommonHomeActivity to its layout. The constructor finds fifteen views by id and assigns
 * them to the activity's fields. It also attaches a debouncing click listener to ten views, each
 * forwarding the clicked view to the activity's onViewClicked; three of those ten are wired for
 * clicks only and never stored on the activity. The ten clickable views are also kept here, so
 * that unbind can detach their listeners after it nulls the activity's fields.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.flyco.tablayout.CommonTabLayout;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.packageModule.adapter.NoScrollViewPager;

public class CommonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private CommonHomeActivity target;

  /**
   * These ten references exist only so that unbind can reach the views that have listeners,
   * including the three that have no field on the activity.
   */
  private View fab01AddView;

  private View fbFourView;

  private View fbThreeView;

  private View fbTwoView;

  private View fbOneView;

  private View tvTxtView;

  private View rlAddBillView;

  private View tvZxczsbView;

  private View tvQiandaoView;

  private View tvRizhiView;

  public CommonHomeActivity_ViewBinding(CommonHomeActivity target) {
    // Delegates with the decor view as the search root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CommonHomeActivity_ViewBinding(final CommonHomeActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click method go through findRequiredViewAsType, which finds and casts in one
    // step; a missing id or a wrong type fails at bind time, not at first use.
    target.mTracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'mTracingMapView'", MapView.class);
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", NoScrollViewPager.class);
    target.mTabLayoutFather = Utils.findRequiredViewAsType(source, R.id.tabLayout_father, "field 'mTabLayoutFather'", CommonTabLayout.class);
    // For each clickable field the view is found, cast into the field, remembered here and then
    // given the listener; the same four steps repeat for every button below.
    view = Utils.findRequiredView(source, R.id.fab01Add, "field 'mFab01Add' and method 'onViewClicked'");
    target.mFab01Add = Utils.castView(view, R.id.fab01Add, "field 'mFab01Add'", Button.class);
    fab01AddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_four, "field 'mFbFour' and method 'onViewClicked'");
    target.mFbFour = Utils.castView(view, R.id.fb_four, "field 'mFbFour'", Button.class);
    fbFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layouts around the buttons are bound for the activity to use but get no listener.
    target.mLinFour = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'mLinFour'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_three, "field 'mFbThree' and method 'onViewClicked'");
    target.mFbThree = Utils.castView(view, R.id.fb_three, "field 'mFbThree'", Button.class);
    fbThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'mLinThree'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_two, "field 'mFbTwo' and method 'onViewClicked'");
    target.mFbTwo = Utils.castView(view, R.id.fb_two, "field 'mFbTwo'", Button.class);
    fbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'mLinTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_one, "field 'mFbOne' and method 'onViewClicked'");
    target.mFbOne = Utils.castView(view, R.id.fb_one, "field 'mFbOne'", Button.class);
    fbOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This TextView, and the LinearLayout below, send clicks to the same onViewClicked as the
    // buttons, so the activity receives all ten kinds of click through one method.
    view = Utils.findRequiredView(source, R.id.tv_txt, "field 'mTvTxt' and method 'onViewClicked'");
    target.mTvTxt = Utils.castView(view, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
    tvTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinOne = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'mLinOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddBill, "field 'mRlAddBill' and method 'onViewClicked'");
    target.mRlAddBill = Utils.castView(view, R.id.rlAddBill, "field 'mRlAddBill'", LinearLayout.class);
    rlAddBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityCommonHome = Utils.findRequiredViewAsType(source, R.id.activity_common_home, "field 'mActivityCommonHome'", FrameLayout.class);
    // Found with findRequiredView and never cast, since the activity has no field for these three
    // views; the error message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_zxczsb, "method 'onViewClicked'");
    tvZxczsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "method 'onViewClicked'");
    tvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "method 'onViewClicked'");
    tvRizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fifteen activity fields first and then removes the ten listeners; it may run only
   * once per binding.
   */
  @Override
  public void unbind() {
    CommonHomeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTracingMapView = null;
    target.mMainViewPager = null;
    target.mTabLayoutFather = null;
    target.mFab01Add = null;
    target.mFbFour = null;
    target.mLinFour = null;
    target.mFbThree = null;
    target.mLinThree = null;
    target.mFbTwo = null;
    target.mLinTwo = null;
    target.mFbOne = null;
    target.mTvTxt = null;
    target.mLinOne = null;
    target.mRlAddBill = null;
    target.mActivityCommonHome = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners, which capture target.
    fab01AddView.setOnClickListener(null);
    fab01AddView = null;
    fbFourView.setOnClickListener(null);
    fbFourView = null;
    fbThreeView.setOnClickListener(null);
    fbThreeView = null;
    fbTwoView.setOnClickListener(null);
    fbTwoView = null;
    fbOneView.setOnClickListener(null);
    fbOneView = null;
    tvTxtView.setOnClickListener(null);
    tvTxtView = null;
    rlAddBillView.setOnClickListener(null);
    rlAddBillView = null;
    tvZxczsbView.setOnClickListener(null);
    tvZxczsbView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    tvRizhiView.setOnClickListener(null);
    tvRizhiView = null;
  }
}
