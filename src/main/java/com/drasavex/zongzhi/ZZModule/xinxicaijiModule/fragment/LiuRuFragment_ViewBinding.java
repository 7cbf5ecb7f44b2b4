/*
 * Binds the views of a LiuRuFragment layout to that fragment's fields and attaches click handlers,
 * then undoes both in unbind. The constructor looks up each view by id inside the given source
 * view, casts it to the field's type and stores it on the target. Views that also take clicks are
 * kept in private fields so unbind can detach their listeners later. Clicks on the liuru_Rel row
 * go to onViewClicked, and the seven other clickable views all go to onViewPicker with the clicked
 * view, so that method has to tell them apart by the view it receives. unbind may run only once
 * per instance; a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LiuRuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LiuRuFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the target's own
   * fields are nulled before that happens.
   */
  private View liuruRelView;
  private View yuanyinView;
  private View typeView;
  private View dengjiView;
  private View daoqiView;
  private View yjjuzhushjView;
  private View saveLiuruView;
  private View delectView;

  public LiuRuFragment_ViewBinding(final LiuRuFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error that quotes the description string when the layout has
    // no view with this id, so a layout missing any of these ids cannot be bound at all.
    target.mBitianImg = Utils.findRequiredViewAsType(source, R.id.bitian_img, "field 'mBitianImg'", ImageView.class);
    View view;
    // The description names both the field and the handler, so a missing view reports both of the
    // uses it was needed for.
    view = Utils.findRequiredView(source, R.id.liuru_Rel, "field 'mLiuruRel' and method 'onViewClicked'");
    target.mLiuruRel = Utils.castView(view, R.id.liuru_Rel, "field 'mLiuruRel'", RelativeLayout.class);
    liuruRelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, which keeps a double tap from triggering the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.liuru_yuanyin, "field 'mLiuruYuanyin' and method 'onViewPicker'");
    target.mLiuruYuanyin = Utils.castView(view, R.id.liuru_yuanyin, "field 'mLiuruYuanyin'", TextView.class);
    yuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewPicker serves several views and must branch
        // on which one fired.
        target.onViewPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuru_type, "field 'mLiuruType' and method 'onViewPicker'");
    target.mLiuruType = Utils.castView(view, R.id.liuru_type, "field 'mLiuruType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    // The radio buttons and groups are only bound, with no click handler attached here.
    target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
    target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
    target.mRadioGroupGuanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_guanzhu, "field 'mRadioGroupGuanzhu'", RadioGroup.class);
    target.mZhengjian1 = Utils.findRequiredViewAsType(source, R.id.zhengjian1, "field 'mZhengjian1'", RadioButton.class);
    target.mZhengjian2 = Utils.findRequiredViewAsType(source, R.id.zhengjian2, "field 'mZhengjian2'", RadioButton.class);
    target.mZhengjian3 = Utils.findRequiredViewAsType(source, R.id.zhengjian3, "field 'mZhengjian3'", RadioButton.class);
    target.mRadioGroupZhengjian = Utils.findRequiredViewAsType(source, R.id.radioGroup_zhengjian, "field 'mRadioGroupZhengjian'", RadioGroup.class);
    target.mLiuruZhenhjianhm = Utils.findRequiredViewAsType(source, R.id.liuru_zhenhjianhm, "field 'mLiuruZhenhjianhm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.liuru_dengji, "field 'mLiuruDengji' and method 'onViewPicker'");
    target.mLiuruDengji = Utils.castView(view, R.id.liuru_dengji, "field 'mLiuruDengji'", TextView.class);
    dengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    // liuru_daoqiriqi is a plain bound TextView, separate from the clickable liuru_daoqi view
    // below.
    target.mLiuRuDaoQiRiqi = Utils.findRequiredViewAsType(source, R.id.liuru_daoqiriqi, "field 'mLiuRuDaoQiRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liuru_daoqi, "field 'mLiuruDaoqi' and method 'onViewPicker'");
    target.mLiuruDaoqi = Utils.castView(view, R.id.liuru_daoqi, "field 'mLiuruDaoqi'", TextView.class);
    daoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    // This field has no m prefix, and the name in the description must match it exactly.
    view = Utils.findRequiredView(source, R.id.liuru_yjjuzhushj, "field 'liuru_yjjuzhushj' and method 'onViewPicker'");
    target.liuru_yjjuzhushj = Utils.castView(view, R.id.liuru_yjjuzhushj, "field 'liuru_yjjuzhushj'", TextView.class);
    yjjuzhushjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    target.mLiuruLay = Utils.findRequiredViewAsType(source, R.id.liuru_lay, "field 'mLiuruLay'", LinearLayout.class);
    target.mTishiDialog = Utils.findRequiredViewAsType(source, R.id.tishi_dialog, "field 'mTishiDialog'", TextView.class);
    // Save and delete also go to onViewPicker rather than to handlers of their own.
    view = Utils.findRequiredView(source, R.id.save_liuru, "field 'mSaveLiuru' and method 'onViewPicker'");
    target.mSaveLiuru = Utils.castView(view, R.id.save_liuru, "field 'mSaveLiuru'", TextView.class);
    saveLiuruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewPicker'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiuRuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that has been torn
    // down.
    target.mBitianImg = null;
    target.mLiuruRel = null;
    target.mLiuruYuanyin = null;
    target.mLiuruType = null;
    target.mGuanzhu1 = null;
    target.mGuanzhu2 = null;
    target.mRadioGroupGuanzhu = null;
    target.mZhengjian1 = null;
    target.mZhengjian2 = null;
    target.mZhengjian3 = null;
    target.mRadioGroupZhengjian = null;
    target.mLiuruZhenhjianhm = null;
    target.mLiuruDengji = null;
    target.mLiuRuDaoQiRiqi = null;
    target.mLiuruDaoqi = null;
    target.liuru_yjjuzhushj = null;
    target.mLiuruLay = null;
    target.mTishiDialog = null;
    target.mSaveLiuru = null;
    target.mDelect = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep it reachable through the view.
    liuruRelView.setOnClickListener(null);
    liuruRelView = null;
    yuanyinView.setOnClickListener(null);
    yuanyinView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    dengjiView.setOnClickListener(null);
    dengjiView = null;
    daoqiView.setOnClickListener(null);
    daoqiView = null;
    yjjuzhushjView.setOnClickListener(null);
    yjjuzhushjView = null;
    saveLiuruView.setOnClickListener(null);
    saveLiuruView = null;
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
