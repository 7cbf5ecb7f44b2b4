/*
 * Binds a PaiMingActivity to its layout: fills three view fields and sends clicks on tv_xuanze and
 * right_text to the activity's single onViewClicked, which receives the clicked view and must tell
 * the two apart by it. The clicked views are kept here so unbind can detach their listeners.
 * unbind may run once, after which the activity's fields are null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class PaiMingActivity_ViewBinding implements Unbinder {
  private PaiMingActivity target;

  private View tvXuanzeView;
  private View rightTextView;

  public PaiMingActivity_ViewBinding(PaiMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiMingActivity_ViewBinding(final PaiMingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_xuanze is both a field and a click source, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_xuanze, "field 'tvXuanze' and method 'onViewClicked'");
    target.tvXuanze = Utils.castView(view, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    tvXuanzeView = view;
    // A DebouncingOnClickListener ignores further clicks, on either view, until the main thread
    // has processed the first, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_text has no field; only its listener is bound, and the view is kept solely so unbind
    // can remove that listener.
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
    PaiMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTxt = null;
    target.recyclerView = null;
    target.tvXuanze = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvXuanzeView.setOnClickListener(null);
    tvXuanzeView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
