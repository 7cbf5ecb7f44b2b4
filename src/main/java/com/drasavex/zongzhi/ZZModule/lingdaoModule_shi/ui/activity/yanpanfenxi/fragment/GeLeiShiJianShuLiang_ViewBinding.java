/*
 * Assigns GeLeiShiJianShuLiang's five ring views and five count text views from the inflated
 * fragment view, and nulls them on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws if the id is absent from the layout or the view is not of the expected class, so the
 * layout must contain all ten ids. The target reference is cleared before the fields, which makes
 * a repeated unbind throw IllegalStateException.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView_xuxian;

public class GeLeiShiJianShuLiang_ViewBinding implements Unbinder {
  private GeLeiShiJianShuLiang target;

  public GeLeiShiJianShuLiang_ViewBinding(GeLeiShiJianShuLiang target, View source) {
    this.target = target;

    // Ids rp1 to rp5 pair with fields rp1 to rp5, and tv_num1 to tv_num5 pair with tvNum1 to
    // tvNum5; the fragment relies on this one-to-one pairing when it writes item i of the response
    // into the i-th views.
    target.rp1 = Utils.findRequiredViewAsType(source, R.id.rp1, "field 'rp1'", RingProgressView_xuxian.class);
    target.rp2 = Utils.findRequiredViewAsType(source, R.id.rp2, "field 'rp2'", RingProgressView_xuxian.class);
    target.rp3 = Utils.findRequiredViewAsType(source, R.id.rp3, "field 'rp3'", RingProgressView_xuxian.class);
    target.rp4 = Utils.findRequiredViewAsType(source, R.id.rp4, "field 'rp4'", RingProgressView_xuxian.class);
    target.rp5 = Utils.findRequiredViewAsType(source, R.id.rp5, "field 'rp5'", RingProgressView_xuxian.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
  }

  @Override
  public void unbind() {
    GeLeiShiJianShuLiang target = this.target;
    // A null target means unbind already ran, so a double release from onDestroyView fails loudly
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rp1 = null;
    target.rp2 = null;
    target.rp3 = null;
    target.rp4 = null;
    target.rp5 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
  }
}
