/*
 * Binds the registration screen's views to RegisterActivity fields and sends clicks on the
 * send-code and login buttons to its onClick. unbind undoes this. The constructor finds each view
 * by id under the source view and fails if one is missing or has the wrong type. It keeps the two
 * clickable views here so their debounced listeners can be detached later. unbind may run only
 * once after construction; it nulls the activity's view fields and removes both listeners.
 */
package com.drasavex.zongzhi.main.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.ui.view.CustomEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerSendCodeClickView;

  private View loginBtnClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", AutoCompleteTextView.class);
    target.valideCodeTv = Utils.findRequiredViewAsType(source, R.id.valideCode_tv, "field 'valideCodeTv'", AutoCompleteTextView.class);
    // Both clickable views call the same onClick, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.registerSendCode_tv, "field 'registerSendCodeTv' and method 'onClick'");
    target.registerSendCodeTv = Utils.castView(view, R.id.registerSendCode_tv, "field 'registerSendCodeTv'", TextView.class);
    // Stored separately so unbind can still reach the view after the activity's field is nulled.
    registerSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", CustomEditText.class);
    target.password2Et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2Et'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.usernameLoginForm = Utils.findRequiredViewAsType(source, R.id.username_login_form, "field 'usernameLoginForm'", LinearLayout.class);
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'loginForm'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usernameEt = null;
    target.valideCodeTv = null;
    target.registerSendCodeTv = null;
    target.passwordEt = null;
    target.password2Et = null;
    target.loginBtn = null;
    target.usernameLoginForm = null;
    target.loginForm = null;

    // Removing the listeners breaks the reference from these views to the activity captured in
    // each listener.
    registerSendCodeClickView.setOnClickListener(null);
    registerSendCodeClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
  }
}
