/*
 * Binds a JingwaiActivity's form controls from a root view, one by one, into the activity's
 * fields. Ten picker-style text views forward their clicks to onViewClicked, the save view to
 * onViewClickedsave and the delete view to onViewClickedDel. Each clickable view gets a debounced
 * listener. Plain inputs and radio buttons are bound only as fields. The constructor must run
 * before the activity touches any of these fields. unbind reverses the binding once: it nulls
 * every field and detaches every listener.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class JingwaiActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared at the start of unbind, so its
   * null state marks a binding that was already released.
   */
  private JingwaiActivity target;

  /**
   * These twelve fields keep the binding's own references to the clickable views, so unbind can
   * still detach their listeners after it has nulled the matching fields on the activity.
   */
  private View jingwaiXingbieView;
  private View shengriView;
  private View guojiView;
  private View zhengjianTypeView;
  private View youxiaoriqiView;
  private View laihuaView;
  private View didaView;
  private View likaiView;
  private View zongjiaoView;
  private View zhiyetypeView;
  private View saveView;
  private View delectView;

  @UiThread
  public JingwaiActivity_ViewBinding(JingwaiActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingwaiActivity_ViewBinding(final JingwaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call. It fails fast, using the quoted
    // description in its error, when the id is absent or the view has another type. These
    // EditTexts get no listener.
    target.mJingwaiName = Utils.findRequiredViewAsType(source, R.id.jingwai_name, "field 'mJingwaiName'", EditText.class);
    target.mJingwaiFristname = Utils.findRequiredViewAsType(source, R.id.jingwai_fristname, "field 'mJingwaiFristname'", EditText.class);
    // Lookup and cast are split here because the same view also receives a click listener. The
    // description names both the field and the method, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.jingwai_xingbie, "field 'mJingwaiXingbie' and method 'onViewClicked'");
    target.mJingwaiXingbie = Utils.castView(view, R.id.jingwai_xingbie, "field 'mJingwaiXingbie'", TextView.class);
    jingwaiXingbieView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread post. A rapid second tap on this or any other bound
    // view is therefore dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's single onViewClicked can tell the
        // ten picker views apart by id.
        target.onViewClicked(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.jingwai_shengri, "field 'mJingwaiShengri' and method 'onViewClicked'");
    target.mJingwaiShengri = Utils.castView(view1, R.id.jingwai_shengri, "field 'mJingwaiShengri'", TextView.class);
    shengriView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.jingwai_guoji, "field 'mJingwaiGuoji' and method 'onViewClicked'");
    target.mJingwaiGuoji = Utils.castView(view2, R.id.jingwai_guoji, "field 'mJingwaiGuoji'", TextView.class);
    guojiView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType' and method 'onViewClicked'");
    target.mjingwaiZhengjianType = Utils.castView(view3, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType'", TextView.class);
    zhengjianTypeView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiZhengjiannum = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjiannum, "field 'mJingwaiZhengjiannum'", EditText.class);
    View view4 = Utils.findRequiredView(source, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi' and method 'onViewClicked'");
    target.mJingwaiYouxiaoriqi = Utils.castView(view4, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi'", TextView.class);
    youxiaoriqiView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiLianxi = Utils.findRequiredViewAsType(source, R.id.jingwai_lianxi, "field 'mJingwaiLianxi'", EditText.class);
    View view5 = Utils.findRequiredView(source, R.id.jingwai_laihua, "field 'mJingwaiLaihua' and method 'onViewClicked'");
    target.mJingwaiLaihua = Utils.castView(view5, R.id.jingwai_laihua, "field 'mJingwaiLaihua'", TextView.class);
    laihuaView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuzhi, "field 'mJingwaiXianzhuzhi'", EditText.class);
    target.mJingwaiXianzhuxiang = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuxiang, "field 'mJingwaiXianzhuxiang'", EditText.class);
    View view6 = Utils.findRequiredView(source, R.id.jingwai_dida, "field 'mJingwaiDida' and method 'onViewClicked'");
    target.mJingwaiDida = Utils.castView(view6, R.id.jingwai_dida, "field 'mJingwaiDida'", TextView.class);
    didaView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.jingwai_likai, "field 'mJingwaiLikai' and method 'onViewClicked'");
    target.mJingwaiLikai = Utils.castView(view7, R.id.jingwai_likai, "field 'mJingwaiLikai'", TextView.class);
    likaiView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiZhongname = Utils.findRequiredViewAsType(source, R.id.jingwai_zhongname, "field 'mJingwaiZhongname'", EditText.class);
    View view8 = Utils.findRequiredView(source, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao' and method 'onViewClicked'");
    target.mJingwaiZongjiao = Utils.castView(view8, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao'", TextView.class);
    zongjiaoView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype' and method 'onViewClicked'");
    target.mJingwaiZhiyetype = Utils.castView(view9, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype'", TextView.class);
    zhiyetypeView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiZhiye = Utils.findRequiredViewAsType(source, R.id.jingwai_zhiye, "field 'mJingwaiZhiye'", EditText.class);
    target.mJingwaiFuwu = Utils.findRequiredViewAsType(source, R.id.jingwai_fuwu, "field 'mJingwaiFuwu'", EditText.class);
    // The two radio buttons are bound only as fields with no click wiring, so whatever uses them
    // must read their checked state from the activity.
    target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
    target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
    View view10 = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClickedsave'");
    target.btnSave = Utils.castView(view10, R.id.btn_save, "field 'btnSave'", TextView.class);
    saveView = view10;
    // The save handler takes no view argument, because only this one view triggers it.
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedsave();
      }
    });
    // The delete view is wired the same way, to its own no-argument handler onViewClickedDel.
    View view11 = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClickedDel'");
    target.mDelect = Utils.castView(view11, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of unbind can still
    // clear its fields while any later call finds null.
    JingwaiActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so code that uses them after
    // unbind gets a NullPointerException rather than a stale view.
    target.mJingwaiName = null;
    target.mJingwaiFristname = null;
    target.mJingwaiXingbie = null;
    target.mJingwaiShengri = null;
    target.mJingwaiGuoji = null;
    target.mjingwaiZhengjianType = null;
    target.mJingwaiZhengjiannum = null;
    target.mJingwaiYouxiaoriqi = null;
    target.mJingwaiLianxi = null;
    target.mJingwaiLaihua = null;
    target.mJingwaiXianzhuzhi = null;
    target.mJingwaiXianzhuxiang = null;
    target.mJingwaiDida = null;
    target.mJingwaiLikai = null;
    target.mJingwaiZhongname = null;
    target.mJingwaiZongjiao = null;
    target.mJingwaiZhiyetype = null;
    target.mJingwaiZhiye = null;
    target.mJingwaiFuwu = null;
    target.mGuanzhu1 = null;
    target.mGuanzhu2 = null;
    target.btnSave = null;
    target.mDelect = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable once the activity is destroyed.
    jingwaiXingbieView.setOnClickListener(null);
    jingwaiXingbieView = null;
    shengriView.setOnClickListener(null);
    shengriView = null;
    guojiView.setOnClickListener(null);
    guojiView = null;
    zhengjianTypeView.setOnClickListener(null);
    zhengjianTypeView = null;
    youxiaoriqiView.setOnClickListener(null);
    youxiaoriqiView = null;
    laihuaView.setOnClickListener(null);
    laihuaView = null;
    didaView.setOnClickListener(null);
    didaView = null;
    likaiView.setOnClickListener(null);
    likaiView = null;
    zongjiaoView.setOnClickListener(null);
    zongjiaoView = null;
    zhiyetypeView.setOnClickListener(null);
    zhiyetypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
