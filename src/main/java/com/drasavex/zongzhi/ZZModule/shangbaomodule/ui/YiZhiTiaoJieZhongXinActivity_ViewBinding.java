/*
 * Connects YiZhiTiaoJieZhongXinActivity to its layout: the constructor finds each required view by
 * id, casts it into the activity's fields, and sends clicks on the event-type label and the
 * confirm button to onViewClicked through debouncing listeners. unbind undoes all of it.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class YiZhiTiaoJieZhongXinActivity_ViewBinding implements Unbinder {
  private YiZhiTiaoJieZhongXinActivity target;

  private View tvShijianleixingView;

  private View sureView;

  public YiZhiTiaoJieZhongXinActivity_ViewBinding(YiZhiTiaoJieZhongXinActivity target) {
    // Searches the window's decor view, so the activity must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public YiZhiTiaoJieZhongXinActivity_ViewBinding(final YiZhiTiaoJieZhongXinActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing; the view is also kept in
    // tvShijianleixingView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_shijianleixing, "field 'mTvShijianleixing' and method 'onViewClicked'");
    target.mTvShijianleixing = Utils.castView(view, R.id.tv_shijianleixing, "field 'mTvShijianleixing'", TextView.class);
    tvShijianleixingView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts only one request chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTiaojiezhongxin = Utils.findRequiredViewAsType(source, R.id.tv_tiaojiezhongxin, "field 'mTvTiaojiezhongxin'", TextView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YiZhiTiaoJieZhongXinActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShijianleixing = null;
    target.mTvTiaojiezhongxin = null;
    target.mEdt = null;
    target.mSure = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    tvShijianleixingView.setOnClickListener(null);
    tvShijianleixingView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
