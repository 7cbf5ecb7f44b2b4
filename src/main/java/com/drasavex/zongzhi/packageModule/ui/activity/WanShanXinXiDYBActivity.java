/*
 * First step of binding a phone number: the user types a number, which is checked locally with
 * RegexUtils.checkMobile. isBindPhone then asks the server about the number for the stored staff
 * id; a count of 0 leads to getCode. getCode requests an SMS code and, on code "1000", opens
 * WanShanXinXiDEBActivity with the number. The progress dialog pd is shown in isBindPhone and
 * stays up across both requests until one of their callbacks dismisses it.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.CountBean;
import com.drasavex.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

public class WanShanXinXiDYBActivity extends CommonActivity {
    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.tv_txt)
    TextView mTvTxt;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.img_chanchu)
    ImageView mImgChanchu;
    @BindView(R.id.tv_txts)
    TextView mTvTxts;
    @BindView(R.id.bt_yanzhengma)
    Button mBtYanzhengma;
    /**
     * Loaded from the app config at each check; only its id is sent.
     */
    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.wanshanxinxi);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        mTvTxt.setText("请输入正确的手机号");
    }

    @OnClick({R.id.img_fanhui, R.id.img_chanchu, R.id.bt_yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_chanchu:
                mEdtTel.setText("");
                break;
            case R.id.bt_yanzhengma:
                // The trimmed input must pass the format check before any request is made.
                if (!RegexUtils.checkMobile(mEdtTel.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入正确的手机号！");
                }else {
                    isBindPhone();
                }
                break;
        }
    }
    public void getCode() {
        HashMap<String, Object> params = new HashMap<>();
        // The number is read again from the field at each use, trimmed the same way.
        params.put("shoujh", mEdtTel.getText().toString().trim());
        params.put("type", "3");
        finalOkGo.request(new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.app.example/rest/system/app/yanzhm")
                .setParams(params).build(), new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                // Closes the dialog opened in isBindPhone.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null or empty result code shows the expired-code message, and nothing opens.
                if (yzmEntity.getCode() == null || "".equals(String.valueOf(yzmEntity.getCode()))) {
                    Toast.makeText(WanShanXinXiDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功。");
                        Bundle bundle = new Bundle();
                        // The key must match the one WanShanXinXiDEBActivity reads in onCreate.
                        bundle.putString("edtyel",mEdtTel.getText().toString().trim());
                        startActivity(WanShanXinXiDEBActivity.class,bundle);
                    } else if (yzmEntity.getCode().equals("1001")) {
                        // The remaining codes only show a message, which leaves the user on this
                        // screen.
                        ToastUtils.showShortToast("手机号已注册。");
                    } else if (yzmEntity.getCode().equals("1002")) {
                        ToastUtils.showShortToast("手机号未注册。");
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else {
                        ToastUtils.showShortToast("验证码发送失败。");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    private void isBindPhone() {
        // The dialog stays showing when the count is 0, so it also covers the getCode request that
        // follows.
        pd.show();
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", staff.getId());
        params.put("shoujh", mEdtTel.getText().toString().trim());
        finalOkGo.request(new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.app.example/rest/xtgl/yhgl/zzyh/check_shoujh_only")
                .setParams(params).build(), new Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean data) {
                if (String.valueOf(data.getCount()) == null || "".equals(String.valueOf(data.getCount()))) {
                    Toast.makeText(WanShanXinXiDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    // A count of 0 is the only value that proceeds to getCode. Any other count
                    // reports the number as bound and closes the dialog.
                    if (data.getCount() == 0) {
                       getCode();
                    } else {
                        ToastUtils.showShortToast("该手机号已绑定");
                        if (pd!=null){
                            pd.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    // Failure only closes the dialog; the base callback handles the rest.
                    pd.dismiss();
                }

            }
        });
    }
}
