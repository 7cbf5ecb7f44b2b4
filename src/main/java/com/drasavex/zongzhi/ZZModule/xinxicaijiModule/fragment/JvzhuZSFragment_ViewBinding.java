/*
 * Finds eight text views by id in the inflated layout and assigns them to the fragment's fields.
 * unbind nulls those fields and throws if it is called a second time.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class JvzhuZSFragment_ViewBinding implements Unbinder {
  private JvzhuZSFragment target;

  public JvzhuZSFragment_ViewBinding(JvzhuZSFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain all eight.
    target.fwlx = Utils.findRequiredViewAsType(source, R.id.fwlx, "field 'fwlx'", TextView.class);
    target.xfss = Utils.findRequiredViewAsType(source, R.id.xfss, "field 'xfss'", TextView.class);
    target.fwyt = Utils.findRequiredViewAsType(source, R.id.fwyt, "field 'fwyt'", TextView.class);
    target.fcczdjba = Utils.findRequiredViewAsType(source, R.id.fcczdjba, "field 'fcczdjba'", TextView.class);
    target.fcczdjbazh = Utils.findRequiredViewAsType(source, R.id.fcczdjbazh, "field 'fcczdjbazh'", TextView.class);
    target.fwcqzh = Utils.findRequiredViewAsType(source, R.id.fwcqzh, "field 'fwcqzh'", TextView.class);
    target.czfmj = Utils.findRequiredViewAsType(source, R.id.czfmj, "field 'czfmj'", TextView.class);
    target.zlfwlb = Utils.findRequiredViewAsType(source, R.id.zlfwlb, "field 'zlfwlb'", TextView.class);
  }

  @Override
  public void unbind() {
    JvzhuZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind reaches the check
    // and throws.
    this.target = null;

    // Once these are null, the fragment's fwlx null check tells late callbacks that the views are
    // gone.
    target.fwlx = null;
    target.xfss = null;
    target.fwyt = null;
    target.fcczdjba = null;
    target.fcczdjbazh = null;
    target.fwcqzh = null;
    target.czfmj = null;
    target.zlfwlb = null;
  }
}
