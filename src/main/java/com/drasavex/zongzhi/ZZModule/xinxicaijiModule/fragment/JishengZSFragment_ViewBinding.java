/*
 * Gives the fragment its views: each bound id in the inflated layout is assigned to its field on
 * JishengZSFragment, and clicks on nine of them (the seven picker fields, delete and save) go to
 * the fragment's onViewClicked. The three EditTexts are bound by type only and get no listener.
 * unbind undoes both steps, setting the fragment's view fields to null and removing the listeners.
 * The fragment keeps the Unbinder returned by ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class JishengZSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind fail.
   */
  private JishengZSFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after it has set
   * the target's fields to null.
   */
  private View viewFqtx;

  private View viewHyzm;

  private View viewHybyqk;

  private View viewZcn;

  private View viewZcw;

  private View viewDsznz;

  private View viewShfyfzs;

  private View viewDelect;

  private View viewBtnSave;

  @UiThread
  public JishengZSFragment_ViewBinding(final JishengZSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fqtx, "field 'fqtx' and method 'onViewClicked'");
    target.fqtx = Utils.castView(view, R.id.fqtx, "field 'fqtx'", TextView.class);
    viewFqtx = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one picker or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyzm, "field 'hyzm' and method 'onViewClicked'");
    target.hyzm = Utils.castView(view, R.id.hyzm, "field 'hyzm'", TextView.class);
    viewHyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditTexts need no click handling, so they are looked up and cast in a single step.
    target.hyzbh = Utils.findRequiredViewAsType(source, R.id.hyzbh, "field 'hyzbh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hybyqk, "field 'hybyqk' and method 'onViewClicked'");
    target.hybyqk = Utils.castView(view, R.id.hybyqk, "field 'hybyqk'", TextView.class);
    viewHybyqk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.syznsn = Utils.findRequiredViewAsType(source, R.id.syznsn, "field 'syznsn'", EditText.class);
    target.syznsnv = Utils.findRequiredViewAsType(source, R.id.syznsnv, "field 'syznsnv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zcn, "field 'zcn' and method 'onViewClicked'");
    target.zcn = Utils.castView(view, R.id.zcn, "field 'zcn'", TextView.class);
    viewZcn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcw, "field 'zcw' and method 'onViewClicked'");
    target.zcw = Utils.castView(view, R.id.zcw, "field 'zcw'", TextView.class);
    viewZcw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsznz, "field 'dsznz' and method 'onViewClicked'");
    target.dsznz = Utils.castView(view, R.id.dsznz, "field 'dsznz'", TextView.class);
    viewDsznz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shfyfzs, "field 'shfyfzs' and method 'onViewClicked'");
    target.shfyfzs = Utils.castView(view, R.id.shfyfzs, "field 'shfyfzs'", TextView.class);
    viewShfyfzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    viewDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JishengZSFragment target = this.target;
    // Binding can be released only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's network callbacks see, through mBtnSave,
    // that the view is gone.
    target.fqtx = null;
    target.hyzm = null;
    target.hyzbh = null;
    target.hybyqk = null;
    target.syznsn = null;
    target.syznsnv = null;
    target.zcn = null;
    target.zcw = null;
    target.dsznz = null;
    target.shfyfzs = null;
    target.mDelect = null;
    target.mBtnSave = null;

    // Each listener refers to the fragment through target, so removing it stops the views from
    // holding the fragment after the view is destroyed.
    viewFqtx.setOnClickListener(null);
    viewFqtx = null;
    viewHyzm.setOnClickListener(null);
    viewHyzm = null;
    viewHybyqk.setOnClickListener(null);
    viewHybyqk = null;
    viewZcn.setOnClickListener(null);
    viewZcn = null;
    viewZcw.setOnClickListener(null);
    viewZcw = null;
    viewDsznz.setOnClickListener(null);
    viewDsznz = null;
    viewShfyfzs.setOnClickListener(null);
    viewShfyfzs = null;
    viewDelect.setOnClickListener(null);
    viewDelect = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
