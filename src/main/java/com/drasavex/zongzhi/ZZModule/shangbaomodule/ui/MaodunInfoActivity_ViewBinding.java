/*
 * Binds the conflict-detail form's views into MaodunInfoActivity and sends clicks from seven views
 * to that activity's single onViewClicked, which must tell them apart by view id. Views that need
 * only a field use findRequiredViewAsType. Clickable views are looked up once, cast into their
 * field and also kept here so unbind can detach their listeners. The back image is bound for its
 * click only and has no field on the activity. unbind nulls the 20 activity fields, then removes
 * and clears the 7 listeners, and throws if called a second time.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class MaodunInfoActivity_ViewBinding implements Unbinder {
  private MaodunInfoActivity target;

  /**
   * These seven fields exist only so unbind can remove each click listener; each one matches a
   * view given a DebouncingOnClickListener in the constructor.
   */
  private View linShijianguimoView;

  private View edtHuajiefangshiView;

  private View linHuajiechenggongView;

  private View fujianView;

  private View sureView;

  private View tupianShangchuanView;

  private View imgFanhuiView;

  public MaodunInfoActivity_ViewBinding(MaodunInfoActivity target) {
    // The decor view is the lookup root, so setContentView must already have run with a layout
    // holding every id below.
    this(target, target.getWindow().getDecorView());
  }

  public MaodunInfoActivity_ViewBinding(final MaodunInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent; the description string names the field and
    // the method so the error shows which binding failed.
    View view = Utils.findRequiredView(source, R.id.lin_shijianguimo, "field 'mLinShijianguimo' and method 'onViewClicked'");
    target.mLinShijianguimo = Utils.castView(view, R.id.lin_shijianguimo, "field 'mLinShijianguimo'", LinearLayout.class);
    linShijianguimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtShejirenshu = Utils.findRequiredViewAsType(source, R.id.edt_shejirenshu, "field 'mEdtShejirenshu'", EditText.class);
    target.mEdtShejidanwei = Utils.findRequiredViewAsType(source, R.id.edt_shejidanwei, "field 'mEdtShejidanwei'", EditText.class);
    target.mEdtDangshirenxingming = Utils.findRequiredViewAsType(source, R.id.edt_dangshirenxingming, "field 'mEdtDangshirenxingming'", EditText.class);
    target.mEdtDangshirenshenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.edt_dangshirenshenfenzhenghao, "field 'mEdtDangshirenshenfenzhenghao'", EditText.class);
    target.mEdtXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edt_xiangxidizhi, "field 'mEdtXiangxidizhi'", EditText.class);
    View view1 = Utils.findRequiredView(source, R.id.edt_huajiefangshi, "field 'mEdtHuajiefangshi' and method 'onViewClicked'");
    // castView throws unless the view found under edt_huajiefangshi is a TextView, so the layout
    // may use any TextView subclass here, EditText included.
    target.mEdtHuajiefangshi = Utils.castView(view1, R.id.edt_huajiefangshi, "field 'mEdtHuajiefangshi'", TextView.class);
    edtHuajiefangshiView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtHuajiezuzhi = Utils.findRequiredViewAsType(source, R.id.edt_huajiezuzhi, "field 'mEdtHuajiezuzhi'", EditText.class);
    target.mEdtHuajierenxingming = Utils.findRequiredViewAsType(source, R.id.edt_huajierenxingming, "field 'mEdtHuajierenxingming'", EditText.class);
    target.mEdtHuajierenlianxifangshi = Utils.findRequiredViewAsType(source, R.id.edt_huajierenlianxifangshi, "field 'mEdtHuajierenlianxifangshi'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.lin_huajiechenggong, "field 'mLinHuajiechenggong' and method 'onViewClicked'");
    target.mLinHuajiechenggong = Utils.castView(view2, R.id.lin_huajiechenggong, "field 'mLinHuajiechenggong'", LinearLayout.class);
    linHuajiechenggongView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtHuajieqingkuang = Utils.findRequiredViewAsType(source, R.id.edt_huajieqingkuang, "field 'mEdtHuajieqingkuang'", EditText.class);
    target.mTvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'mTvGuimo'", TextView.class);
    target.mTvHuajiechenggong = Utils.findRequiredViewAsType(source, R.id.tv_huajiechenggong, "field 'mTvHuajiechenggong'", TextView.class);
    // Two separate RecyclerViews are bound here; the activity decides what each one shows.
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
    target.mAppXqRecycleView = Utils.findRequiredViewAsType(source, R.id.appXqRecycleView, "field 'mAppXqRecycleView'", RecyclerView.class);
    View view3 = Utils.findRequiredView(source, R.id.fujian, "field 'fujian' and method 'onViewClicked'");
    target.fujian = Utils.castView(view3, R.id.fujian, "field 'fujian'", TextView.class);
    fujianView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view4, R.id.sure, "field 'sure'", Button.class);
    sureView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    View view5 = Utils.findRequiredView(source, R.id.tupian_shangchuan, "field 'tupianShangchuan' and method 'onViewClicked'");
    target.tupianShangchuan = Utils.castView(view5, R.id.tupian_shangchuan, "field 'tupianShangchuan'", TextView.class);
    tupianShangchuanView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; this is harmless because the earlier value is already kept
    // in linShijianguimoView.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    // The back image has no activity field, so this binding field is its only reference and is
    // needed to remove the listener in unbind.
    imgFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaodunInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means an unbind that fails partway still makes any later unbind call
    // throw.
    this.target = null;

    target.mLinShijianguimo = null;
    target.mEdtShejirenshu = null;
    target.mEdtShejidanwei = null;
    target.mEdtDangshirenxingming = null;
    target.mEdtDangshirenshenfenzhenghao = null;
    target.mEdtXiangxidizhi = null;
    target.mEdtHuajiefangshi = null;
    target.mEdtHuajiezuzhi = null;
    target.mEdtHuajierenxingming = null;
    target.mEdtHuajierenlianxifangshi = null;
    target.mLinHuajiechenggong = null;
    target.mEdtHuajieqingkuang = null;
    target.mTvGuimo = null;
    target.mTvHuajiechenggong = null;
    target.mAppRecycleView = null;
    target.mAppXqRecycleView = null;
    target.fujian = null;
    target.sure = null;
    target.mGridview = null;
    target.tupianShangchuan = null;

    // Each listener captures target, so removing all seven stops the views from keeping the
    // activity alive after unbind.
    linShijianguimoView.setOnClickListener(null);
    linShijianguimoView = null;
    edtHuajiefangshiView.setOnClickListener(null);
    edtHuajiefangshiView = null;
    linHuajiechenggongView.setOnClickListener(null);
    linHuajiechenggongView = null;
    fujianView.setOnClickListener(null);
    fujianView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    tupianShangchuanView.setOnClickListener(null);
    tupianShangchuanView = null;
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
  }
}
