/*
 * Binds the four view fields of RenFangBhActivity (tab strip, pager, toolbar and centre title) to
 * views looked up by id, and clears them again in unbind. The one-argument constructor searches
 * the activity window's decor view. Views must be bound before the activity uses the fields, and
 * bindings can be cleared only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;

public class RenFangBhActivity_ViewBinding implements Unbinder {
  private RenFangBhActivity target;

  @UiThread
  public RenFangBhActivity_ViewBinding(RenFangBhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenFangBhActivity_ViewBinding(RenFangBhActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class. The quoted text names the field in that error message.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
  }

  @Override
  public void unbind() {
    RenFangBhActivity target = this.target;
    // A second unbind fails here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp = null;
    target.mIdToolBar = null;
    target.centerText = null;
  }
}
