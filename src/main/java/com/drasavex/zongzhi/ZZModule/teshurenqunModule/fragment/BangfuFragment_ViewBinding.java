/*
 * Connects BangfuFragment's fields to the views of its inflated layout. The constructor finds each
 * view by id, casts it and assigns it to the matching field, and attaches debounced click
 * listeners to three views that all call the fragment's onViewClicked. ButterKnife.bind creates
 * this object and returns it as the Unbinder that the fragment keeps. unbind undoes every
 * assignment and listener and may run only once.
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

public class BangfuFragment_ViewBinding implements Unbinder {

  private BangfuFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields have been nulled.
   */
  private View teshuTianbaoView;
  private View teshuRiqiView;
  private View baocunView;

  public BangfuFragment_ViewBinding(final BangfuFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time, naming the field, if the layout lacks that id or the
    // view has another type.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuYuanyin = Utils.findRequiredViewAsType(source, R.id.teshu_yuanyin, "field 'teshuYuanyin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    teshuTianbaoView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    BangfuFragment target = this.target;
    // A second call finds target already null and throws, which is why the fragment calls unbind
    // only once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuYuanyin = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;

    // Removing the listeners drops the reference that the anonymous classes hold to the fragment
    // through target.
    teshuTianbaoView.setOnClickListener(null);
    teshuTianbaoView = null;
    teshuRiqiView.setOnClickListener(null);
    teshuRiqiView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
