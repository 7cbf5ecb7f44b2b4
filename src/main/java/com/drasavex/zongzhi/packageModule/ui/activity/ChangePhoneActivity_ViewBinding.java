/*
 * Connects ChangePhoneActivity to its layout. The constructor looks up eight views by id, stores
 * them in the activity's fields and sends clicks on tv_daojishi and confirm_btn to onViewClicked;
 * unbind clears all of it again.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * These two references are kept only so that unbind can remove the listeners from these views.
   */
  private View tvDaojishiView;

  private View confirmBtnView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvJiushoujihao = Utils.findRequiredViewAsType(source, R.id.tv_jiushoujihao, "field 'tvJiushoujihao'", TextView.class);
    target.edtJiushoujihao = Utils.findRequiredViewAsType(source, R.id.edt_jiushoujihao, "field 'edtJiushoujihao'", TextView.class);
    // The view is looked up once and used for both the field and the listener; a missing id fails
    // here with a message that names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_daojishi, "field 'tvDaojishi' and method 'onViewClicked'");
    target.tvDaojishi = Utils.castView(view, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    tvDaojishiView = view;
    // ButterKnife's debouncing listener swallows a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXinshoujihao = Utils.findRequiredViewAsType(source, R.id.tv_xinshoujihao, "field 'tvXinshoujihao'", TextView.class);
    target.edtXinmima = Utils.findRequiredViewAsType(source, R.id.edt_xinmima, "field 'edtXinmima'", EditText.class);
    target.tvQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.tv_queren_xinmima, "field 'tvQuerenXinmima'", TextView.class);
    target.edtYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_yanzhengma, "field 'edtYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call to unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiushoujihao = null;
    target.edtJiushoujihao = null;
    target.tvDaojishi = null;
    target.tvXinshoujihao = null;
    target.edtXinmima = null;
    target.tvQuerenXinmima = null;
    target.edtYanzhengma = null;
    target.confirmBtn = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture as target.
    tvDaojishiView.setOnClickListener(null);
    tvDaojishiView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
