/*
 * Looks up the six views TSPeopleInfoListActivity uses (two texts and an image for the toolbar,
 * the Toolbar itself, a SlidingTabLayout and a ViewPager) by resource id and writes them into the
 * activity's fields; unbind clears those fields again. Binding must happen after setContentView,
 * because each required lookup throws when its id is absent from the view tree.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;

public class TSPeopleInfoListActivity_ViewBinding implements Unbinder {
  private TSPeopleInfoListActivity target;

  /**
   * Searches the whole window decor view, so ids in the toolbar and in the content layout are both
   * found.
   */
  public TSPeopleInfoListActivity_ViewBinding(TSPeopleInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TSPeopleInfoListActivity_ViewBinding(TSPeopleInfoListActivity target, View source) {
    this.target = target;

    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.idToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'idToolBar'", Toolbar.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TSPeopleInfoListActivity target = this.target;
    // A second unbind throws here, because target is set to null right after this check and before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.rightImg = null;
    target.centerText = null;
    target.idToolBar = null;
    target.tl1 = null;
    target.vp = null;
  }
}
