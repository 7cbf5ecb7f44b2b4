/*
 * Connects a TufaFragment to the views of an inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the fragment. For four of
 * those views it also installs a click listener that forwards to the fragment's onViewClicked.
 * unbind reverses this: it nulls the fragment's fields, removes the four listeners, and can
 * succeed only once per binding.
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

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class TufaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a second unbind call is detected.
   */
  private TufaFragment target;

  /**
   * The four *View fields keep the clickable views apart from the fragment's own fields, so unbind
   * can still remove their listeners after it has nulled those fields.
   */
  private View teshuFuwuriqiView;

  private View teshuRiqiView;

  private View baocunView;

  private View teshuAddressView;

  public TufaFragment_ViewBinding(final TufaFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped, so the same object can be cast
    // for the fragment field and also given a listener.
    View view;
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    // A required lookup: if source has no view with this id the call throws, and the message names
    // this field and method, so a missing view fails at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
    target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
    teshuFuwuriqiView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap forwards
    // only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuFuwuneirong = Utils.findRequiredViewAsType(source, R.id.teshu_fuwuneirong, "field 'teshuFuwuneirong'", EditText.class);
    target.teshuBianhua = Utils.findRequiredViewAsType(source, R.id.teshu_bianhua, "field 'teshuBianhua'", EditText.class);
    target.teshuTianbao = Utils.findRequiredViewAsType(source, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    teshuRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuJieguo = Utils.findRequiredViewAsType(source, R.id.teshu_jieguo, "field 'teshuJieguo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_address, "field 'teshuAddress' and method 'onViewClicked'");
    target.teshuAddress = Utils.castView(view, R.id.teshu_address, "field 'teshuAddress'", TextView.class);
    teshuAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked, so the
        // fragment is not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    TufaFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwuriqi = null;
    target.teshuFuwuneirong = null;
    target.teshuBianhua = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.teshuJieguo = null;
    target.teshuAddress = null;
    target.mMapview = null;
    target.mGridview = null;

    // Removing the listeners stops the saved views from reaching the fragment through the target
    // captured in each anonymous listener.
    teshuFuwuriqiView.setOnClickListener(null);
    teshuFuwuriqiView = null;
    teshuRiqiView.setOnClickListener(null);
    teshuRiqiView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    teshuAddressView.setOnClickListener(null);
    teshuAddressView = null;
  }
}
