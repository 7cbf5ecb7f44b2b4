/*
 * Butter Knife binding for NewYJFKActivity. The constructor stores the edit text, counter and
 * phone views in the activity's fields. It also wires four clickable views to onViewClicked
 * through DebouncingOnClickListener. The clickable views are kept in fields so unbind can later
 * detach their listeners. The one-argument constructor binds against the window's decor view.
 */
package com.drasavex.zongzhi.ZZModule.usermodule.ui.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class NewYJFKActivity_ViewBinding implements Unbinder {
  private NewYJFKActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View gongkaiView;
  private View zijifankuiView;
  private View fanhuiView;
  private View rightTextView;

  @UiThread
  public NewYJFKActivity_ViewBinding(NewYJFKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewYJFKActivity_ViewBinding(final NewYJFKActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_gongkai, "method 'onViewClicked'");
    gongkaiView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so one tap on submit starts at
    // most one request; the same wrapper is used for all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same method, which switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_zijifankui, "method 'onViewClicked'");
    zijifankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewYJFKActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvNum = null;
    target.mTvTel = null;

    // Each listener captures target, so removing the listeners stops the views from holding the
    // activity after unbind.
    gongkaiView.setOnClickListener(null);
    gongkaiView = null;
    zijifankuiView.setOnClickListener(null);
    zijifankuiView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
