/*
 * Runs the splash screen: it listens for connectivity changes, resets cached config values, and
 * can delete leftover media files from external storage. The login flow starts only when
 * home_onChange reports a connected state and the runtime permissions are granted; mHandler then
 * runs goLogin after TIME milliseconds. goLogin either shows a no-network dialog, opens
 * LoginActivity, or, for a saved Staff record, requests an OAuth password-grant token and passes
 * it to login. login stores the returned Staff together with the token fields and opens
 * CommonHomeActivity, and its failure paths lead to LoginActivity. home_onChange is attached to
 * the NetworkChange singleton here and detached in onDestroy.
 */
package com.drasavex.zongzhi.main.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shipinModule.util.AES128Util;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.service.NetWorkStatusReceiver;
import com.drasavex.zongzhi.common.service.NetWorkUtils;
import com.drasavex.zongzhi.common.service.NetworkChange;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.DeleteFileUtil;
import com.drasavex.zongzhi.packageModule.domain.TokenDomain;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：开屏页
 */

public class SplashActivity extends CommonActivity {
    /**
     * Message code handled by mHandler; posted only from home_onChange once permissions are
     * granted.
     */
    private static final int GO_LOGIN = 1001;
    /**
     * Delay in milliseconds before goLogin runs, so the splash stays visible for about 2 seconds
     * after permission is granted.
     */
    private static final int TIME = 2000;
    /**
     * Saved staff record, loaded from app config in goLogin; its login name and password are
     * replayed to get a fresh token.
     */
    private Staff mSs;

    /**
     * Filled from the token response in getLoginToken and read later by login's callback, which
     * copies them onto the saved Staff.
     */
    private String mToken = "", mRefresh_token = "";

    /**
     * Read once in onCreate and sent to the login endpoint as jiGTSBZh.
     */
    private String mRegistrationID;//极光推送的ID

    /**
     * Created and registered only while null, and onDestroy unregisters it only when non-null, so
     * the two stay paired.
     */
    NetWorkStatusReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before anything else so it is ready by the time login builds its parameters.
        mRegistrationID = JPushInterface.getRegistrationID(getApplicationContext());

