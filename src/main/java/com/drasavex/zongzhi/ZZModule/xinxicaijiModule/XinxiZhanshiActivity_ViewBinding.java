/*
 * Binds the toolbar, a ViewPager and a SlidingTabLayout of a XinxiZhanshiActivity into its fields,
 * with no listeners, and nulls them on unbind. The one-argument form looks the views up under the
 * window's decor view, so the content view must already be set.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.flyco.tablayout.SlidingTabLayout;

public class XinxiZhanshiActivity_ViewBinding implements Unbinder {
  private XinxiZhanshiActivity target;

  @UiThread
  public XinxiZhanshiActivity_ViewBinding(XinxiZhanshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinxiZhanshiActivity_ViewBinding(XinxiZhanshiActivity target, View source) {
    this.target = target;

    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mIdToolBar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // tl1 is filled from the tl id; a missing view or one that is not a SlidingTabLayout throws at
    // bind time.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl1'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinxiZhanshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdToolBar = null;
    target.vp = null;
    target.tl1 = null;
  }
}
