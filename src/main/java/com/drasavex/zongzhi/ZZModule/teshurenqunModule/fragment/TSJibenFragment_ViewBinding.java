/*
 * Connects a TSJibenFragment's view fields to the views of an inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and assigns it to the matching
 * field. unbind nulls those same fields so that the fragment stops holding the detached views. No
 * click handlers are attached here, so only the field assignments need undoing.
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

public class TSJibenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it and uses it as a guard against a second
   * release.
   */
  private TSJibenFragment target;

  public TSJibenFragment_ViewBinding(TSJibenFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the layout or the view is not of the
    // given class, so every field is non-null once the constructor returns. The quoted name
    // identifies the field in that error.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.jbenXingbie = Utils.findRequiredViewAsType(source, R.id.jben_xingbie, "field 'jbenXingbie'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuLianxi = Utils.findRequiredViewAsType(source, R.id.teshu_lianxi, "field 'teshuLianxi'", TextView.class);
    target.teshuZuim = Utils.findRequiredViewAsType(source, R.id.teshu_zuim, "field 'teshuZuim'", TextView.class);
    target.teshuJuzhdzh = Utils.findRequiredViewAsType(source, R.id.teshu_juzhdzh, "field 'teshuJuzhdzh'", TextView.class);
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    target.teshuJiaozhlx = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhlx, "field 'teshuJiaozhlx'", TextView.class);
    target.teshuJiaozhqx = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhqx, "field 'teshuJiaozhqx'", TextView.class);
    target.teshuJiaozhqzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhqzhrq, "field 'teshuJiaozhqzhrq'", TextView.class);
    target.teshuJiaozhjzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhjzhrq, "field 'teshuJiaozhjzhrq'", TextView.class);
    target.teshuZhiXQK = Utils.findRequiredViewAsType(source, R.id.teshu_zhiXQK, "field 'teshuZhiXQK'", TextView.class);
    target.teshuSifsmch = Utils.findRequiredViewAsType(source, R.id.teshu_sifsmch, "field 'teshuSifsmch'", TextView.class);
    target.teshuSifszhxm = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhxm, "field 'teshuSifszhxm'", TextView.class);
    target.teshuSifszhlxfsh = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhlxfsh, "field 'teshuSifszhlxfsh'", TextView.class);
    target.teshuBeizhu = Utils.findRequiredViewAsType(source, R.id.teshu_beizhu, "field 'teshuBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    TSJibenFragment target = this.target;
    // Calling unbind a second time fails here rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above triggers for any later call.
    this.target = null;

    // The fragment's onSuccess checks jbenName for null, so clearing these fields is what lets it
    // skip responses that arrive after the view is destroyed.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.jbenXingbie = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuLianxi = null;
    target.teshuZuim = null;
    target.teshuJuzhdzh = null;
    target.jibenLay = null;
    target.teshuJiaozhlx = null;
    target.teshuJiaozhqx = null;
    target.teshuJiaozhqzhrq = null;
    target.teshuJiaozhjzhrq = null;
    target.teshuZhiXQK = null;
    target.teshuSifsmch = null;
    target.teshuSifszhxm = null;
    target.teshuSifszhlxfsh = null;
    target.teshuBeizhu = null;
  }
}
