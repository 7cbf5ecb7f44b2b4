/*
 * Runs a screen where the user enters a six-digit code sent for a login name, with a 60-second
 * countdown before another code can be requested. The login name, the phone text and a token
 * arrive as intent extras, and the countdown starts at once. Next fetches a fresh
 * client-credentials token, stores it, and posts the code for checking; a 1000 result opens the
 * next screen. The resend text reuses the stored token and restarts the countdown on success. A
 * background thread counts down and posts to a main-thread Handler that updates the resend text.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.drasavex.zongzhi.packageModule.util.VerifyCodeView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ZhaoHuiMiMaDEBActivity extends CommonActivity {

    TextView mTvFasong;
    Button mBtnXiayibu;
    VerifyCodeView mVerifyCodeView;
    ImageView mImgFanhui;
    TextView mTvTel;
    String edttel = "";
    String loginname = "";
    /**
     * count, flag and countThread are shared between the main thread and the countdown thread, so
     * they are volatile. Updates that must stay together are made while holding the activity's
     * lock.
     */
    private volatile int count = 0;
    private volatile boolean flag = true;
    private volatile Thread countThread;
    /**
     * Starts as the token extra and is replaced by each token that getNoUserToken fetches.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_dierbu);
        ButterKnife.bind(this);
        // The starting intent must carry extras. The phone text is read under the key edtyel, and
        // a missing key yields null.
        edttel = getIntent().getExtras().getString("edtyel");
        loginname = getIntent().getExtras().getString("loginname");
        token = getIntent().getExtras().getString("token");
        ActivityCollector.addActivity(this);
        daoJiShi();
        mTvTel.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3" + edttel);

    }

    // 获取验证码倒计时
    public synchronized void daoJiShi() {
        // Interrupting the old thread wakes it from sleep, so it ends at once instead of finishing
        // its current second.
        if (countThread != null) {
            countThread.interrupt();
        }
        // 设置开始60秒
        count = 60;
        // 设置为 true，发送验证后 ，不许点击后面的发送验证码
        flag = true;
        countThread = new Thread() {
            @Override
            public void run() {
                try {
                    // flag, or a newer countdown replacing this one, stops this loop.
                    while (flag && countThread == this) {
                        // The sleep comes before the decrement, so the first update arrives one
                        // second after the countdown starts.
                        sleep(1000);
                        // This is the same lock that daoJiShi and onDestroy hold, so a replacement
                        // or teardown cannot happen between the check and the decrement.
                        synchronized (ZhaoHuiMiMaDEBActivity.this) {
                            if (countThread != this) {
                                break;
                            }
                            count--;
                            // The handler reads count when it runs, not when the message was sent.
                            // Trace from 60: the first tick shows 59 and the sixtieth shows 0. The
                            // sixty-first tick drives count to -1, which is reset to 0 and
                            // followed by message 1, so resend opens about 61 seconds after the
                            // start.
                            timeHandler.sendEmptyMessage(0);
                            if (count < 0) {
                                count = 0;
                                flag = false;
                                timeHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt from a restart or from onDestroy lands here and ends the
                    // thread.
                    e.printStackTrace();
                }
            }

        };
        countThread.start();
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            // Setting flag to false and countThread to null makes any running loop exit at its
            // next check.
            flag = false;
            if (countThread != null) {
                countThread.interrupt();
                countThread = null;
            }
        }
        // Dropping queued messages keeps pending updates from reaching the views after
        // destruction.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 定时器 60秒
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:  //记时中
                    mTvFasong.setText(String.format(getString(R.string
                            .personal_register_code_time), count));
                    // While the countdown runs, the resend text is disabled and recolored to
                    // ty_color10 so it cannot be tapped.
                    mTvFasong.setEnabled(false);
                    mTvFasong.setTextColor(getResources().getColor(R.color.ty_color10));
                    break;
                case 1:   //任务结束
                    mTvFasong.setText(R.string.personal_register_code_resend);
                    mTvFasong.setEnabled(true);
                    mTvFasong.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        }

    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xiayibu:
                // Input that is not exactly six characters, including null, is rejected before any
                // request is sent.
                if (mVerifyCodeView.getEditContent() == null ||
                        mVerifyCodeView.getEditContent().length() != 6) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    // Checking starts by fetching a new token rather than reusing the stored one.
                    getNoUserToken();
                }
                break;
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.tv_fasong:
                // Uses the token field: the one the first step sent its code with, until
                // getNoUserToken stores a newer one.
                getCode(token);
                break;
        }
    }

    public void getNoUserToken() {
        PostRequest post = OkGo.post("https://api.example/oauth/token")
                .headers("Authorization", "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()))
                .params("grant_type", "client_credentials")
                .params("scope", "view");

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        NoTokenDomain noTokenDomain = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class);
                        // The token is stored before the check so that the next screen and later
                        // resends use it.
                        token = noTokenDomain.getAccess_token();
                        verificationCode(noTokenDomain.getAccess_token());
                        try {
                            throw new Exception("\u8bf7\u6c42\u7c7b\u578b\u4e0d\u652f\u6301|Your Request Is Not Allowed");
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
                if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                    ToastUtils.showShortToast("\u8fde\u63a5\u8d85\u65f6");
                }


            }
        });
    }

    /**
     * Asks for a new code for loginname with type 4. The token parameter shadows the field.
     */
    public void getCode(String token) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", loginname);
        params.put("access_token", token);
        params.put("type", "4");
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.example/rest/system/app/yanzhmByLN")
                .setParams(params).build();
        finalOkGo.requestNotToken(build, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                // A null or empty code falls through to the toast in the else branch.
                if (!(yzmEntity.getCode() == null ||
                        "".equals(String.valueOf(yzmEntity.getCode())))) {
                    // 1000 restarts the countdown, which interrupts any running one. 1003, 1004
                    // and any other code only show their toasts.
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showLongToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\u3002");
                        daoJiShi();
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e\u3002");
                    } else if (yzmEntity.getCode().equals("1004")) {
                        ToastUtils.showShortToast("\u624b\u673a\u53f7\u91cd\u590d\u3002");
                    } else {
                        ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u5f02\u5e38\u3002");
                    }
                } else {
                    Toast.makeText(ZhaoHuiMiMaDEBActivity.this, "\u7f51\u7edc\u72b6\u6001\u5dee\uff0c\u9a8c\u8bc1\u7801\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\uff01",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });

    }

    public void verificationCode(String token) {
        // pd is shown here and dismissed in both the success and the failure callback.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", loginname);
        params.put("access_token", token);
        params.put("type", "4");
        // The code is read from the code view when the request is built, not when Next was
        // checked.
        params.put("yanzhm", mVerifyCodeView.getEditContent());
        OkBase build = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.example/rest/system/app/validYZhMByLN")
                .setParams(params).build();
        finalOkGo.requestNotToken(build, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                if (pd != null && pd.isShowing()) pd.dismiss();
                if (!(yzmEntity.getCode() == null ||
                        "".equals(String.valueOf(yzmEntity.getCode())))) {
                    // Only 1000 goes on; 1001 and 1002 show messages, and any other non-empty code
                    // gives no feedback.
                    if (yzmEntity.getCode().equals("1000")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("shoujh", edttel);
                        bundle.putString("loginname", loginname);
                        // The qualified this reads the field, which is the token stored by
                        // getNoUserToken, rather than the method parameter.
                        bundle.putString("token", ZhaoHuiMiMaDEBActivity.this.token);
                        // The next screen receives the keys shoujh, loginname and token.
                        startActivity(ZhaoHuiMiMaDSBActivity.class, bundle);
                    } else if (yzmEntity.getCode().equals("1001")) {
                        ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                    } else if (yzmEntity.getCode().equals("1002")) {
                        ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u8fc7\u671f");
                    }
                } else {
                    Toast.makeText(ZhaoHuiMiMaDEBActivity.this, "\u7f51\u7edc\u72b6\u6001\u5dee\uff0c\u9a8c\u8bc1\u7801\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\uff01",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });

    }
}
