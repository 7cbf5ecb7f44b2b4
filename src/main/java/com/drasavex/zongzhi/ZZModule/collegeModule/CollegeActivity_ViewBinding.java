/*
 * Fills CollegeActivity's toolbar, segment tab layout and ViewPager fields from the layout by id,
 * and unbind sets them back to null. No listeners are attached, so target is the only reference
 * this object holds.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drasavex.zongzhi.R;

public class CollegeActivity_ViewBinding implements Unbinder {
  private CollegeActivity target;

  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target) {
    // The window's decor view is the search root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, and the quoted field text appears in the
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.mVp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mVp2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollegeActivity target = this.target;
    // The first unbind nulls target, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabLayout_3 = null;
    target.mVp2 = null;
  }
}
