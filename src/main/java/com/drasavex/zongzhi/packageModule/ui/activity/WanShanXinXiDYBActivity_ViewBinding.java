/*
 * Binds WanShanXinXiDYBActivity's views. The constructor finds each required view under a root
 * view and casts it into the matching activity field. Debouncing listeners send clicks on the back
 * image, clear icon and code button to onViewClicked, while the two text views and the input field
 * get fields only. unbind clears the fields and listeners, and it may run only once.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class WanShanXinXiDYBActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which marks the binder as spent.
   */
  private WanShanXinXiDYBActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View mImgFanhuiView;

  private View mImgChanchuView;

  private View mBtYanzhengmaView;

  public WanShanXinXiDYBActivity_ViewBinding(WanShanXinXiDYBActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public WanShanXinXiDYBActivity_ViewBinding(final WanShanXinXiDYBActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    mImgFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
    // Input field read by the format check and by both requests.
    target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_chanchu, "field 'mImgChanchu' and method 'onViewClicked'");
    target.mImgChanchu = Utils.castView(view, R.id.img_chanchu, "field 'mImgChanchu'", ImageView.class);
    mImgChanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTxts = Utils.findRequiredViewAsType(source, R.id.tv_txts, "field 'mTvTxts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
    target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
    mBtYanzhengmaView = view;
    // Debouncing drops clicks that arrive in quick succession, so fast repeated taps reach
    // onViewClicked fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WanShanXinXiDYBActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFanhui = null;
    target.mTvTxt = null;
    target.mEdtTel = null;
    target.mImgChanchu = null;
    target.mTvTxts = null;
    target.mBtYanzhengma = null;

    // Removing the listeners releases the views' references to the activity held through the
    // anonymous listeners.
    mImgFanhuiView.setOnClickListener(null);
    mImgFanhuiView = null;
    mImgChanchuView.setOnClickListener(null);
    mImgChanchuView = null;
    mBtYanzhengmaView.setOnClickListener(null);
    mBtYanzhengmaView = null;
  }
}
