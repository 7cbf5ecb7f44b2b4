/*
 * Binds the views of the detail screen into DaiBanXQActivity fields, wires up click handling, and
 * undoes both on unbind. The constructor finds each view by resource id under a root view and
 * assigns it straight to the activity. For each clickable view it also keeps a private copy here
 * and attaches a debouncing listener that forwards to the activity's handlers. unbind clears the
 * activity's fields, then uses the private copies to detach the listeners. It may run only once
 * per binding.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.main.util.MyRecycleView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release all of these references with one
 * unbind call.
 */
public class DaiBanXQActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DaiBanXQActivity target;

  /**
   * Each of these fields holds the clickable view that a listener was attached to, separate from
   * the activity's own field. unbind can then still call setOnClickListener(null) on it after the
   * activity's references have been nulled.
   */
  private View collegeBtnClickedView;

  private View shijianleixingTypeClickedView;

  private View xiangqingCallBtnClickedView;

  private View xiangqingAddressBtnClickedView;

  private View xiangqingInfoImgClickedView;

  private View xiangqingInfoVideoBtnClickedView;

  private View xiangqingInfoYinBtnClickedView;

  private View maodujiufenLinClickedView;

  private View xiangqingJinduClickedView;

  private View xiangqingBtnClickedView;

  private View xiangqingInfoImg2ClickedView;

  private View xiangqingInfoVideoBtn2ClickedView;

  private View xiangqingInfoYinBtn2ClickedView;

  private View btnShenSuCheckClickedView;

  private View btnWithdrawCheckClickedView;

  private View dubanBtnClickedView;

  /**
   * Convenience form that searches the window's decor view. It must run after setContentView, or
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public DaiBanXQActivity_ViewBinding(DaiBanXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns views directly to the activity's fields, so those fields must be reachable from this
   * class and cannot be private. Every lookup is required: a missing id or a view of the wrong
   * class throws at once, and the quoted description string is what appears in that error message.
   * Must be called on the UI thread.
   */
  @UiThread
  public DaiBanXQActivity_ViewBinding(final DaiBanXQActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable binding: it holds the raw view before the cast,
    // and that same object is what gets stored for unbind.
    View view;
    // Plain display views use findRequiredViewAsType, which does the lookup and the class check in
    // a single call.
    target.xiangqingMiaoshuTime = Utils.findRequiredViewAsType(source, R.id.xiangqing_miaoshu_time, "field 'xiangqingMiaoshuTime'", TextView.class);
    target.xiangqingViewTime = Utils.findRequiredViewAsType(source, R.id.xiangqing_view_time, "field 'xiangqingViewTime'", TextView.class);
    target.tagtv = Utils.findRequiredViewAsType(source, R.id.tagtv, "field 'tagtv'", LinearLayout.class);
    // Bound as a plain View with no class check, unlike the typed lookups around it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.taglin = Utils.findRequiredViewAsType(source, R.id.taglin, "field 'taglin'", LinearLayout.class);
    target.shijianleixingImg = Utils.findRequiredViewAsType(source, R.id.shijianleixing_img, "field 'shijianleixingImg'", ImageView.class);
    target.shijianleixingLin = Utils.findRequiredViewAsType(source, R.id.shijianleixingLin, "field 'shijianleixingLin'", LinearLayout.class);
    // Each clickable binding takes three steps: find the raw view, cast it into the activity's
    // typed field, and keep the uncast view here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.college_btn, "field 'collegeBtn' and method 'onViewClickedCollege'");
    target.collegeBtn = Utils.castView(view, R.id.college_btn, "field 'collegeBtn'", Button.class);
    collegeBtnClickedView = view;
    // The debouncing listener drops further clicks until a re-enable task, posted when the first
    // click is handled, has run. Rapid double taps therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This button goes to its own no-argument handler rather than the shared
        // onViewClicked(View).
        target.onViewClickedCollege();
      }
    });
    // From here on most clickable views share onViewClicked(View), so the activity must tell them
    // apart by the view that is passed in.
    view = Utils.findRequiredView(source, R.id.shijianleixing_type, "field 'mShijianleixingType' and method 'onViewClicked'");
    target.mShijianleixingType = Utils.castView(view, R.id.shijianleixing_type, "field 'mShijianleixingType'", ImageView.class);
    shijianleixingTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same object that was stored in
        // shijianleixingTypeClickedView.
        target.onViewClicked(p0);
      }
    });
    target.mShijianleixingView = Utils.findRequiredViewAsType(source, R.id.shijianleixing_view, "field 'mShijianleixingView'", TextView.class);
    target.mTvMaodunjiufen = Utils.findRequiredViewAsType(source, R.id.tv_maodunjiufen, "field 'mTvMaodunjiufen'", TextView.class);
    // The cast accepts CircleImageView or a subclass of it. Any other view class at this id in the
    // layout throws during binding.
    target.mXiangqingImg = Utils.findRequiredViewAsType(source, R.id.xiangqing_img, "field 'mXiangqingImg'", CircleImageView.class);
    target.mXiangqingName = Utils.findRequiredViewAsType(source, R.id.xiangqing_name, "field 'mXiangqingName'", TextView.class);
    target.mXiangqingPhone = Utils.findRequiredViewAsType(source, R.id.xiangqing_phone, "field 'mXiangqingPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_callBtn, "field 'mXiangqingCallBtn' and method 'onViewClicked'");
    target.mXiangqingCallBtn = Utils.castView(view, R.id.xiangqing_callBtn, "field 'mXiangqingCallBtn'", ImageView.class);
    xiangqingCallBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingAddress = Utils.findRequiredViewAsType(source, R.id.xiangqing_address, "field 'mXiangqingAddress'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // A RelativeLayout acts as the click target here. The cast checks only its container class,
    // not its children.
    view = Utils.findRequiredView(source, R.id.xiangqing_addressBtn, "field 'mXiangqingAddressBtn' and method 'onViewClicked'");
    target.mXiangqingAddressBtn = Utils.castView(view, R.id.xiangqing_addressBtn, "field 'mXiangqingAddressBtn'", RelativeLayout.class);
    xiangqingAddressBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingMiaoshu = Utils.findRequiredViewAsType(source, R.id.xiangqing_miaoshu, "field 'mXiangqingMiaoshu'", TextView.class);
    target.mXiangqingType = Utils.findRequiredViewAsType(source, R.id.xiangqing_type, "field 'mXiangqingType'", TextView.class);
    target.mXiangqingView = Utils.findRequiredViewAsType(source, R.id.xiangqing_view, "field 'mXiangqingView'", TextView.class);
    target.mShijianmiaoshuLin = Utils.findRequiredViewAsType(source, R.id.shijianmiaoshuLin, "field 'mShijianmiaoshuLin'", LinearLayout.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_info_img, "field 'mXiangqingInfoImg' and method 'onViewClicked'");
    target.mXiangqingInfoImg = Utils.castView(view, R.id.xiangqing_info_img, "field 'mXiangqingInfoImg'", ImageView.class);
    xiangqingInfoImgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoNum = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_num, "field 'mXiangqingInfoNum'", TextView.class);
    // Container views such as this FrameLayout are bound only so the activity can reach them. No
    // listener is attached to them.
    target.mFraZhaopin = Utils.findRequiredViewAsType(source, R.id.fra_zhaopin, "field 'mFraZhaopin'", FrameLayout.class);
    target.mXiangqingInfoVideo = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_video, "field 'mXiangqingInfoVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_info_videoBtn, "field 'mXiangqingInfoVideoBtn' and method 'onViewClicked'");
    target.mXiangqingInfoVideoBtn = Utils.castView(view, R.id.xiangqing_info_videoBtn, "field 'mXiangqingInfoVideoBtn'", ImageView.class);
    xiangqingInfoVideoBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoTime = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_time, "field 'mXiangqingInfoTime'", TextView.class);
    target.mShipinLin = Utils.findRequiredViewAsType(source, R.id.shipinLin, "field 'mShipinLin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_info_yinBtn, "field 'mXiangqingInfoYinBtn' and method 'onViewClicked'");
    target.mXiangqingInfoYinBtn = Utils.castView(view, R.id.xiangqing_info_yinBtn, "field 'mXiangqingInfoYinBtn'", ImageView.class);
    xiangqingInfoYinBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoYintime = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_yintime, "field 'mXiangqingInfoYintime'", TextView.class);
    target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpinLin, "field 'mYinpinLin'", FrameLayout.class);
    target.mXianchangLin = Utils.findRequiredViewAsType(source, R.id.xianchangLin, "field 'mXianchangLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.maodujiufenLin, "field 'mMaodujiufenLin' and method 'onViewClicked'");
    target.mMaodujiufenLin = Utils.castView(view, R.id.maodujiufenLin, "field 'mMaodujiufenLin'", RelativeLayout.class);
    maodujiufenLinClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingJinduImg = Utils.findRequiredViewAsType(source, R.id.xiangqing_jindu_img, "field 'mXiangqingJinduImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_jindu, "field 'mXiangqingJindu' and method 'onViewClicked'");
    target.mXiangqingJindu = Utils.castView(view, R.id.xiangqing_jindu, "field 'mXiangqingJindu'", RelativeLayout.class);
    xiangqingJinduClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same rule for MyRecycleView: the view at this id must be an instance of it, or the cast
    // fails and binding stops.
    target.mRecycleviewXq = Utils.findRequiredViewAsType(source, R.id.recycleview_xq, "field 'mRecycleviewXq'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_btn, "field 'mXiangqingBtn' and method 'onViewClicked'");
    target.mXiangqingBtn = Utils.castView(view, R.id.xiangqing_btn, "field 'mXiangqingBtn'", Button.class);
    xiangqingBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingLinBottom = Utils.findRequiredViewAsType(source, R.id.xiangqing_lin_bottom, "field 'mXiangqingLinBottom'", LinearLayout.class);
    target.mScrollLin = Utils.findRequiredViewAsType(source, R.id.scroll_Lin, "field 'mScrollLin'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // A second, parallel set of image, video and audio views follows the same pattern and reports
    // to the same shared handler.
    view = Utils.findRequiredView(source, R.id.xiangqing_info_img2, "field 'mXiangqingInfoImg2' and method 'onViewClicked'");
    target.mXiangqingInfoImg2 = Utils.castView(view, R.id.xiangqing_info_img2, "field 'mXiangqingInfoImg2'", ImageView.class);
    xiangqingInfoImg2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoNum2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_num2, "field 'mXiangqingInfoNum2'", TextView.class);
    target.mFraZhaopin2 = Utils.findRequiredViewAsType(source, R.id.fra_zhaopin2, "field 'mFraZhaopin2'", FrameLayout.class);
    target.mXiangqingInfoVideo2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_video2, "field 'mXiangqingInfoVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_info_videoBtn2, "field 'mXiangqingInfoVideoBtn2' and method 'onViewClicked'");
    target.mXiangqingInfoVideoBtn2 = Utils.castView(view, R.id.xiangqing_info_videoBtn2, "field 'mXiangqingInfoVideoBtn2'", ImageView.class);
    xiangqingInfoVideoBtn2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoTime2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_time2, "field 'mXiangqingInfoTime2'", TextView.class);
    target.mShipinLin2 = Utils.findRequiredViewAsType(source, R.id.shipinLin2, "field 'mShipinLin2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_info_yinBtn2, "field 'mXiangqingInfoYinBtn2' and method 'onViewClicked'");
    target.mXiangqingInfoYinBtn2 = Utils.castView(view, R.id.xiangqing_info_yinBtn2, "field 'mXiangqingInfoYinBtn2'", ImageView.class);
    xiangqingInfoYinBtn2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoYintime2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_yintime2, "field 'mXiangqingInfoYintime2'", TextView.class);
    target.mYinpinLin2 = Utils.findRequiredViewAsType(source, R.id.yinpinLin2, "field 'mYinpinLin2'", FrameLayout.class);
    target.mChuzhihouLin = Utils.findRequiredViewAsType(source, R.id.chuzhihouLin, "field 'mChuzhihouLin'", LinearLayout.class);
    target.mShijiandalei = Utils.findRequiredViewAsType(source, R.id.shijiandalei, "field 'mShijiandalei'", TextView.class);
    target.mLine4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'mLine4'", TextView.class);
    // These two buttons also forward to onViewClicked(View). Only the passed view distinguishes
    // them from the media and detail targets above.
    view = Utils.findRequiredView(source, R.id.btn_shensu_check, "field 'btnShenSuCheck' and method 'onViewClicked'");
    target.btnShenSuCheck = Utils.castView(view, R.id.btn_shensu_check, "field 'btnShenSuCheck'", Button.class);
    btnShenSuCheckClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_check, "field 'btnWithdrawCheck' and method 'onViewClicked'");
    target.btnWithdrawCheck = Utils.castView(view, R.id.btn_withdraw_check, "field 'btnWithdrawCheck'", Button.class);
    btnWithdrawCheckClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dubanBtn calls the no-argument onViewClicked(), a different overload from
    // onViewClicked(View) despite the shared name. The description string names only
    // 'onViewClicked' for both.
    view = Utils.findRequiredView(source, R.id.duban_btn, "field 'dubanBtn' and method 'onViewClicked'");
    target.dubanBtn = Utils.castView(view, R.id.duban_btn, "field 'dubanBtn'", Button.class);
    dubanBtnClickedView = view;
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
    // The target is copied into a local and the field is cleared before any other work. The check
    // and the reset happen first, so a repeated call fails fast without touching anything.
    DaiBanXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree. Any activity code
    // that reads them after unbind gets null.
    target.xiangqingMiaoshuTime = null;
    target.xiangqingViewTime = null;
    target.tagtv = null;
    target.line = null;
    target.taglin = null;
    target.shijianleixingImg = null;
    target.shijianleixingLin = null;
    target.collegeBtn = null;
    target.mShijianleixingType = null;
    target.mShijianleixingView = null;
    target.mTvMaodunjiufen = null;
    target.mXiangqingImg = null;
    target.mXiangqingName = null;
    target.mXiangqingPhone = null;
    target.mXiangqingCallBtn = null;
    target.mXiangqingAddress = null;
    target.mImgRight = null;
    target.mXiangqingAddressBtn = null;
    target.mXiangqingMiaoshu = null;
    target.mXiangqingType = null;
    target.mXiangqingView = null;
    target.mShijianmiaoshuLin = null;
    target.mTextView2 = null;
    target.mXiangqingInfoImg = null;
    target.mXiangqingInfoNum = null;
    target.mFraZhaopin = null;
    target.mXiangqingInfoVideo = null;
    target.mXiangqingInfoVideoBtn = null;
    target.mXiangqingInfoTime = null;
    target.mShipinLin = null;
    target.mXiangqingInfoYinBtn = null;
    target.mXiangqingInfoYintime = null;
    target.mYinpinLin = null;
    target.mXianchangLin = null;
    target.mMaodujiufenLin = null;
    target.mXiangqingJinduImg = null;
    target.mXiangqingJindu = null;
    target.mRecycleviewXq = null;
    target.mXiangqingBtn = null;
    target.mXiangqingLinBottom = null;
    target.mScrollLin = null;
    target.mScrollView = null;
    target.mXiangqingInfoImg2 = null;
    target.mXiangqingInfoNum2 = null;
    target.mFraZhaopin2 = null;
    target.mXiangqingInfoVideo2 = null;
    target.mXiangqingInfoVideoBtn2 = null;
    target.mXiangqingInfoTime2 = null;
    target.mShipinLin2 = null;
    target.mXiangqingInfoYinBtn2 = null;
    target.mXiangqingInfoYintime2 = null;
    target.mYinpinLin2 = null;
    target.mChuzhihouLin = null;
    target.mShijiandalei = null;
    target.mLine4 = null;
    target.btnShenSuCheck = null;
    target.btnWithdrawCheck = null;
    // The clickable fields are nulled here too. Their views stay reachable only through the
    // private copies, which the next block uses.
    target.dubanBtn = null;

    // Listeners are removed through the private copies because the activity fields were just
    // nulled. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    collegeBtnClickedView.setOnClickListener(null);
    collegeBtnClickedView = null;
    shijianleixingTypeClickedView.setOnClickListener(null);
    shijianleixingTypeClickedView = null;
    xiangqingCallBtnClickedView.setOnClickListener(null);
    xiangqingCallBtnClickedView = null;
    xiangqingAddressBtnClickedView.setOnClickListener(null);
    xiangqingAddressBtnClickedView = null;
    xiangqingInfoImgClickedView.setOnClickListener(null);
    xiangqingInfoImgClickedView = null;
    xiangqingInfoVideoBtnClickedView.setOnClickListener(null);
    xiangqingInfoVideoBtnClickedView = null;
    xiangqingInfoYinBtnClickedView.setOnClickListener(null);
    xiangqingInfoYinBtnClickedView = null;
    maodujiufenLinClickedView.setOnClickListener(null);
    maodujiufenLinClickedView = null;
    xiangqingJinduClickedView.setOnClickListener(null);
    xiangqingJinduClickedView = null;
    xiangqingBtnClickedView.setOnClickListener(null);
    xiangqingBtnClickedView = null;
    xiangqingInfoImg2ClickedView.setOnClickListener(null);
    xiangqingInfoImg2ClickedView = null;
    xiangqingInfoVideoBtn2ClickedView.setOnClickListener(null);
    xiangqingInfoVideoBtn2ClickedView = null;
    xiangqingInfoYinBtn2ClickedView.setOnClickListener(null);
    xiangqingInfoYinBtn2ClickedView = null;
    btnShenSuCheckClickedView.setOnClickListener(null);
    btnShenSuCheckClickedView = null;
    btnWithdrawCheckClickedView.setOnClickListener(null);
    btnWithdrawCheckClickedView = null;
    dubanBtnClickedView.setOnClickListener(null);
    dubanBtnClickedView = null;
  }
}
