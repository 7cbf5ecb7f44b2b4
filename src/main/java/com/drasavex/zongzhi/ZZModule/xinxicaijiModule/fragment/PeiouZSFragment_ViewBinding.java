/*
 * Connects a PeiouZSFragment to its layout. The constructor looks up the six form fields and three
 * clickable views by id and stores them in the fragment. Clicks on the employment text, delete and
 * save views go through debounced listeners to the fragment's single onViewClicked(View), which
 * branches on the view id. unbind is valid once; it clears the fragment's fields and removes those
 * listeners.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class PeiouZSFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released, so a second unbind
   * throws.
   */
  private PeiouZSFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View mCyzkView;
  private View mDelectView;
  private View mBtnSaveView;

  public PeiouZSFragment_ViewBinding(final PeiouZSFragment target, View source) {
    this.target = target;

    View view;
    // Lookup throws, naming the field, if the layout lacks this id or the view has another type.
    target.poxm = Utils.findRequiredViewAsType(source, R.id.poxm, "field 'poxm'", EditText.class);
    target.posfzh = Utils.findRequiredViewAsType(source, R.id.posfzh, "field 'posfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cyzk, "field 'cyzk' and method 'onViewClicked'");
    target.cyzk = Utils.castView(view, R.id.cyzk, "field 'cyzk'", TextView.class);
    mCyzkView = view;
    // The clicked view is passed on because onViewClicked picks its action from the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xjzd = Utils.findRequiredViewAsType(source, R.id.xjzd, "field 'xjzd'", EditText.class);
    target.gzdw = Utils.findRequiredViewAsType(source, R.id.gzdw, "field 'gzdw'", EditText.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    mDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeiouZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poxm = null;
    target.posfzh = null;
    target.cyzk = null;
    target.xjzd = null;
    target.gzdw = null;
    target.lxdh = null;
    target.mDelect = null;
    target.mBtnSave = null;

    // Removing the listeners releases the anonymous classes that reference the fragment.
    mCyzkView.setOnClickListener(null);
    mCyzkView = null;
    mDelectView.setOnClickListener(null);
    mDelectView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
