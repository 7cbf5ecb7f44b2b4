/*
 * Finds the text field and confirm button of LingdaoDuBanActivity by id and stores them in its
 * fields. It routes button clicks to onViewClicked through a debouncing listener. unbind clears
 * both fields and removes that listener.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LingdaoDuBanActivity_ViewBinding implements Unbinder {
  private LingdaoDuBanActivity target;

  /**
   * Kept so that unbind can detach the click listener even after the target's sure field is set to
   * null.
   */
  private View sureView;

  public LingdaoDuBanActivity_ViewBinding(LingdaoDuBanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoDuBanActivity_ViewBinding(final LingdaoDuBanActivity target, View source) {
    this.target = target;

    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LingdaoDuBanActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
