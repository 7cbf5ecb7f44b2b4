/*
 * Binds a ShequFragment's views to its fields from an inflated layout and wires three of those
 * views to the fragment's onViewClicked handler, and unbind later reverses both steps. The
 * constructor needs the layout to exist already, because every lookup is required and fails if its
 * id is absent or names a view of another type. The three click views are kept in fields of this
 * object so that unbind can detach their listeners. The target reference also serves as a flag
 * showing whether the bindings are still live.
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

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class ShequFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released,
   * and unbind then throws.
   */
  private ShequFragment target;

  /**
   * Held only so that unbind can remove the click listener set on this view; the next two fields
   * serve the same purpose.
   */
  private View fuwuriqiClickView;

  private View riqiClickView;

  private View baocunClickView;

  public ShequFragment_ViewBinding(final ShequFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not the
    // requested class, and the quoted text names the field in that error message.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    // Found untyped first because the same view serves as both a TextView field and a click
    // source; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
    target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
    fuwuriqiClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished being handled, so a quick double tap gives one onViewClicked call. The handler
    // receives the clicked view, which lets one method tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuFuwushichang = Utils.findRequiredViewAsType(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", EditText.class);
    target.teshuFuwudidian = Utils.findRequiredViewAsType(source, R.id.teshu_fuwudidian, "field 'teshuFuwudidian'", EditText.class);
    target.teshuFuwuneirong = Utils.findRequiredViewAsType(source, R.id.teshu_fuwuneirong, "field 'teshuFuwuneirong'", EditText.class);
    target.teshuNeirong = Utils.findRequiredViewAsType(source, R.id.teshu_neirong, "field 'teshuNeirong'", EditText.class);
    target.teshuTianbaodanwei = Utils.findRequiredViewAsType(source, R.id.teshu_tianbaodanwei, "field 'teshuTianbaodanwei'", EditText.class);
    target.teshukaopingdengji = Utils.findRequiredViewAsType(source, R.id.teshu_kaopingdengji, "field 'teshukaopingdengji'", EditText.class);
    target.teshuTianbao = Utils.findRequiredViewAsType(source, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view2, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    riqiClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    // Same pattern as above: baocun is a field and a click source, and it is kept here for unbind.
    View view3 = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view3, R.id.baocun, "field 'baocun'", TextView.class);
    baocunClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.teshuCanyuren = Utils.findRequiredViewAsType(source, R.id.teshu_canyuren, "field 'teshuCanyuren'", EditText.class);
  }

  @Override
  public void unbind() {
    ShequFragment target = this.target;
    // A second unbind call reaches this point with target already null, so it fails instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwuriqi = null;
    target.teshuFuwushichang = null;
    target.teshuFuwudidian = null;
    target.teshuFuwuneirong = null;
    target.teshuNeirong = null;
    target.teshuTianbaodanwei = null;
    target.teshukaopingdengji = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.mGridview = null;
    target.teshuCanyuren = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it after unbind.
    fuwuriqiClickView.setOnClickListener(null);
    fuwuriqiClickView = null;
    riqiClickView.setOnClickListener(null);
    riqiClickView = null;
    baocunClickView.setOnClickListener(null);
    baocunClickView = null;
  }
}
