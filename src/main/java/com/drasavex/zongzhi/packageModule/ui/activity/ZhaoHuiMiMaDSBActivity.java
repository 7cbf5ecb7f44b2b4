/*
 * Third step of the password reset. It takes a new password, checks it on the device, and posts it
 * to the reset endpoint with the login name and token carried over from earlier steps. onCreate
 * reads those two extras and registers the activity with ActivityCollector. onViewClicked handles
 * back, the visibility toggle and confirm. changePassword sends the request and, on the success
 * code, saves the login name into the stored Staff config, opens LoginActivity and calls
 * ActivityCollector.finishAll.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;

import java.util.HashMap;

/**
 * describe:重置密码第三步
 */
public class ZhaoHuiMiMaDSBActivity extends CommonActivity {
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.img_pwd)
    ImageView mImgPwd;


    /**
     * Both are overwritten in onCreate with the extras from the previous step, then sent as
     * loginName and access_token.
     */
    String loginname = "";
    String token = "";

    /**
     * True while the password is masked. showHide flips it on each tap of the eye icon.
     */
    private boolean passwordOldBoolean = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_disanbu);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);


        // getExtras() is used without a check, so this screen expects to be started with a Bundle
        // holding loginname and token.
        loginname = getIntent().getExtras().getString("loginname");
        token = getIntent().getExtras().getString("token");

    }

    @OnClick({R.id.img_fanhui, R.id.bt_sure, R.id.img_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_pwd:
                passwordOldBoolean = this.showHide(mEdtPwd, mImgPwd, passwordOldBoolean);
                break;
            case R.id.bt_sure:
                // Length is counted after trimming, so "abcdefghijk " counts as 11 and stops here
                // before the pattern check.
                if (mEdtPwd.getText().toString().trim().length() < 12) {
                    ToastUtils.showShortToast("密码太短，请重新输入");
                    return;
                }

                // changePassword runs only when OtherUtils.isWeakPassword returns true for the
                // trimmed text. A false result shows the format hint instead.
                if (!OtherUtils.isWeakPassword(mEdtPwd.getText().toString().trim())) {
                    ToastUtils.showShortToast("密码为12-16位,且包含特殊字符、数字和大小写字母");
                } else {
                    changePassword();
                }

                break;
        }
    }

    /**
     * Switches between visible and masked input and swaps the icon to match. It returns the new
     * flag for the caller to store: called with true, it shows the text and returns false.
     */
    public boolean showHide(EditText pwdEdt, ImageView pwdImg, boolean passwordBoolean) {
        if (passwordBoolean) {
            pwdEdt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdImg.setImageResource(R.mipmap.mima_mm);
        } else {
            pwdImg.setImageResource(R.mipmap.mima);
            pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor after the last character once the input type has changed.
        Editable cursor = pwdEdt.getText();
        pwdEdt.setSelection(cursor.toString().length());
        return !passwordBoolean;
    }


    private void changePassword() {
        // Both callbacks dismiss pd, so the dialog closes whether the request succeeds or fails.
        pd.show();

        // Staff is read before the request so the success callback can update it and save it back.
        final Staff staff1 = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);


        HashMap<String, Object> params = new HashMap<>();
        // The password is trimmed here too, so the server gets the same text the length and
        // pattern checks saw.
        params.put("password", mEdtPwd.getText().toString().trim());
        params.put("loginName", loginname);
        params.put("access_token", token);


        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.backend.example/rest/system/app/resetpwd")
                .setParams(params)
                .build();


        finalOkGo.requestNotToken(okBase, new Callback<CodeBean>() {


            @Override
            public void onSuccess(CodeBean userBean) {
                if (pd != null) {
                    if (pd.isShowing())
                        pd.dismiss();
                }

                // "1000" is success. "1001" and "1002" report a wrong or an expired code, and any
                // other value gives a generic failure message.
                if (userBean.getCode().equals("1000")) {
                    ToastUtils.showShortToast("密码找回成功");

                    // Only the login name is kept; password and id are set to empty strings before
                    // the config is saved.
                    staff1.setLoginName(loginname);
                    staff1.setPassword("");
                    staff1.setId("");
                    ProjectNameApp.getInstance().getAppConfig().setConfig(staff1);
                    // LoginActivity is started first, then the activities registered with
                    // ActivityCollector are finished, this one among them.
                    startActivity(LoginActivity.class);
                    ActivityCollector.finishAll();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (userBean.getCode().equals("1001")) {
                    ToastUtils.showShortToast("验证码不正确");
                } else if (userBean.getCode().equals("1002")) {
                    ToastUtils.showShortToast("验证码过期");
                } else {
                    ToastUtils.showShortToast("找回密码失败");
                }

            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                // Shows the message carried by ErrorInfo, then closes the progress dialog.
                Toast.makeText(ZhaoHuiMiMaDSBActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null) {
                    if (pd.isShowing())
                        pd.dismiss();
                }
            }


        });
    }


}
