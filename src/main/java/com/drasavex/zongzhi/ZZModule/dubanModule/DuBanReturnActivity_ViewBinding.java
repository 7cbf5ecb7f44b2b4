/*
 * Looks up each view that DuBanReturnActivity uses by its layout id and stores it in the
 * activity's fields, then clears those fields again on unbind. Every lookup is required, so a
 * layout that lacks any of these ids fails at bind time, and the quoted field name appears in the
 * error. The one-argument constructor binds against the decor view of the activity's window.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class DuBanReturnActivity_ViewBinding implements Unbinder {
  private DuBanReturnActivity target;

  public DuBanReturnActivity_ViewBinding(DuBanReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuBanReturnActivity_ViewBinding(DuBanReturnActivity target, View source) {
    this.target = target;

    target.dubanName = Utils.findRequiredViewAsType(source, R.id.duban_name, "field 'dubanName'", TextView.class);
    target.dubanTime = Utils.findRequiredViewAsType(source, R.id.duban_time, "field 'dubanTime'", TextView.class);
    target.dunbanContent = Utils.findRequiredViewAsType(source, R.id.dunban_content, "field 'dunbanContent'", TextView.class);
    target.shangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'shangbaoMiaoshu'", EditText.class);
    target.shangbaoMiaoshuNum = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshuNum, "field 'shangbaoMiaoshuNum'", TextView.class);
    target.huifulayout = Utils.findRequiredViewAsType(source, R.id.huifulayout, "field 'huifulayout'", FrameLayout.class);
    // Bound as a plain View, so no type check or cast applies.
    target.huifuline = Utils.findRequiredView(source, R.id.huifuline, "field 'huifuline'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DuBanReturnActivity target = this.target;
    // unbind may run only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dubanName = null;
    target.dubanTime = null;
    target.dunbanContent = null;
    target.shangbaoMiaoshu = null;
    target.shangbaoMiaoshuNum = null;
    target.huifulayout = null;
    target.huifuline = null;
    target.recyclerView = null;
  }
}
