/*
 * Binds WanShanXinXiDEBActivity's views. The constructor looks up each required view under a root
 * view and casts it into the matching activity field. The back image, next button and resend text
 * get debouncing click listeners that all call onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.packageModule.util.VerifyCodeView;

public class WanShanXinXiDEBActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private WanShanXinXiDEBActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View mImgFanhuiView;

  private View mBtnXiayibuView;

  private View mTvFasongView;

  public WanShanXinXiDEBActivity_ViewBinding(WanShanXinXiDEBActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public WanShanXinXiDEBActivity_ViewBinding(final WanShanXinXiDEBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    mImgFanhuiView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code entry and phone text have no click handlers, so only their fields are set.
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiayibu, "field 'mBtnXiayibu' and method 'onViewClicked'");
    target.mBtnXiayibu = Utils.castView(view, R.id.btn_xiayibu, "field 'mBtnXiayibu'", Button.class);
    mBtnXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'mTvFasong' and method 'onViewClicked'");
    target.mTvFasong = Utils.castView(view, R.id.tv_fasong, "field 'mTvFasong'", TextView.class);
    mTvFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WanShanXinXiDEBActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFanhui = null;
    target.mVerifyCodeView = null;
    target.mBtnXiayibu = null;
    target.mTvTel = null;
    target.mTvFasong = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    mImgFanhuiView.setOnClickListener(null);
    mImgFanhuiView = null;
    mBtnXiayibuView.setOnClickListener(null);
    mBtnXiayibuView = null;
    mTvFasongView.setOnClickListener(null);
    mTvFasongView = null;
  }
}
