/*
 * Wires the result-feedback screen's views into the activity's fields and sends clicks on the
 * report button to the activity's onViewClicked; unbind reverses both. Lookups go through
 * ButterKnife's required-view helpers, which throw if a view id is missing from the layout or has
 * the wrong type, so the layout and the field types must match. unbind may run only once per
 * binding; a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class JieGuoFanKuiActivity_ViewBinding implements Unbinder {
  private JieGuoFanKuiActivity target;

  /**
   * Holds the button for unbind, which must detach the click listener; clearing the target's
   * mBtnShangBao field alone would leave the listener in place.
   */
  private View btnShangBaoView;

  public JieGuoFanKuiActivity_ViewBinding(JieGuoFanKuiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have called
    // setContentView, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public JieGuoFanKuiActivity_ViewBinding(final JieGuoFanKuiActivity target, View source) {
    this.target = target;

    target.mEdtShuoming = Utils.findRequiredViewAsType(source, R.id.edt_shuoming, "field 'mEdtShuoming'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mRelJiean = Utils.findRequiredViewAsType(source, R.id.rel_jiean, "field 'mRelJiean'", RelativeLayout.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mTupianRelativelayout = Utils.findRequiredViewAsType(source, R.id.tupian_relativelayout, "field 'mTupianRelativelayout'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so a failure message points at each.
    View view = Utils.findRequiredView(source, R.id.btn_shangBao, "field 'mBtnShangBao' and method 'onViewClicked'");
    target.mBtnShangBao = Utils.castView(view, R.id.btn_shangBao, "field 'mBtnShangBao'", Button.class);
    btnShangBaoView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so one fast double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinDaibanShangbao = Utils.findRequiredViewAsType(source, R.id.lin_daiban_shangbao, "field 'mLinDaibanShangbao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JieGuoFanKuiActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw at once instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtShuoming = null;
    target.mRg = null;
    target.mRelJiean = null;
    target.mGridview = null;
    target.mTupianRelativelayout = null;
    target.mBtnShangBao = null;
    target.mLinDaibanShangbao = null;

    // The anonymous listener holds a reference to target, so removing it stops the view from
    // keeping the activity alive.
    btnShangBaoView.setOnClickListener(null);
    btnShangBaoView = null;
  }
}
