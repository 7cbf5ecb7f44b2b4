/*
 * Connects JuZhuFragment's view fields to the views of an inflated layout and sends clicks on four
 * of them to the fragment's single onViewClicked handler. The constructor looks up each view in
 * source, casts it to the field's type and installs the listeners, and unbind undoes all of that.
 * The binder keeps its own references to the four clickable views so it can remove their listeners
 * later. unbind may be called only once per binding, because a second call throws.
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

public class JuZhuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private JuZhuFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field for the
   * view is cleared separately.
   */
  private View clickedFuwushichangView;
  private View clickedTianbaoView;
  private View clickedRiqiView;
  private View clickedBaocunView;

  public JuZhuFragment_ViewBinding(final JuZhuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be kept
    // for the listener; the description names both the field and the handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang' and method 'onViewClicked'");
    target.teshuFuwushichang = Utils.castView(view, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", TextView.class);
    clickedFuwushichangView = view;
    // All four listeners pass the clicked view to the same onViewClicked, which must tell them
    // apart by id; the debouncing base drops further clicks until it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuYuanyin = Utils.findRequiredViewAsType(source, R.id.teshu_yuanyin, "field 'teshuYuanyin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    clickedTianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    clickedRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    clickedBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JuZhuFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so the binder no longer refers to the fragment once
    // this point is passed.
    this.target = null;

    // Nulls every bound field so the fragment stops referring to views of a destroyed layout.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwushichang = null;
    target.teshuYuanyin = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;

    // Listeners are removed because each one captures target and would otherwise keep the fragment
    // reachable from the views.
    clickedFuwushichangView.setOnClickListener(null);
    clickedFuwushichangView = null;
    clickedTianbaoView.setOnClickListener(null);
    clickedTianbaoView = null;
    clickedRiqiView.setOnClickListener(null);
    clickedRiqiView = null;
    clickedBaocunView.setOnClickListener(null);
    clickedBaocunView = null;
  }
}
