/*
 * Copies views from an inflated layout into the fields of a WaichuFragment and stays their owner
 * until unbind. Seven of the views are both stored and given a debounced click listener, and every
 * listener forwards to the fragment's single onViewClicked method with the clicked view. The
 * binding keeps its own references to those seven views so that unbind can detach their listeners
 * after the fragment's fields have been nulled. unbind works once: a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class WaichuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the binding as cleared.
   */
  private WaichuFragment target;

  /**
   * Private copies of the clickable views, kept only so that unbind can remove their listeners.
   */
  private View teshuRiqiClick;
  private View teshuYujishijianClick;
  private View teshuFanhuishijianClick;
  private View teshuTianbaoClick;
  private View baocunClick;
  private View teshuWaichuriqiClick;
  private View teshuShenqingClick;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has a different type, so a layout change that drops or retypes one of these ids breaks
   * binding at once.
   */
  public WaichuFragment_ViewBinding(final WaichuFragment target, View source) {
    this.target = target;

    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    View view;
    // The view is fetched once and cast separately because the same instance fills the field, is
    // remembered for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    teshuRiqiClick = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread handles the
    // first. The fragment has to tell the seven sources apart from the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuBiaoxian = Utils.findRequiredViewAsType(source, R.id.teshu_biaoxian, "field 'teshuBiaoxian'", EditText.class);
    target.teshuWaichudidian = Utils.findRequiredViewAsType(source, R.id.teshu_waichudidian, "field 'teshuWaichudidian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_yujishijian, "field 'teshuYujishijian' and method 'onViewClicked'");
    target.teshuYujishijian = Utils.castView(view, R.id.teshu_yujishijian, "field 'teshuYujishijian'", TextView.class);
    teshuYujishijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_fanhuishijian, "field 'teshuFanhuishijian' and method 'onViewClicked'");
    target.teshuFanhuishijian = Utils.castView(view, R.id.teshu_fanhuishijian, "field 'teshuFanhuishijian'", TextView.class);
    teshuFanhuishijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    teshuTianbaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_waichuriqi, "field 'teshuWaichuriqi' and method 'onViewClicked'");
    target.teshuWaichuriqi = Utils.castView(view, R.id.teshu_waichuriqi, "field 'teshuWaichuriqi'", TextView.class);
    teshuWaichuriqiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_shenqing, "field 'teshuShenqing' and method 'onViewClicked'");
    target.teshuShenqing = Utils.castView(view, R.id.teshu_shenqing, "field 'teshuShenqing'", TextView.class);
    teshuShenqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field first makes any later call hit the
    // null check and throw.
    WaichuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuRiqi = null;
    target.teshuBiaoxian = null;
    target.teshuWaichudidian = null;
    target.teshuYujishijian = null;
    target.teshuFanhuishijian = null;
    target.teshuTianbao = null;
    target.jibenLay = null;
    target.baocun = null;
    target.teshuWaichuriqi = null;
    target.teshuShenqing = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // fragment alive after unbind.
    teshuRiqiClick.setOnClickListener(null);
    teshuRiqiClick = null;
    teshuYujishijianClick.setOnClickListener(null);
    teshuYujishijianClick = null;
    teshuFanhuishijianClick.setOnClickListener(null);
    teshuFanhuishijianClick = null;
    teshuTianbaoClick.setOnClickListener(null);
    teshuTianbaoClick = null;
    baocunClick.setOnClickListener(null);
    baocunClick = null;
    teshuWaichuriqiClick.setOnClickListener(null);
    teshuWaichuriqiClick = null;
    teshuShenqingClick.setOnClickListener(null);
    teshuShenqingClick = null;
  }
}
