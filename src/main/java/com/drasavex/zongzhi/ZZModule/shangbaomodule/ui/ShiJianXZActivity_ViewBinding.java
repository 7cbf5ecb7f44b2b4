/*
 * Binds the views of an inflated layout to fields of ShiJianXZActivity and sends clicks on sixteen
 * of those views to the activity's single onViewClicked handler. The constructor looks up each id
 * under a root view and checks its class. It stores the result on the activity, and any lookup
 * that fails stops binding with an exception. For each clickable view it also keeps the raw view
 * in a private field and attaches a debouncing listener that forwards to the activity. unbind
 * undoes both steps: it nulls the activity's view fields and detaches every listener, and it may
 * run only once per binding.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.drasavex.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.RecordButton;

/**
 * Holds the bound activity until unbind. The private View fields below exist so unbind can detach
 * the listeners attached here, including on two views the activity keeps no field for.
 */
public class ShiJianXZActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind treats null here as proof that
   * the bindings were already cleared.
   */
  private ShiJianXZActivity target;

  /**
   * Each of these sixteen fields keeps a view that received a click listener. unbind dereferences
   * every one of them, so the constructor must set each field before unbind can run.
   */
  private View shangbaoAddressBtnView;
  private View shangbaoChengduBtnView;
  private View shangbaoTypeBtnView;
  private View shijianPhotoView;
  private View shijianShipinView;
  private View shipinYinpinView;
  private View playBtnView;
  private View imgShipinJieguoView;
  private View imgDelJieguoView;
  private View shangbaoGuimoView;
  private View shangbaoBtnView;
  private View playCenView;
  private View shangbaoXiayijiView;
  private View huluhuxianTypeBtnView;
  private View imgFanhuiView;
  private View rightTextView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the whole
   * window hierarchy. The content view must already be set, or the required lookups throw.
   */
  public ShiJianXZActivity_ViewBinding(ShiJianXZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be scoped to any inflated hierarchy. target is final
   * because each anonymous listener created below captures it.
   */
  public ShiJianXZActivity_ViewBinding(final ShiJianXZActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. It receives the raw lookup, is cast
    // into the activity field, then is copied to the matching private field before its listener is
    // attached.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted description names the field in that message,
    // so a layout mismatch fails here at bind time rather than later with a null field.
    target.mShangbaoName = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'mShangbaoName'", TextView.class);
    target.mShangbaoPhone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'mShangbaoPhone'", TextView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    // For clickable views the lookup and the cast are separate steps so the uncast View can be
    // kept for listener removal. The description names both the field and onViewClicked, so a
    // missing id reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'onViewClicked'");
    // castView checks the class of the view already found. The id is passed only so the error
    // message can name the resource.
    target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
    shangbaoAddressBtnView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled on the main thread. A rapid double tap on any of these views therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onViewClicked must branch on the id of
        // the view passed in. Adding a clickable id means adding a branch there as well as a
        // binding here.
        target.onViewClicked(p0);
      }
    });
    target.mShangbaoChengdu = Utils.findRequiredViewAsType(source, R.id.shangbao_chengdu, "field 'mShangbaoChengdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_chengduBtn, "field 'mShangbaoChengduBtn' and method 'onViewClicked'");
    target.mShangbaoChengduBtn = Utils.castView(view, R.id.shangbao_chengduBtn, "field 'mShangbaoChengduBtn'", RelativeLayout.class);
    shangbaoChengduBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShangbaoType = Utils.findRequiredViewAsType(source, R.id.shangbao_type, "field 'mShangbaoType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_typeBtn, "field 'mShangbaoTypeBtn' and method 'onViewClicked'");
    target.mShangbaoTypeBtn = Utils.castView(view, R.id.shangbao_typeBtn, "field 'mShangbaoTypeBtn'", RelativeLayout.class);
    shangbaoTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image views are made clickable the same way as the layouts above; the only difference is the
    // class that castView checks.
    view = Utils.findRequiredView(source, R.id.shijian_photo, "field 'mShijianPhoto' and method 'onViewClicked'");
    target.mShijianPhoto = Utils.castView(view, R.id.shijian_photo, "field 'mShijianPhoto'", ImageView.class);
    shijianPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijian_shipin, "field 'mShijianShipin' and method 'onViewClicked'");
    target.mShijianShipin = Utils.castView(view, R.id.shijian_shipin, "field 'mShijianShipin'", ImageView.class);
    shijianShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // EditText fields are checked by class too, so swapping one for a plain TextView in the layout
    // throws here.
    target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
    target.mShangbaoMiaoshuNum = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshuNum, "field 'mShangbaoMiaoshuNum'", TextView.class);
    target.mIncludeMaoduntiaojie = Utils.findRequiredViewAsType(source, R.id.include_maoduntiaojie, "field 'mIncludeMaoduntiaojie'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shipin_yinpin, "field 'mShipinYinpin' and method 'onViewClicked'");
    // RecordButton is a custom view class. If the layout declares a different class at this id,
    // the cast throws during binding.
    target.mShipinYinpin = Utils.castView(view, R.id.shipin_yinpin, "field 'mShipinYinpin'", RecordButton.class);
    shipinYinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BubblesSeekBar is likewise checked by exact class assignability. Replacing it with a
    // platform SeekBar in the layout would throw here.
    target.mDemo1SeekBar = Utils.findRequiredViewAsType(source, R.id.demo_1_seek_bar, "field 'mDemo1SeekBar'", BubblesSeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onViewClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpin_lin, "field 'mYinpinLin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onViewClicked'");
    target.mImgShipinJieguo = Utils.castView(view, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
    imgShipinJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_jieguo, "field 'mImgDelJieguo' and method 'onViewClicked'");
    target.mImgDelJieguo = Utils.castView(view, R.id.img_del_jieguo, "field 'mImgDelJieguo'", ImageView.class);
    imgDelJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelShipinJieguo = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
    // A plain CheckBox with no listener bound here, so its state changes are handled, if at all,
    // by the activity itself.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    target.mNameLin = Utils.findRequiredViewAsType(source, R.id.name_Lin, "field 'mNameLin'", RelativeLayout.class);
    target.mPhoneLin = Utils.findRequiredViewAsType(source, R.id.phone_Lin, "field 'mPhoneLin'", RelativeLayout.class);
    target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'onViewClicked'");
    target.mShangbaoGuimo = Utils.castView(view, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
    shangbaoGuimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditShejirenshu = Utils.findRequiredViewAsType(source, R.id.edit_shejirenshu, "field 'mEditShejirenshu'", EditText.class);
    target.mEditShejidanwei = Utils.findRequiredViewAsType(source, R.id.edit_shejidanwei, "field 'mEditShejidanwei'", EditText.class);
    target.mLinSfsdsr = Utils.findRequiredViewAsType(source, R.id.lin_sfsdsr, "field 'mLinSfsdsr'", LinearLayout.class);
    target.mEditDangshiname = Utils.findRequiredViewAsType(source, R.id.edit_dangshiname, "field 'mEditDangshiname'", EditText.class);
    target.mEditIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'mEditIdcard'", EditText.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    // The Button is cast to Button, so a MaterialButton or any other Button subclass would still
    // pass this check.
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'onViewClicked'");
    target.mShangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
    shangbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'mShangbaoImg1'", ImageView.class);
    target.mShangbaoImg2 = Utils.findRequiredViewAsType(source, R.id.shangbao_img2, "field 'mShangbaoImg2'", ImageView.class);
    target.mShangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'mShangbaoImg3'", ImageView.class);
    target.mImg11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'mImg11'", ImageView.class);
    target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
    target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
    // Bound without a class check, so mView accepts whatever widget sits at this id and is typed
    // only as View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_cen, "field 'mPlayCen' and method 'onViewClicked'");
    target.mPlayCen = Utils.castView(view, R.id.play_cen, "field 'mPlayCen'", ImageView.class);
    playCenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout1 = Utils.findRequiredViewAsType(source, R.id.bottom_layout1, "field 'mBottomLayout1'", LinearLayout.class);
    // The MapView is only looked up and stored. No map lifecycle calls are made by this binding.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mXiayiji = Utils.findRequiredViewAsType(source, R.id.xiayiji, "field 'mXiayiji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_xiayiji, "field 'mShangbaoXiayiji' and method 'onViewClicked'");
    target.mShangbaoXiayiji = Utils.castView(view, R.id.shangbao_xiayiji, "field 'mShangbaoXiayiji'", RelativeLayout.class);
    shangbaoXiayijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'mImgs'", ImageView.class);
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.huluhuxianType = Utils.findRequiredViewAsType(source, R.id.huluhuxian_type, "field 'huluhuxianType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huluhuxian_typeBtn, "field 'huluhuxianTypeBtn' and method 'onViewClicked'");
    target.huluhuxianTypeBtn = Utils.castView(view, R.id.huluhuxian_typeBtn, "field 'huluhuxianTypeBtn'", RelativeLayout.class);
    huluhuxianTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_fanhui and right_text get a listener but no activity field. The looked-up view is kept
    // only in the private field, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    imgFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every activity field set by the constructor and removes every listener it attached.
   * After this call the activity's view fields are null and must not be read.
   */
  @Override
  public void unbind() {
    ShiJianXZActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first drops this binding's hold on the activity and arms the check
    // above for any later call.
    this.target = null;

    // The order of these assignments has no effect; only completeness matters. Each field assigned
    // in the constructor, including mView, needs a matching line here.
    target.mShangbaoName = null;
    target.mShangbaoPhone = null;
    target.mShangbaoAddress = null;
    target.mShangbaoAddressBtn = null;
    target.mShangbaoChengdu = null;
    target.mShangbaoChengduBtn = null;
    target.mShangbaoType = null;
    target.mShangbaoTypeBtn = null;
    target.mShijianPhoto = null;
    target.mShijianShipin = null;
    target.mShangbaoMiaoshu = null;
    target.mShangbaoMiaoshuNum = null;
    target.mIncludeMaoduntiaojie = null;
    target.mShipinYinpin = null;
    target.mDemo1SeekBar = null;
    target.mPlayBtn = null;
    target.mStopTime = null;
    target.mGridview = null;
    target.mYinpinLin = null;
    target.mImgShipinJieguo = null;
    target.mImgDelJieguo = null;
    target.mRelShipinJieguo = null;
    target.mCheckBox = null;
    target.mNameLin = null;
    target.mPhoneLin = null;
    target.mShangbaoGuimoTv = null;
    target.mShangbaoGuimo = null;
    target.mEditShejirenshu = null;
    target.mEditShejidanwei = null;
    target.mLinSfsdsr = null;
    target.mEditDangshiname = null;
    target.mEditIdcard = null;
    target.mEditAddress = null;
    target.mShangbaoBtn = null;
    target.mShangbaoImg1 = null;
    target.mShangbaoImg2 = null;
    target.mShangbaoImg3 = null;
    target.mImg11 = null;
    target.mShangbaoImg4 = null;
    target.mShangbaoImg5 = null;
    target.mView = null;
    target.mImg1 = null;
    target.mPlayCen = null;
    target.mBottomLayout1 = null;
    target.mMapview = null;
    target.mXiayiji = null;
    target.mShangbaoXiayiji = null;
    target.mImgs = null;
    target.center_text = null;
    target.huluhuxianType = null;
    target.huluhuxianTypeBtn = null;

    // Each listener is an anonymous class that captures the activity. Clearing it keeps a view
    // that outlives the activity from holding the activity reachable. Each private field is then
    // nulled so the binding drops the view too.
    shangbaoAddressBtnView.setOnClickListener(null);
    shangbaoAddressBtnView = null;
    shangbaoChengduBtnView.setOnClickListener(null);
    shangbaoChengduBtnView = null;
    shangbaoTypeBtnView.setOnClickListener(null);
    shangbaoTypeBtnView = null;
    shijianPhotoView.setOnClickListener(null);
    shijianPhotoView = null;
    shijianShipinView.setOnClickListener(null);
    shijianShipinView = null;
    shipinYinpinView.setOnClickListener(null);
    shipinYinpinView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    imgShipinJieguoView.setOnClickListener(null);
    imgShipinJieguoView = null;
    imgDelJieguoView.setOnClickListener(null);
    imgDelJieguoView = null;
    shangbaoGuimoView.setOnClickListener(null);
    shangbaoGuimoView = null;
    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
    playCenView.setOnClickListener(null);
    playCenView = null;
    shangbaoXiayijiView.setOnClickListener(null);
    shangbaoXiayijiView = null;
    huluhuxianTypeBtnView.setOnClickListener(null);
    huluhuxianTypeBtnView = null;
    // The two listener-only views are released here as well. They need no activity field cleared,
    // only their listener and the private reference.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
