/*
 * Connects the activity's fields and click handling to views in its layout. The constructor finds
 * each view by id under a root view and assigns it to the matching field. For the four clickable
 * views, it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind undoes this: it nulls every field, clears those four listeners, and
 * refuses to run a second time.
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

public class ZhaoHuiMiMaActivity_ViewBinding implements Unbinder {
  private ZhaoHuiMiMaActivity target;

  private View imgFanhuiView;

  private View imgChanchuView;

  private View btYanzhengmaView;

  private View imgRefreshView;

  public ZhaoHuiMiMaActivity_ViewBinding(ZhaoHuiMiMaActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuiMiMaActivity_ViewBinding(final ZhaoHuiMiMaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    // Each clickable view is kept in its own field only so unbind can detach its listener later.
    imgFanhuiView = view;
    // The debouncing listener ignores repeat clicks until it resets, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable use the typed lookup, which finds and casts in one call.
    target.mTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
    target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_chanchu, "field 'mImgChanchu' and method 'onViewClicked'");
    target.mImgChanchu = Utils.castView(view, R.id.img_chanchu, "field 'mImgChanchu'", ImageView.class);
    imgChanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
    target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
    btYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtYanzhm = Utils.findRequiredViewAsType(source, R.id.edt_yanzhm, "field 'mEdtYanzhm'", EditText.class);
    target.mImgYanzhenma = Utils.findRequiredViewAsType(source, R.id.img_yanzhenma, "field 'mImgYanzhenma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onViewClicked'");
    target.mImgRefresh = Utils.castView(view, R.id.img_refresh, "field 'mImgRefresh'", ImageView.class);
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuiMiMaActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFanhui = null;
    target.mTvTxt = null;
    target.mEdtTel = null;
    target.mImgChanchu = null;
    target.mBtYanzhengma = null;
    target.mEdtYanzhm = null;
    target.mImgYanzhenma = null;
    target.mImgRefresh = null;

    // Clearing the listeners stops these views from keeping a reference back to the activity
    // through the anonymous listeners.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    imgChanchuView.setOnClickListener(null);
    imgChanchuView = null;
    btYanzhengmaView.setOnClickListener(null);
    btYanzhengmaView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
  }
}
