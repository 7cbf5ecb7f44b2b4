/*
 * Connects a ZuLinFragment to its inflated layout with ButterKnife. The constructor looks up
 * twenty-four views by resource id under the given root, stores each in a field of the fragment,
 * and attaches click listeners to nine of them. Four of those clicks go to onViewClicked: the
 * three RelativeLayouts and the delect view. The other five go to onViewpicker: the three fangwu
 * TextViews, jbenShenfenzheng and btnSave. The binder keeps its own references to the nine
 * clickable views so that a single later call to unbind can detach their listeners and null every
 * bound field.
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

public class ZuLinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that bindings were
   * already cleared.
   */
  private ZuLinFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Each anonymous listener
   * captures the fragment, so a listener left attached keeps the fragment reachable from its view.
   */
  private View fangwuRelView;
  private View fangwuYongtuView;
  private View fangwuChuyongView;
  private View fangwuYinhuanView;
  private View fangzhuRelView;
  private View jbenShenfenzhengView;
  private View chengzhuRelView;
  private View btnSaveView;
  private View delectView;

  /**
   * Every lookup is required. If source lacks an id, or the view found is not of the expected
   * class, ButterKnife throws, and the description string (such as field 'mFangwuImg') names the
   * failing member. The layout must therefore contain all twenty-four ids.
   */
  public ZuLinFragment_ViewBinding(final ZuLinFragment target, View source) {
    this.target = target;

    target.mFangwuImg = Utils.findRequiredViewAsType(source, R.id.fangwu_img, "field 'mFangwuImg'", ImageView.class);
    View view;
    // A clickable view is fetched once as a plain View and then cast, so the same instance backs
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.fangwu_Rel, "field 'mFangwuRel' and method 'onViewClicked'");
    target.mFangwuRel = Utils.castView(view, R.id.fangwu_Rel, "field 'mFangwuRel'", RelativeLayout.class);
    fangwuRelView = view;
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks
    // after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFangwuAddress = Utils.findRequiredViewAsType(source, R.id.fangwu_address, "field 'mFangwuAddress'", EditText.class);
    // onViewpicker serves five different views, and the View argument it receives is the only
    // thing telling it which one was tapped.
    view = Utils.findRequiredView(source, R.id.fangwu_yongtu, "field 'mFangwuYongtu' and method 'onViewpicker'");
    target.mFangwuYongtu = Utils.castView(view, R.id.fangwu_yongtu, "field 'mFangwuYongtu'", TextView.class);
    fangwuYongtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mFangwuMianji = Utils.findRequiredViewAsType(source, R.id.fangwu_mianji, "field 'mFangwuMianji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fangwu_chuyong, "field 'mFangwuChuyong' and method 'onViewpicker'");
    target.mFangwuChuyong = Utils.castView(view, R.id.fangwu_chuyong, "field 'mFangwuChuyong'", TextView.class);
    fangwuChuyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangwu_yinhuan, "field 'mFangwuYinhuan' and method 'onViewpicker'");
    target.mFangwuYinhuan = Utils.castView(view, R.id.fangwu_yinhuan, "field 'mFangwuYinhuan'", TextView.class);
    fangwuYinhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mFangwuLay = Utils.findRequiredViewAsType(source, R.id.fangwu_lay, "field 'mFangwuLay'", LinearLayout.class);
    target.mFangzhuImg = Utils.findRequiredViewAsType(source, R.id.fangzhu_img, "field 'mFangzhuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fangzhu_Rel, "field 'mFangzhuRel' and method 'onViewClicked'");
    target.mFangzhuRel = Utils.castView(view, R.id.fangzhu_Rel, "field 'mFangzhuRel'", RelativeLayout.class);
    fangzhuRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng' and method 'onViewpicker'");
    target.mJbenShenfenzheng = Utils.castView(view, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", TextView.class);
    jbenShenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
    target.mFangzhuLay = Utils.findRequiredViewAsType(source, R.id.fangzhu_lay, "field 'mFangzhuLay'", LinearLayout.class);
    target.mChengzhuImg = Utils.findRequiredViewAsType(source, R.id.chengzhu_img, "field 'mChengzhuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chengzhu_Rel, "field 'mChengzhuRel' and method 'onViewClicked'");
    target.mChengzhuRel = Utils.castView(view, R.id.chengzhu_Rel, "field 'mChengzhuRel'", RelativeLayout.class);
    chengzhuRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChengzhuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.chengzhu_shenfenzheng, "field 'mChengzhuShenfenzheng'", EditText.class);
    target.mChengzhuName = Utils.findRequiredViewAsType(source, R.id.chengzhu_name, "field 'mChengzhuName'", EditText.class);
    target.mChengzhuLianxi = Utils.findRequiredViewAsType(source, R.id.chengzhu_lianxi, "field 'mChengzhuLianxi'", EditText.class);
    target.mChengzhuLay = Utils.findRequiredViewAsType(source, R.id.chengzhu_lay, "field 'mChengzhuLay'", LinearLayout.class);
    // The save button shares onViewpicker with the picker TextViews rather than onViewClicked, so
    // any change to that handler also affects saving.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewpicker'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mNumZhj = Utils.findRequiredViewAsType(source, R.id.zl_numzhj, "field 'mNumZhj'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'mPhone'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.zl_address, "field 'mAddress'", EditText.class);
    // delect shares onViewClicked with the three RelativeLayouts, so that handler must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order. The target reference goes first, so a second call throws
   * IllegalStateException rather than repeating the work. Then the fragment's fields are nulled,
   * then the listeners are removed.
   */
  @Override
  public void unbind() {
    ZuLinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on all twenty-four view fields of the fragment are null, so any fragment code that
    // runs after unbind must not dereference them.
    target.mFangwuImg = null;
    target.mFangwuRel = null;
    target.mFangwuAddress = null;
    target.mFangwuYongtu = null;
    target.mFangwuMianji = null;
    target.mFangwuChuyong = null;
    target.mFangwuYinhuan = null;
    target.mFangwuLay = null;
    target.mFangzhuImg = null;
    target.mFangzhuRel = null;
    target.mJbenShenfenzheng = null;
    target.mJbenName = null;
    target.mFangzhuLay = null;
    target.mChengzhuImg = null;
    target.mChengzhuRel = null;
    target.mChengzhuShenfenzheng = null;
    target.mChengzhuName = null;
    target.mChengzhuLianxi = null;
    target.mChengzhuLay = null;
    target.mBtnSave = null;
    target.mNumZhj = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mDelect = null;

    // Setting the listener to null drops the anonymous class and with it the captured fragment.
    // Nulling the binder's own field afterwards leaves the binder holding no view either.
    fangwuRelView.setOnClickListener(null);
    fangwuRelView = null;
    fangwuYongtuView.setOnClickListener(null);
    fangwuYongtuView = null;
    fangwuChuyongView.setOnClickListener(null);
    fangwuChuyongView = null;
    fangwuYinhuanView.setOnClickListener(null);
    fangwuYinhuanView = null;
    fangzhuRelView.setOnClickListener(null);
    fangzhuRelView = null;
    jbenShenfenzhengView.setOnClickListener(null);
    jbenShenfenzhengView = null;
    chengzhuRelView.setOnClickListener(null);
    chengzhuRelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
