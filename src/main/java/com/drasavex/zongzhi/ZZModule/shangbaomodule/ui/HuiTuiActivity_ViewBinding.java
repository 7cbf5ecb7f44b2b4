/*
 * Binds the activity's edit text and button to its fields and sends debounced button clicks to the
 * activity's onViewClicked. Unbind clears those fields and the click listener, and may run only
 * once per binding.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class HuiTuiActivity_ViewBinding implements Unbinder {
  private HuiTuiActivity target;

  private View sureView;

  /**
   * Uses the window's decor view as the root searched for both views.
   */
  public HuiTuiActivity_ViewBinding(HuiTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiTuiActivity_ViewBinding(final HuiTuiActivity target, View source) {
    this.target = target;

    View view;
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuiTuiActivity target = this.target;
    // A second unbind call fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdt = null;
    target.mSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
