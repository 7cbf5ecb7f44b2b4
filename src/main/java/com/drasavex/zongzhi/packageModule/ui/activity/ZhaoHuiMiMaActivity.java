/*
 * Runs a screen where a user enters a login name and the code shown in an image, then looks up the
 * mobile number linked to that name. Each server call first fetches an access token with a
 * client-credentials POST, and that token then feeds either the code-image load or the mobile
 * lookup. A 32-character id built from a random UUID is made again on each resume and sent with
 * both the image request and the lookup, so the two carry the same id. A 1000 result opens the
 * next screen with the login name and the mobile number.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.drasavex.zongzhi.packageModule.domain.GetMobileBean;
import com.drasavex.zongzhi.packageModule.domain.NoTokenDomain;

import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class ZhaoHuiMiMaActivity extends CommonActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, and they stay null before that call.
     */
    Button mBtYanzhengma;
    EditText mEdtTel;
    ImageView mImgChanchu;
    EditText mEdtYanzhm;
    ImageView mImgFanhui;
    ImageView mImgYanzhenma;
    ImageView mImgRefresh;
    TextView mTvTxt;
    UUID uuid;
    /**
     * Holds the UUID's text with its four hyphens removed, which is 32 hex characters.
     * getCreateCode and getMobile read it, and only onResume changes it.
     */
    private String replace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima);
        // Binding must happen before any click or request, because the handlers read the view
        // fields it fills.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and on every return to the screen, so each visit gets a new id
        // and a freshly loaded code image. The refresh button, by contrast, keeps the id.
        uuid = UUID.randomUUID();
        replace = uuid.toString().replace("-", "");
        getNoUserToken();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_chanchu:
                mEdtTel.setText("");
                break;

            case R.id.bt_yanzhengma:
                // The checks run in order: an empty login name is reported before an empty code,
                // and nothing is sent unless both are non-blank after trimming.
                if (mEdtTel.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("\u8bf7\u8f93\u5165\u767b\u5f55\u540d");
                }else if (mEdtYanzhm.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("\u8bf7\u8f93\u5165\u56fe\u7247\u4e2d\u9a8c\u8bc1\u7801");
                }else {
                    // A new token is fetched on every click instead of reusing the one fetched for
                    // the image.
                    PostRequest post = OkGo.post("https://api.example/oauth/token")
                            .headers("Authorization", "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()))
                            .params("grant_type", "client_credentials")
                            .params("scope", "view");
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Only a successful HTTP status goes on to parsing; any other status
                            // ends the callback with no message.
                            if (response.isSuccessful()) {
                                try {
                                    NoTokenDomain noTokenDomain = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class);
                                    String token = noTokenDomain.getAccess_token();
                                    // The token goes straight into the lookup, which reads the
                                    // current text of both inputs at that moment.
                                    getMobile(token);
                                    try {
                                        throw new Exception("\u8bf7\u6c42\u7c7b\u578b\u4e0d\u652f\u6301|Your Request Is Not Allowed");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (JsonSyntaxException e) {
                                    // A body that is not valid JSON is only logged, so the user
                                    // sees no message.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only an exception whose message is exactly timeout shows a toast;
                            // any other failure gets just the base callback's handling.
                            if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                                ToastUtils.showShortToast("\u8fde\u63a5\u8d85\u65f6");
                            }


                        }
                    });
                }


            break;
                case R.id.img_refresh:
                    // Fetches a new token and reloads the image under the same id, so the image
                    // changes while replace does not.
                    getNoUserToken();
                    break;
            }
        }


    /**
     * Gets a client-credentials token and hands it to getCreateCode. It is called on each resume
     * and on refresh.
     */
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
                        String token = noTokenDomain.getAccess_token();
                        getCreateCode(token);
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

    public void getCreateCode(String token) {
        // The URL carries the current replace id and the token, for example uuid set to the 32 hex
        // characters followed by access_token.
        String imgUrl = "https://api.example/rest/system/app/createCode?uuid=" + replace + "&&access_token=" + token;
        // Caching is off on disk and in memory, so each load fetches a new image even when the URL
        // is unchanged. A failed load shows the zz_msg1_img drawable.
        Glide.with(this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.zz_msg1_img).into(mImgYanzhenma);
    }

    /**
     * Sends the trimmed login name, the typed code, the id and the token as a GET lookup through
     * finalOkGo, which this class does not declare.
     */
    public void getMobile(String token) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", mEdtTel.getText().toString().trim());
        params.put("code", mEdtYanzhm.getText().toString().trim());
        params.put("uuid", replace);
        params.put("access_token", token);
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.example/rest/system/app/getMobile")
                .setParams(params).build();
        finalOkGo.requestNotToken(build, new Callback<GetMobileBean>() {
            @Override
            public void onSuccess(GetMobileBean yzmEntity) {
                // A null code, or one whose text is empty, ends the callback with no message.
                if (!(yzmEntity.getCode() == null ||
                        "".equals(String.valueOf(yzmEntity.getCode())))) {
                    // Only 1000 goes on; any other code shows the server's msg text.
                    if (yzmEntity.getCode().equals("1000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginname", mEdtTel.getText().toString().trim());
                        bundle.putString("mobile",yzmEntity.getMobile());
                        // The next screen receives the login name and mobile under the keys
                        // loginname and mobile.
                        startActivity(ZhaoHuiMiMaDYBActivity.class, bundle);
                    }else {
                        ToastUtils.showShortToast(yzmEntity.getMsg());

                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Failures get only the base handling; this screen adds no message.
                super.onFailed(errorInfo);

            }
        });

    }
}
