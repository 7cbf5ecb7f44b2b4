/*
 * Binds the login screen's views to fields of a LoginActivity and routes their clicks to its
 * methods. unbind undoes this. The constructor looks up each view by id under the source view and
 * casts it to the field's type. For clickable views it keeps the view here and sets a debounced
 * listener that calls attemptLogin, onClick or onViewClicked on the activity. It also reads the
 * login API code string from resources. unbind must follow construction and run only once: it
 * nulls the activity's fields and detaches every stored listener.
 */
package com.drasavex.zongzhi.main.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnClickView;

  private View forgetpswBtnClickView;

  private View mImgMimaClickView;

  private View mImgBaocunClickView;

  private View relPwClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, and the quoted text names the
    // field or method in the error; castView likewise fails when the view has a different type.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameTv'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'attemptLogin'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    // The view is kept here as well as in the activity field so unbind can still remove its
    // listener after that field is cleared.
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpsw_btn, "field 'forgetpswBtn' and method 'onClick'");
    target.forgetpswBtn = Utils.castView(view, R.id.forgetpsw_btn, "field 'forgetpswBtn'", Button.class);
    forgetpswBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mima, "field 'mImgMima' and method 'onViewClicked'");
    target.mImgMima = Utils.castView(view, R.id.img_mima, "field 'mImgMima'", ImageView.class);
    mImgMimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_baocun, "field 'mImgBaocun' and method 'onClick'");
    target.mImgBaocun = Utils.castView(view, R.id.img_baocun, "field 'mImgBaocun'", ImageView.class);
    mImgBaocunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mRel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'mRel'", RelativeLayout.class);
    // rel_pw has no activity field and is found only to route its clicks, so this stored view is
    // unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.rel_pw, "method 'onClick'");
    relPwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // A plain resource string read once at bind time; it is not a view, so unbind leaves it in
    // place.
    target.loginApiCode = source.getContext().getResources().getString(R.string.user_login_apicode);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTv = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgetpswBtn = null;
    target.mImgMima = null;
    target.mImgBaocun = null;
    target.mRel = null;

    // Each listener captures the activity, so detaching it stops the view from keeping the
    // activity reachable.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    forgetpswBtnClickView.setOnClickListener(null);
    forgetpswBtnClickView = null;
    mImgMimaClickView.setOnClickListener(null);
    mImgMimaClickView = null;
    mImgBaocunClickView.setOnClickListener(null);
    mImgBaocunClickView = null;
    relPwClickView.setOnClickListener(null);
    relPwClickView = null;
  }
}
