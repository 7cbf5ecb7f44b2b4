/*
 * Assigns FenLiuZhiCYDWActivity's expandable list view from its layout. By default the view is
 * looked up in the window's decor view, so setContentView must run first. unbind nulls the field
 * and throws if it is called a second time.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class FenLiuZhiCYDWActivity_ViewBinding implements Unbinder {
  private FenLiuZhiCYDWActivity target;

  public FenLiuZhiCYDWActivity_ViewBinding(FenLiuZhiCYDWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenLiuZhiCYDWActivity_ViewBinding(FenLiuZhiCYDWActivity target, View source) {
    this.target = target;

    target.mExpandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'mExpandListview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FenLiuZhiCYDWActivity target = this.target;
    // A second call finds target already null, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandListview = null;
  }
}
