/*
 * Binds the activity's one expandable list view and clears it on unbind.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ShangBao_FenLiuZhiCYDWActivity_ViewBinding implements Unbinder {
  private ShangBao_FenLiuZhiCYDWActivity target;

  @UiThread
  public ShangBao_FenLiuZhiCYDWActivity_ViewBinding(ShangBao_FenLiuZhiCYDWActivity target) {
    // Uses the decor view as the root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangBao_FenLiuZhiCYDWActivity_ViewBinding(ShangBao_FenLiuZhiCYDWActivity target, View source) {
    this.target = target;

    // Required lookup: binding throws if the layout lacks expand_listview.
    target.mExpandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'mExpandListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangBao_FenLiuZhiCYDWActivity target = this.target;
    // The null check makes a repeated unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandListview = null;
  }
}