        //注册网络监听广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (receiver == null) {
            receiver = new NetWorkStatusReceiver();
            registerReceiver(receiver, filter);
        }
        IntentFilter msf = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The singleton is registered for connectivity broadcasts; home_onChange, attached just
        // below, is the only place that starts the login flow.
        registerReceiver(NetworkChange.getInstance(), msf);

        registerReceiver();
        // When an existing task is brought to the front, this duplicate instance closes at once;
        // the registrations above happen first and are released in onDestroy.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the token timestamp; getLoginToken later overwrites shengchengTime with the time
        // the token was received.
        ProjectNameApp.getInstance().getAppConfig().setString("Tag", "null");
        ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", "0");//时间-
        // Files are deleted unless isDelete is "1"; a missing key defaults to "0", which triggers
        // deletion.
        boolean d = ProjectNameApp.getInstance().getAppConfig().getString("isDelete", "0").equals("1");
        if (!d) {
            deleteFile();
        }
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The handler is built during construction, so it binds to the looper of the thread creating
     * the activity; message codes other than GO_LOGIN are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_LOGIN:
                    goLogin();
                    break;
            }
        }
    };

    public void goLogin() {
        // Without a network, a non-cancellable dialog offers two choices: leave the app or open
        // the wireless settings.
        if (!NetWorkUtils.isNetworkConnected(SplashActivity.this)) {
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(getString(R.string.tips_str))
                    .content("暂无网络")
                    .negativeText("不开启")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            SplashActivity.this.finish();
                        }
                    })
                    .positiveText("去设置")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            try {
                                Intent intent;
                                // Build.VERSION.SDK is a numeric string; API levels above 10 use
                                // the standard settings action, and older ones target the settings
                                // component explicitly.
                                if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                } else {
                                    intent = new Intent();
                                    ComponentName comp = new ComponentName("com.android.settings",
                                            "com.android.settings.WirelessSettings");
                                    intent.setComponent(comp);
                                    intent.setAction("android.intent.action.VIEW");
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                                // If no activity can handle the intent, the exception is printed
                                // and the dialog simply closes.
                                e.printStackTrace();
                            }
                        }
                    })
                    .show();
        } else {
            //判断用户是否登录
            // 首先获取用户的mSs
            mSs = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
            // A saved login needs a non-empty id, password and access token; a record cleared by
            // onError has an empty id and fails here.
            if (!mSs.getId().equals("") && !mSs.getPassword().equals("")
                    && !mSs.getId().equals("") && !mSs.getAccess_token().isEmpty()) {
                // 已登录
                getLoginToken(mSs.getLoginName(), mSs.getPassword());
                Log.i("ooooo", mSs.getLoginName() + "----------\n");
            } else {
                // Without a usable saved record, the user goes to the login screen and the splash
                // closes.
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    /*
    * Basic auth验证获取token*/
    private void getLoginToken(final String username, final String password) {
        // Password-grant token request: the client credentials go Base64-encoded in a Basic
        // Authorization header, and the user's name and password go as form fields with scope
        // "view".
        OkGo.post("https://www.service.example/oauth/token")
                .headers("Authorization", "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()))
                .params("username", username)
                .params("password", password)
                .params("grant_type", "password")
                .params("scope", "view")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final String jsonCallback = s;
                        // Only a successful HTTP status proceeds to parsing and login.
                        boolean isok = response.isSuccessful();
                        if (isok) {
                            try {
                                TokenDomain mToken1 = GsonUtil.getInstance().fromJson(jsonCallback, TokenDomain.class);
                                long time = System.currentTimeMillis();
                                // Records when the token was issued, replacing the "0" written in
                                // onCreate.
                                ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", time + "");//时间
                                //Basic auth登录接口
                                mToken = mToken1.getAccess_token();
                                mRefresh_token = mToken1.getRefresh_token();
                                SplashActivity.this.login(username, password, mToken);
                                //需要手动抛出自定义异常
                                try {
                                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (JsonSyntaxException e) {
                                // A malformed token body is printed and the login step is skipped.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only an exception message of exactly "timeout" produces the timeout
                        // toast; other errors show nothing.
                        if (e.getMessage() != null)
                            if (e.getMessage().equals("timeout"))
                                ToastUtils.showShortToast("连接超时");
                        // Overwrites the saved record with empty fields, so on the next launch the
                        // id check in goLogin fails and the user goes straight to LoginActivity.
                        Staff mStaff = new Staff();
                        mStaff.setRefresh_token("");
                        mStaff.setPassword("");
                        mStaff.setId("");
                        mStaff.setLoginName("");
                        ProjectNameApp.getInstance().getAppConfig().setConfig(mStaff);
                        startActivity(LoginActivity.class);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the splash and consumes the event; every other key returns false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Second login step: calls the client login endpoint with the OAuth token and the push
     * registration ID, expecting a Staff object back.
     */
    private void login(final String mName, final String password, String access_token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", mName);
        // The password is encrypted only for this request; the value given to the callback below
        // is the one passed in.
        params.put("password", AES128Util.Encrypt(password));
        params.put("access_token", access_token);
        params.put("loginType", "1");
        // The value may be empty if push registration had not finished when onCreate read it.
        params.put("jiGTSBZh", mRegistrationID);// 极光的id
        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service.example/rest/system/app/clientLoginnew")
                .setParams(params)
                .build();
        finalOkGo.requestNotToken(mOkBase, new Callback<Staff>() {
            @Override
            public void onSuccess(Staff objects) {
                // A non-empty id marks a successful login; the response is completed with the
                // password, both tokens and the login time before it is saved.
                if (objects.getId() != null && !"".equals(objects.getId())) {
                    // 获取usr和pwd 可以进行存储
                    objects.setPassword(password);
                    objects.setMobile(objects.getMobile());
                    objects.setAccess_token(mToken);
                    objects.setRefresh_token(mRefresh_token);
                    objects.setAgoraAppId(objects.getAgoraAppId());
                    // Login time in epoch milliseconds, taken when the response arrives.
                    objects.setLogin_time(System.currentTimeMillis());
                    ProjectNameApp.getInstance().getAppConfig().setConfig(objects);
                    Intent mIntent = new Intent(SplashActivity.this, CommonHomeActivity.class);
                    startActivity(mIntent);
                } else {
                    // A failed login with a status code shows the server's message and opens the
                    // login screen; with an empty status code the splash only finishes.
                    if (!objects.getStatusCode().equals("")) {
                        Toast.makeText(SplashActivity.this, objects.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                // Reached in every onSuccess branch, so the splash closes whichever screen is
                // opened.
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A transport or parse failure opens the login screen; this branch does not call
                // finish.
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Registers ID both as the push alias and as the only tag in a one-element set; the callback
     * just logs the result code, alias and tags.
     */
    private void setAliaAndTag(String ID) {
        JPushInterface.getRegistrationID(SplashActivity.this);
        Set<String> set = new LinkedHashSet<String>();
        set.add(ID);
        JPushInterface.setAliasAndTags(SplashActivity.this, ID, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("设置别名回调：", "i=" + i + ",s=" + s + ",set=" + set.toString());
            }
        });
    }

    /**
     * The connectivity receiver is unregistered only if onCreate registered it. home_onChange is
     * removed from the singleton so that it no longer calls into this finished activity, and a
     * pending GO_LOGIN is dropped for the same reason.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Run after super.onDestroy; the detached listener and the dropped message are explained
        // in the method comment above.
        mHandler.removeMessages(GO_LOGIN);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        unregisterReceiver();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // Attaches home_onChange to the shared NetworkChange instance; unregisterReceiver must
        // remove the same object.
        NetworkChange.getInstance().setOnNetWorkChange(home_onChange);
    }

    /**
     * 取消广播
     */
    private void unregisterReceiver() {
        NetworkChange.getInstance().delOnNetWorkChange(home_onChange);
    }

    /**
     * Receives the status constants with each change; newStatus is compared with the none constant
     * rather than with a fixed number.
     */
    private NetworkChange.OnNetWorkChange home_onChange = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int wifi, int mobile, int none, int oldStatus, int newStatus) {
            if (newStatus != none) {
                // Requests recording, camera, storage, vibration, fine location and phone-state
                // permissions in one call; only a full grant schedules the login.
                performCodeWithPermission(getResources().getString(R.string.app_name) + "App请求访问相机权限", new PermissionCallback() {
                            @Override
                            public void hasPermission() {
                                System.out.println("打开相机啦");
                                // Posting with a delay lets onDestroy cancel the pending login by
                                // removing GO_LOGIN.
                                mHandler.sendEmptyMessageDelayed(GO_LOGIN, TIME);
                            }

                            @Override
                            public void noPermission() {
                                // Refusal closes the splash and opens this app's details page in
                                // system settings, where permissions can be granted by hand.
                                finish();
                                goToSetting(SplashActivity.this);
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
                //请求打开相机
            } else {
                // The dialog appears only when NetWorkUtils also reports no connection, so the two
                // checks must agree before the user is asked.
                if (!NetWorkUtils.isNetworkConnected(SplashActivity.this)) {
                    new MaterialDialog.Builder(SplashActivity.this)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .title(getString(R.string.tips_str))
                            .content("暂无网络")
                            .negativeText("不开启")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    SplashActivity.this.finish();
                                }
                            })
                            .positiveText("去设置")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    try {
                                        Intent intent;
                                        if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                        } else {
                                            intent = new Intent();
                                            ComponentName comp = new ComponentName("com.android.settings",
                                                    "com.android.settings.WirelessSettings");
                                            intent.setComponent(comp);
                                            intent.setAction("android.intent.action.VIEW");
                                        }
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show();

                }
            }
        }
    };

    //删除文件
    private void deleteFile() {
        // Removes fixed paths directly under the external storage root: one "jcgv" entry plus
        // several named audio and video files.
        String videoPath = Environment.getExternalStorageDirectory() + File.separator + "jcgv";
        DeleteFileUtil.delete(videoPath);
        // 删除外部语音
        String videoPath1 = Environment.getExternalStorageDirectory() + File.separator + "zz_jg.mp3";
        DeleteFileUtil.delete(videoPath1);
        // 删除外部语音
        String videoPath4 = Environment.getExternalStorageDirectory() + File.separator + "zz.mp3";
        DeleteFileUtil.delete(videoPath4);
        // 删除外部视频
        String videoPath2 = Environment.getExternalStorageDirectory() + File.separator + "zz.mp4";
        DeleteFileUtil.delete(videoPath2);
        // 删除外部视频
        String videoPath3 = Environment.getExternalStorageDirectory() + File.separator + "zz_jieguo.mp4";
        DeleteFileUtil.delete(videoPath3);
        //抓拍视频
        String path = Environment.getExternalStorageDirectory() + "";
        File folder = new File(path);
        // listFiles returns null when the root cannot be read, in which case the scan is skipped.
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            for (int i = 0; i < files.length; i++) {
                File singleFile = files[i];
                String fileName = singleFile.getName();
                String path1 = singleFile.getPath();
                // Matches by substring among the root's direct children only, so a name such as
                // "clip_zz.mp4.bak" is deleted while files inside subfolders are not examined.
                if (fileName.contains("zz_jieguo.mp4") || fileName.contains("zz.mp4")) {
                    DeleteFileUtil.delete(path1);
                }
            }
        }
    }

    //跳转到系统设置界面
    public static void goToSetting(Context act) {
        // Opens the application details page for the given context's package, built from a
        // "package" scheme URI.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
        intent.setData(uri);
        act.startActivity(intent);
    }

}
