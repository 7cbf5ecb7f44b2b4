/*
 * ButterKnife view binding for HuJiFragment. The constructor looks up each required view in the
 * inflated layout and stores it in the fragment's fields. It wires five clickable views to the
 * fragment's single onViewClicked(View), which tells them apart by view id. unbind() reverses this
 * by clearing the fields and listeners; it must run exactly once, and after it the binding holds
 * no reference to the fragment or its views.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HuJiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); a null value marks a binding that has already
   * been cleared.
   */
  private HuJiFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind() can still detach
   * their listeners after those fields are nulled.
   */
  private View hujiRelView;

  private View hujiGuanxiView;

  private View baocunView;

  private View delectView;

  private View sousuoView;

  @UiThread
  public HuJiFragment_ViewBinding(final HuJiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'mHujiRel' and method 'onViewClicked'");
    target.mHujiRel = Utils.castView(view, R.id.huji_Rel, "field 'mHujiRel'", RelativeLayout.class);
    hujiRelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'mHujiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.huji_guanxi, "field 'mHujiGuanxi' and method 'onViewClicked'");
    target.mHujiGuanxi = Utils.castView(view, R.id.huji_guanxi, "field 'mHujiGuanxi'", TextView.class);
    hujiGuanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHujiShenfenzheng = Utils.findRequiredViewAsType(source, R.id.huji_shenfenzheng, "field 'mHujiShenfenzheng'", EditText.class);
    target.mHujiName = Utils.findRequiredViewAsType(source, R.id.huji_name, "field 'mHujiName'", EditText.class);
    target.mHujiPhone = Utils.findRequiredViewAsType(source, R.id.huji_phone, "field 'mHujiPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'onViewClicked'");
    target.mBaocun = Utils.castView(view, R.id.baocun, "field 'mBaocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHujiLay = Utils.findRequiredViewAsType(source, R.id.huji_lay, "field 'mHujiLay'", LinearLayout.class);
    target.mHujiHubian = Utils.findRequiredViewAsType(source, R.id.huji_hubian, "field 'mHujiHubian'", EditText.class);
    // The search view has no field in the fragment, only a click handler, so this binding holds
    // its only reference.
    view = Utils.findRequiredView(source, R.id.sousuo, "method 'onViewClicked'");
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuJiFragment target = this.target;
    // A second unbind() call throws here instead of failing later on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHujiRel = null;
    target.mHujiImg = null;
    target.mHujiGuanxi = null;
    target.mHujiShenfenzheng = null;
    target.mHujiName = null;
    target.mHujiPhone = null;
    target.mBaocun = null;
    target.mDelect = null;
    target.mHujiLay = null;
    target.mHujiHubian = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, and the
    // views could otherwise keep it reachable.
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    hujiGuanxiView.setOnClickListener(null);
    hujiGuanxiView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    sousuoView.setOnClickListener(null);
    sousuoView = null;
  }
}
