/*
 * Connects RichangFragment's fields to views in the inflated layout and routes their clicks. The
 * constructor looks up each of eleven ids, casts the view to the field's type, keeps the view in a
 * local field and attaches a debouncing listener. Ten of the views call onViewClicked(View).
 * teshu_fangshi instead calls the no-argument onViewClicked, which opens the method picker. unbind
 * reverses all of this by clearing the fragment's fields and every listener, and a second call
 * throws.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RichangFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private RichangFragment target;

  /**
   * Each view is kept separately so unbind can detach its listener after the fragment's fields are
   * nulled.
   */
  private View teshuImgView;
  private View hujiRelView;
  private View jbenNameView;
  private View teshuShenfenzhengView;
  private View teshuDizhiView;
  private View teshuBiaoxianView;
  private View teshuTianbaoView;
  private View teshuRiqiView;
  private View jibenLayView;
  private View baocunView;
  private View teshuFangshiView;

  @UiThread
  public RichangFragment_ViewBinding(final RichangFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the declared class. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.teshu_img, "field 'teshuImg' and method 'onViewClicked'");
    target.teshuImg = Utils.castView(view, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    teshuImgView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
    target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    hujiRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_name, "field 'jbenName' and method 'onViewClicked'");
    target.jbenName = Utils.castView(view, R.id.jben_name, "field 'jbenName'", TextView.class);
    jbenNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng' and method 'onViewClicked'");
    target.teshuShenfenzheng = Utils.castView(view, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    teshuShenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_dizhi, "field 'teshuDizhi' and method 'onViewClicked'");
    target.teshuDizhi = Utils.castView(view, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    teshuDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets a click listener as well. Its taps reach onViewClicked(View), where no
    // case matches its id.
    view = Utils.findRequiredView(source, R.id.teshu_biaoxian, "field 'teshuBiaoxian' and method 'onViewClicked'");
    target.teshuBiaoxian = Utils.castView(view, R.id.teshu_biaoxian, "field 'teshuBiaoxian'", EditText.class);
    teshuBiaoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    teshuTianbaoView = view;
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
    view = Utils.findRequiredView(source, R.id.jiben_lay, "field 'jibenLay' and method 'onViewClicked'");
    target.jibenLay = Utils.castView(view, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    jibenLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baocun is the only id onViewClicked(View) acts on: it runs isComplete and then initSubmit.
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_fangshi, "field 'teshuFangshi' and method 'onViewClicked'");
    target.teshuFangshi = Utils.castView(view, R.id.teshu_fangshi, "field 'teshuFangshi'", TextView.class);
    teshuFangshiView = view;
    // Calls the overload with no arguments, which builds the three entries and opens the option
    // picker on teshuFangshi.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichangFragment target = this.target;
    // A second unbind finds target already null and throws, so onDestroyView must call it exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above fires on any later call.
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuBiaoxian = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.teshuFangshi = null;

    // Each anonymous listener captured target. Detaching them stops a view that is kept elsewhere
    // from keeping the fragment reachable.
    teshuImgView.setOnClickListener(null);
    teshuImgView = null;
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    jbenNameView.setOnClickListener(null);
    jbenNameView = null;
    teshuShenfenzhengView.setOnClickListener(null);
    teshuShenfenzhengView = null;
    teshuDizhiView.setOnClickListener(null);
    teshuDizhiView = null;
    teshuBiaoxianView.setOnClickListener(null);
    teshuBiaoxianView = null;
    teshuTianbaoView.setOnClickListener(null);
    teshuTianbaoView = null;
    teshuRiqiView.setOnClickListener(null);
    teshuRiqiView = null;
    jibenLayView.setOnClickListener(null);
    jibenLayView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    teshuFangshiView.setOnClickListener(null);
    teshuFangshiView = null;
  }
}
