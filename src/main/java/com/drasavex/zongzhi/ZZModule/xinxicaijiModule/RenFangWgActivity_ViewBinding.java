/*
 * Fills the four view fields of RenFangWgActivity from its layout by id and clears them again in
 * unbind.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;

public class RenFangWgActivity_ViewBinding implements Unbinder {
  private RenFangWgActivity target;

  public RenFangWgActivity_ViewBinding(RenFangWgActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RenFangWgActivity_ViewBinding(RenFangWgActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not the expected type, so the
    // layout must contain all four views.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
  }

  @Override
  public void unbind() {
    RenFangWgActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp = null;
    target.mIdToolBar = null;
    target.centerText = null;
  }
}
