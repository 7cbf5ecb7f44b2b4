/*
 * Connects DiaoDuActivity's fields to views in its layout. Taps on the sure button go to
 * onViewClicked through ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind
 * clears the fields and the listener, and it can run only once.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class DiaoDuActivity_ViewBinding implements Unbinder {
  private DiaoDuActivity target;

  private View sureView;

  public DiaoDuActivity_ViewBinding(DiaoDuActivity target) {
    // With no root given, views are looked up in the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DiaoDuActivity_ViewBinding(final DiaoDuActivity target, View source) {
    this.target = target;

    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    // The view is kept in sureView so that unbind can remove its click listener later.
    View view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDanweimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_danweimingcheng, "field 'mTvDanweimingcheng'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaoDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdt = null;
    target.mSure = null;
    target.mTvDanweimingcheng = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
