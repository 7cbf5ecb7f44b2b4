/*
 * First step of the password reset. It shows the phone number passed in. When the code button is
 * tapped, it first fetches a client-credentials token, then asks the server to send a verification
 * code for the login name. getCode runs only from getNoUserToken's success path, because it sends
 * the token stored in noUserToken. On code "1000" it opens ZhaoHuiMiMaDEBActivity with the phone
 * text, the login name and that token; other codes show a toast.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.domain.NoTokenDomain;
import com.drasavex.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * describe:重置密码第一步
 */
public class ZhaoHuiMiMaDYBActivity extends CommonActivity {
    @BindView(R.id.edt_tel)
    TextView mEdtTel;
    @BindView(R.id.bt_yanzhengma)
    Button mBtYanzhengma;
    @BindView(R.id.tv_txts)
    TextView mTvTxts;


    /**
     * Both come from the Intent extras. Only loginname is sent to the server; mobile is only
     * displayed.
     */
    String loginname = "";
    String mobile = "";

    String yzm;
    String yzmId;


    /**
     * Written by getNoUserToken and read by getCode.
     */
    private String noUserToken;
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_diyibu);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);


        // getExtras() is used without a check, so the screen expects a Bundle with loginname and
        // mobile.
        loginname = getIntent().getExtras().getString("loginname");
        mobile = getIntent().getExtras().getString("mobile");
        mEdtTel.setText(mobile);
        mBtYanzhengma.setVisibility(View.VISIBLE);


    }

    @OnClick({R.id.img_fanhui, R.id.img_chanchu, R.id.bt_yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_chanchu:
                // Clears only the displayed number. The loginname used in the code request is
                // unchanged.
                mEdtTel.setText("");
                break;
            case R.id.bt_yanzhengma:
                getNoUserToken();
                break;
        }
    }

    public void getNoUserToken() {
        // Token request with an HTTP Basic Authorization header built from the code string via
        // Base64Util, plus the form fields grant_type and scope.
        PostRequest postRequest = OkGo.post("https://www.backend.example/oauth/token");
        String code = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
        byte[] key = code.getBytes();
        postRequest.headers("Authorization", "Basic " + Base64Util.encode(key));
        postRequest.params("grant_type", "client_credentials");
        postRequest.params("scope", "view");

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only a successful HTTP status is parsed. Any other status ends the chain with no
                // toast and no code request.
                if (response.isSuccessful()) {
                    try {
                        // A body that does not parse as NoTokenDomain is caught and only logged,
                        // so the chain stops silently.
                        NoTokenDomain noTokenBean = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class);
                        noUserToken = noTokenBean.getAccess_token();
                        // Called only after noUserToken has been set, since getCode sends it as
                        // access_token.
                        getCode();
                        try {
                            throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // getMessage may be null, so it is checked before the comparison. Only the exact
                // text "timeout" gets the timeout toast.
                if (e.getMessage() == null) {
                    ToastUtils.showShortToast("验证码发送异常。");


                } else {
                    if (e.getMessage().equals(("timeout"))) {
                        ToastUtils.showShortToast("连接超时");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");
                    }

                }
            }
        });
    }


    public void getCode() {
        // The progress dialog covers only this second request, and both of its callbacks dismiss
        // it.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", noUserToken);
        params.put("loginName", loginname);
        params.put("type", "4");


        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.backend.example/rest/system/app/yanzhmByLN").setParams(params).build();

        finalOkGo.requestNotToken(okBase, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity pgentity) {
                if (pd != null) {
                    if (pd.isShowing())
                        pd.dismiss();
                }

                //如果pgentity.getCode 为null 或者""  提示验证码失效
                if (pgentity.getCode() == null || "".equals(String.valueOf(pgentity.getCode()))) {

                    Toast.makeText(ZhaoHuiMiMaDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();

                } else {


                    // Besides "1000" (sent), "1003" and "1004" have their own messages; any other
                    // code reports a send error.
                    if (pgentity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功。");
                        yzm = String.valueOf(pgentity.getYanzhm());
                        yzmId = String.valueOf(pgentity.getYanzhid());
                        // The next screen gets the trimmed phone text, the login name and the
                        // token from the first request.
                        Bundle bundle = new Bundle();
                        bundle.putString("edtyel", mEdtTel.getText().toString().trim());
                        bundle.putString("loginname", loginname);
                        bundle.putString("token", noUserToken);
                        startActivity(ZhaoHuiMiMaDEBActivity.class, bundle);
                    } else if (pgentity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else if (pgentity.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");

                    }


                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // This only closes the dialog and shows no toast, unlike the token request's error
                // path.
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing())
                        pd.dismiss();
                }

            }
        });
    }


}
