/*
 * Connects RentHouseSuiXingRenYuanActivity to its layout. The constructor looks up each required
 * view by ID, casts it into the activity's field, and routes clicks on the six clickable views to
 * onViewClicked. unbind later reverses all of this.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class RentHouseSuiXingRenYuanActivity_ViewBinding implements Unbinder {
  private RentHouseSuiXingRenYuanActivity target;

  /**
   * Kept separately from the target's fields so unbind can still detach listeners after those
   * fields are nulled.
   */
  private View xbClick;
  private View csrqClick;
  private View ywyfjzzClick;
  private View sfzbdjxClick;
  private View mDelectClick;
  private View mBtnSaveClick;

  @UiThread
  public RentHouseSuiXingRenYuanActivity_ViewBinding(RentHouseSuiXingRenYuanActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseSuiXingRenYuanActivity_ViewBinding(final RentHouseSuiXingRenYuanActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the ID is missing or has the wrong type; the quoted
    // text names the field in that error.
    target.gx = Utils.findRequiredViewAsType(source, R.id.gx, "field 'gx'", EditText.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xb, "field 'xb' and method 'onViewClicked'");
    target.xb = Utils.castView(view, R.id.xb, "field 'xb'", TextView.class);
    xbClick = view;
    // DebouncingOnClickListener is used so rapid repeated taps do not all reach onViewClicked,
    // which could otherwise open several pickers or send duplicate saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csrq, "field 'csrq' and method 'onViewClicked'");
    target.csrq = Utils.castView(view, R.id.csrq, "field 'csrq'", TextView.class);
    csrqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywyfjzz, "field 'ywyfjzz' and method 'onViewClicked'");
    target.ywyfjzz = Utils.castView(view, R.id.ywyfjzz, "field 'ywyfjzz'", TextView.class);
    ywyfjzzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzbdjx, "field 'sfzbdjx' and method 'onViewClicked'");
    target.sfzbdjx = Utils.castView(view, R.id.sfzbdjx, "field 'sfzbdjx'", TextView.class);
    sfzbdjxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearInfo gets no listener because it is not in the activity's @OnClick list.
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    mDelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    mBtnSaveClick = view;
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
    RentHouseSuiXingRenYuanActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gx = null;
    target.xm = null;
    target.xb = null;
    target.csrq = null;
    target.ywyfjzz = null;
    target.sfzbdjx = null;
    target.linearInfo = null;
    target.mDelect = null;
    target.mBtnSave = null;

    // Detaching the listeners releases the anonymous listeners' references to target.
    xbClick.setOnClickListener(null);
    xbClick = null;
    csrqClick.setOnClickListener(null);
    csrqClick = null;
    ywyfjzzClick.setOnClickListener(null);
    ywyfjzzClick = null;
    sfzbdjxClick.setOnClickListener(null);
    sfzbdjxClick = null;
    mDelectClick.setOnClickListener(null);
    mDelectClick = null;
    mBtnSaveClick.setOnClickListener(null);
    mBtnSaveClick = null;
  }
}
