/*
 * Keeps the configured staff member logged into the Agora RTM client while this unbound service
 * runs. On create it loads the staff from app config, initializes the shared AgoraManager,
 * requests an RTM token over HTTP and registers itself for the manager's status callbacks. Each
 * token response leads to a login. The first successful login starts a check that repeats every
 * DELAY and registers the network receiver, and later logins reuse both. The periodic check and a
 * regained connection query online status and call getToken when offline, as does onReLogin, so
 * one token-then-login path serves every reconnect.
 */
package com.drasavex.zongzhi.ZZModule.agoraIoModule.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.gson.Gson;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.AgoraManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AgoraService extends Service implements AgoraManager.AgoraStatusCallback {

    /**
     * Registered with the connectivity action on both the system and the local broadcast managers.
     */
    public static final String ACTION_CHECK = "com.drasavex.zongzhi.check";
    /*
 * 定期检查在线状态的间隔（毫秒）
 */
    private static final int DELAY = 1000 * 30;
    /**
     * Created on the first getToken call and reused for every later token request.
     */
    FinalOkGo finalOkGo;
    /**
     * Its id is both the token request parameter and the RTM login user id.
     */
    Staff staff;
    private String token;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
                } else {
                    checkOnlineAndReLogin();
                }
            }
        }
    };
    // 广播只在登录成功后注册
    private boolean receiverRegistered;
    /**
     * Volatile so the flag set in onDestroy is seen by callback code on whatever thread it runs.
     */
    private volatile boolean destroyed;
    /**
     * Stays null until the first successful login, which is why onDestroy checks it before
     * shutting down.
     */
    private ScheduledThreadPoolExecutor mPoolExecutor;
    // A failed token request is made again after DELAY, since the periodic check starts only
    // after a login.
    private final Handler retryHandler = new Handler();
    /**
     * One shared instance, so removeCallbacks in onDestroy can cancel a retry that is still
     * pending.
     */
    private final Runnable retryToken = new Runnable() {
        @Override
        public void run() {
            getToken();
        }
    };
    private ConnectivityManager connectivityManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded before initAgora because getToken reads staff.getId() straight away.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initAgora();
    }

    private void initAgora() {
        AgoraManager.getInstance().initAgora();
        getToken();
        AgoraManager.getInstance().setStatusCallback(this);
    }

    /**
     * Fetches a token for the staff id, then logs in with it; on an HTTP failure it posts itself
     * again after DELAY unless the service is destroyed.
     */
    public void getToken() {
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(AgoraService.this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://server.example/rest/zaixtjsh/rtmToken")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The response must be a JSON object holding an rtmToken field; without it
                // toString throws inside this callback.
                Map map = gson.fromJson(response, Map.class);
                token = map.get("rtmToken").toString();
                AgoraManager.getInstance().login(token, staff.getId(), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // A login that finishes after onDestroy must not start an executor or
                        // register a receiver, since cleanup has already run.
                        if (destroyed) {
                            return;
                        }
                        // Relogins also arrive here; the null check keeps one periodic task. For
                        // example, the first login creates it, and a relogin 30 s later finds it
                        // set and skips.
                        if (mPoolExecutor == null) {
                            mPoolExecutor = new ScheduledThreadPoolExecutor(6);
                            // The first run is 1 s after login, then 30 s after each run ends, so
                            // a slow check pushes the next one back.
                            mPoolExecutor.scheduleWithFixedDelay(new Task(), 1000, DELAY, TimeUnit.MILLISECONDS);
                        }
                        // Stops repeated logins from registering the same receiver a second time.
                        if (receiverRegistered) {
                            return;
                        }
                        // 注册网络连接变化的广播
                        IntentFilter mFilter = new IntentFilter();
                        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        mFilter.addAction(AgoraService.ACTION_CHECK);
                        registerReceiver(mReceiver, mFilter);
                        LocalBroadcastManager.getInstance(AgoraService.this).registerReceiver(mReceiver, mFilter);
                        receiverRegistered = true;
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Log.e("1", "1");
                    }
                });
            }

            @Override
            public void onFailed(com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A retry posted just before destruction is removed by onDestroy; this check
                // covers failures that arrive afterwards.
                if (!destroyed) {
                    retryHandler.postDelayed(retryToken, DELAY);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so callbacks arriving during or after cleanup return early.
        destroyed = true;
        retryHandler.removeCallbacks(retryToken);
        if (mPoolExecutor != null) {
            mPoolExecutor.shutdownNow();
        }
        if (AgoraManager.getInstance().getRtmClient() != null) {
            AgoraManager.getInstance().getRtmClient().logout(null);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag guards it.
        if (mReceiver != null && receiverRegistered) {
            unregisterReceiver(mReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        // Stops the manager from calling onReLogin on a destroyed service.
        AgoraManager.getInstance().removeStatusCallback();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onReLogin() {
        // Login needs a fresh token, so a relogin request starts from the token fetch.
        getToken();
    }

    /**
     * The try/catch matters because scheduleWithFixedDelay stops all later runs once a run throws.
     */
    private class Task implements Runnable {
        @Override
        public void run() {
            try {
                checkOnlineAndReLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测状态也重新登录
     */
    private void checkOnlineAndReLogin() {
        if (staff == null) {
            return;
        }
        String userId = staff.getId();
        AgoraManager.getInstance().queryOnlineStatus(userId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean online) {
                // When online, nothing happens; a failed query is ignored and the next periodic
                // run or network change tries again.
                if (!online) {
                    getToken();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }
}
