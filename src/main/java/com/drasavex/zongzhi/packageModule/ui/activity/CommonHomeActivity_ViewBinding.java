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

/**
 * Binds CommonHomeActivity's views. All ten click sources call the single onViewClicked, which
 * therefore has to tell them apart by view id.
 */
public class CommonHomeActivity_ViewBinding implements Unbinder {
  private CommonHomeActivity target;

  /**
   * Each view field keeps one clicked view so that unbind can remove its listener later.
   */
  private View view7f090166;

  private View view7f090178;

  private View view7f09017a;

  private View view7f09017b;

  private View view7f090179;

  private View view7f09058c;

  private View view7f0903e7;

  private View view7f0905a9;

  private View view7f09056c;

  private View view7f090573;

  public CommonHomeActivity_ViewBinding(CommonHomeActivity target) {
    // Searches the window's decor view, so it must be created only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonHomeActivity_ViewBinding(final CommonHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // Layout edits must keep these ids and types.
    target.mTracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'mTracingMapView'", MapView.class);
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", NoScrollViewPager.class);
    target.mTabLayoutFather = Utils.findRequiredViewAsType(source, R.id.tabLayout_father, "field 'mTabLayoutFather'", CommonTabLayout.class);
    // The view is looked up once and then used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.fab01Add, "field 'mFab01Add' and method 'onViewClicked'");
    target.mFab01Add = Utils.castView(view, R.id.fab01Add, "field 'mFab01Add'", Button.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_four, "field 'mFbFour' and method 'onViewClicked'");
    target.mFbFour = Utils.castView(view, R.id.fb_four, "field 'mFbFour'", Button.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinFour = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'mLinFour'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_three, "field 'mFbThree' and method 'onViewClicked'");
    target.mFbThree = Utils.castView(view, R.id.fb_three, "field 'mFbThree'", Button.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'mLinThree'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_two, "field 'mFbTwo' and method 'onViewClicked'");
    target.mFbTwo = Utils.castView(view, R.id.fb_two, "field 'mFbTwo'", Button.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'mLinTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_one, "field 'mFbOne' and method 'onViewClicked'");
    target.mFbOne = Utils.castView(view, R.id.fb_one, "field 'mFbOne'", Button.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txt, "field 'mTvTxt' and method 'onViewClicked'");
    target.mTvTxt = Utils.castView(view, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinOne = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'mLinOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddBill, "field 'mRlAddBill' and method 'onViewClicked'");
    target.mRlAddBill = Utils.castView(view, R.id.rlAddBill, "field 'mRlAddBill'", LinearLayout.class);
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityCommonHome = Utils.findRequiredViewAsType(source, R.id.activity_common_home, "field 'mActivityCommonHome'", FrameLayout.class);
    // tv_zxczsb, tv_qiandao and tv_rizhi only carry a click handler and have no activity field.
    // unbind therefore only clears their listeners.
    view = Utils.findRequiredView(source, R.id.tv_zxczsb, "method 'onViewClicked'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "method 'onViewClicked'");
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "method 'onViewClicked'");
    view7f090573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonHomeActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the cleanup below runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch them from then on.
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

    // Listeners are removed as well, because each anonymous listener holds target and would keep
    // the activity reachable through its view.
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
    view7f090573.setOnClickListener(null);
    view7f090573 = null;
  }
}
