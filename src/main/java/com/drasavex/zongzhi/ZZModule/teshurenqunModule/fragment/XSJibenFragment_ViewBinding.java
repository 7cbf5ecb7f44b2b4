/*
 * Copies sixteen views from an inflated layout into the fields of an XSJibenFragment, with no
 * click listeners. unbind nulls the same sixteen fields so the fragment holds no destroyed views.
 * It may be called only once.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class XSJibenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings are cleared.
   */
  private XSJibenFragment target;

  /**
   * Any id missing from source, or bound to a view of another type, throws with the field name in
   * the message before the fragment can use its views.
   */
  public XSJibenFragment_ViewBinding(XSJibenFragment target, View source) {
    this.target = target;

    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.jbenXingbie = Utils.findRequiredViewAsType(source, R.id.jben_xingbie, "field 'jbenXingbie'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuLianxi = Utils.findRequiredViewAsType(source, R.id.teshu_lianxi, "field 'teshuLianxi'", TextView.class);
    target.teshuZuim = Utils.findRequiredViewAsType(source, R.id.teshu_zuim, "field 'teshuZuim'", TextView.class);
    target.teshuJiechbjrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiechbjrq, "field 'teshuJiechbjrq'", TextView.class);
    target.teshuJiechjzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiechjzhrq, "field 'teshuJiechjzhrq'", TextView.class);
    target.teshuShifrq = Utils.findRequiredViewAsType(source, R.id.teshu_shifrq, "field 'teshuShifrq'", TextView.class);
    target.teshuJuzhdzh = Utils.findRequiredViewAsType(source, R.id.teshu_juzhdzh, "field 'teshuJuzhdzh'", TextView.class);
    target.teshuSifsmch = Utils.findRequiredViewAsType(source, R.id.teshu_sifsmch, "field 'teshuSifsmch'", TextView.class);
    target.teshuSifszhxm = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhxm, "field 'teshuSifszhxm'", TextView.class);
    target.teshuSifszhlxfsh = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhlxfsh, "field 'teshuSifszhlxfsh'", TextView.class);
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field cleared first, so a second call throws
    // instead of nulling again.
    XSJibenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.jbenXingbie = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuLianxi = null;
    target.teshuZuim = null;
    target.teshuJiechbjrq = null;
    target.teshuJiechjzhrq = null;
    target.teshuShifrq = null;
    target.teshuJuzhdzh = null;
    target.teshuSifsmch = null;
    target.teshuSifszhxm = null;
    target.teshuSifszhlxfsh = null;
    target.jibenLay = null;
  }
}
