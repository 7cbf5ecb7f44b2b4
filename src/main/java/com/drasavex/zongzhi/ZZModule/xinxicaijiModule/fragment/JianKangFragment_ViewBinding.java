/*
 * Finds the views of a JianKangFragment's layout by id under a given root view and stores them in
 * the fragment's fields. It routes clicks on four of those views, through debouncing listeners, to
 * the fragment's single onViewClicked handler. The constructor binds everything once the layout
 * exists, and unbind later clears every stored reference and removes the four listeners. The
 * target field doubles as the bound flag, so unbind may run only once per binding.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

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

public class JianKangFragment_ViewBinding implements Unbinder {
  private JianKangFragment target;

  /**
   * Private copies of the four clickable views; unbind needs them to detach listeners after the
   * fragment's own fields are already null.
   */
  private View hujiRelView;
  private View jkJibingtypeView;
  private View delectView;
  private View baocunView;

  /**
   * Each lookup throws if source has no view with that id or the view has another type, and the
   * quoted text names the field in that error, so a layout that drops or retypes an id fails here
   * at bind time rather than at first use.
   */
  public JianKangFragment_ViewBinding(final JianKangFragment target, View source) {
    this.target = target;

    target.hujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'hujiImg'", ImageView.class);
    // Reused for each clickable view: it is found untyped once so the same reference can be cast
    // into the fragment field, kept in the private copy and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
    target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    hujiRelView = view;
    // The listener reads the final constructor parameter rather than this.target, and the
    // debouncing base drops a repeat click that arrives before its pending reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same handler, so the clicked view passed in is the only
        // thing that tells the calls apart.
        target.onViewClicked(p0);
      }
    });
    target.jkXuexing = Utils.findRequiredViewAsType(source, R.id.jk_xuexing, "field 'jkXuexing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jk_jibingtype, "field 'jkJibingtype' and method 'onViewClicked'");
    target.jkJibingtype = Utils.castView(view, R.id.jk_jibingtype, "field 'jkJibingtype'", TextView.class);
    jkJibingtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jkShengao = Utils.findRequiredViewAsType(source, R.id.jk_shengao, "field 'jkShengao'", EditText.class);
    target.jkTizhong = Utils.findRequiredViewAsType(source, R.id.jk_tizhong, "field 'jkTizhong'", EditText.class);
    target.jkYaowu = Utils.findRequiredViewAsType(source, R.id.jk_yaowu, "field 'jkYaowu'", EditText.class);
    target.jkTijiancishu = Utils.findRequiredViewAsType(source, R.id.jk_tijiancishu, "field 'jkTijiancishu'", EditText.class);
    target.jkNianzhichu = Utils.findRequiredViewAsType(source, R.id.jk_nianzhichu, "field 'jkNianzhichu'", EditText.class);
    target.dyJiangchengqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_jiangchengqingkuang, "field 'dyJiangchengqingkuang'", EditText.class);
    target.hujiLay = Utils.findRequiredViewAsType(source, R.id.huji_lay, "field 'hujiLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentHuji = Utils.findRequiredViewAsType(source, R.id.fragment_huji, "field 'fragmentHuji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second call throw instead of running again
    // on views already released.
    JianKangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen fields the constructor set.
    target.hujiImg = null;
    target.hujiRel = null;
    target.jkXuexing = null;
    target.jkJibingtype = null;
    target.jkShengao = null;
    target.jkTizhong = null;
    target.jkYaowu = null;
    target.jkTijiancishu = null;
    target.jkNianzhichu = null;
    target.dyJiangchengqingkuang = null;
    target.hujiLay = null;
    target.delect = null;
    target.baocun = null;
    target.fragmentHuji = null;

    // Detached through the private copies because the fragment's fields were nulled above; without
    // this, each view would keep a listener that calls into the fragment.
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    jkJibingtypeView.setOnClickListener(null);
    jkJibingtypeView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
