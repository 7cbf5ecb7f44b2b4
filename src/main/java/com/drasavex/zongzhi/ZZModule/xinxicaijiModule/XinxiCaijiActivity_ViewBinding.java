/*
 * Binds five views of a XinxiCaijiActivity and sends clicks on both the rightbtn and rightbtn2
 * views to the single target.onViewClicked, which has to tell them apart by the View it receives.
 * The raw views are kept in fields of this binding so that unbind can detach their listeners after
 * nulling the activity's fields. The constructor must run on the UI thread after the layout
 * exists, because every lookup is required and throws when a view is absent.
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

import com.drasavex.zongzhi.R;
import com.flyco.tablayout.SegmentTabLayout;

public class XinxiCaijiActivity_ViewBinding implements Unbinder {
  private XinxiCaijiActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to TextView.
   */
  private View rightbtnView;

  private View rightbtn2View;

  @UiThread
  public XinxiCaijiActivity_ViewBinding(XinxiCaijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinxiCaijiActivity_ViewBinding(final XinxiCaijiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn' and method 'onViewClicked'");
    target.mRightbtn = Utils.castView(view, R.id.rightbtn, "field 'mRightbtn'", TextView.class);
    rightbtnView = view;
    // Clicks posted in the same frame reach onViewClicked once; target is declared final so this
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightbtn2, "field 'mRightbtn2' and method 'onViewClicked'");
    target.mRightbtn2 = Utils.castView(view, R.id.rightbtn2, "field 'mRightbtn2'", TextView.class);
    rightbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    // The ViewPager comes from the vp id although the field is named mVp2.
    target.mVp2 = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinxiCaijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRightbtn = null;
    target.mRightbtn2 = null;
    target.mTabLayout_3 = null;
    target.mVp2 = null;

    // Clearing the listener stops the view from holding the activity through the anonymous class
    // after unbind.
    rightbtnView.setOnClickListener(null);
    rightbtnView = null;
    rightbtn2View.setOnClickListener(null);
    rightbtn2View = null;
  }
}
