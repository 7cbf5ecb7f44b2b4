/*
 * Keeps one process-wide RtmClient behind a lazily made singleton. initAgora must run first: until
 * it succeeds, login, queryOnlineStatus and sendInvitation report failure through their callback
 * with code -1 instead of touching the client. The client listener forwards events to whichever
 * AgoraStatusCallback is set at that moment, so events arriving while none is set are dropped.
 * User data is read from the app config each time it is needed rather than kept here.
 */
package com.drasavex.zongzhi.main.util;

import android.util.Log;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

/**
 * 声网实时消息：用登录用户的 agoraAppId 建一个客户端，登录、查询对方是否在线、向对方发起呼叫邀请。
 * 连接状态变化和 token 过期（需要重新登录）交给 AgoraStatusCallback
 */
public class AgoraManager {
    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still share one instance.
     */
    private static AgoraManager instance;
    private RtmClient mRtmClient;
    private AgoraStatusCallback mStatusCallback;

    public static synchronized AgoraManager getInstance() {
        if (instance == null) {
            instance = new AgoraManager();
        }
        return instance;
    }

    public void initAgora() {
        // Guards repeat calls so a second initAgora keeps the existing client instead of creating
        // another.
        if (mRtmClient != null) {
            return;
        }
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // If createInstance throws, the error is only logged and mRtmClient stays null, so a later
        // initAgora call tries again.
        try {
            mRtmClient = RtmClient.createInstance(ProjectNameApp.getInstance(), staff.getAgoraAppId(), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    if (mStatusCallback != null) {
                        mStatusCallback.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onTokenExpired() {
                    if (mStatusCallback != null) {
                        mStatusCallback.onReLogin();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("AgoraManager", "RTM 初始化失败", e);
        }
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    public void setStatusCallback(AgoraStatusCallback callback) {
        mStatusCallback = callback;
    }

    public void removeStatusCallback() {
        mStatusCallback = null;
    }

    public void login(String token, String uid, ResultCallback<Void> callback) {
        if (mRtmClient == null) {
            callback.onFailure(new ErrorInfo(-1, "RTM 未初始化"));
            return;
        }
        mRtmClient.login(token, uid, callback);
    }

    public void queryOnlineStatus(final String uid, final ResultCallback<Boolean> callback) {
        if (mRtmClient == null) {
            callback.onFailure(new ErrorInfo(-1, "RTM 未初始化"));
            return;
        }
        mRtmClient.queryPeersOnlineStatus(Collections.singleton(uid), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> status) {
                // Boolean.TRUE.equals yields false when the map lacks uid or maps it to null, so
                // an unknown peer counts as offline instead of causing an unboxing error.
                callback.onSuccess(Boolean.TRUE.equals(status.get(uid)));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(errorInfo);
            }
        });
    }

    /**
     * 呼叫邀请的内容为呼叫人姓名和频道（呼叫人的 id）
     */
    public void sendInvitation(String peerId, ResultCallback<Void> callback) {
        if (mRtmClient == null) {
            callback.onFailure(new ErrorInfo(-1, "RTM 未初始化"));
            return;
        }
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // Produces content such as {"staffName":"<name>","channelId":"<id>"}; HashMap gives no key
        // order, so the receiver must read by key.
        Map<String, String> content = new HashMap<>();
        content.put("staffName", staff.getName());
        content.put("channelId", staff.getId());
        // The invitation is created and sent through the same call manager; the callback receives
        // the send result.
        LocalInvitation invitation = mRtmClient.getRtmCallManager().createLocalInvitation(peerId);
        invitation.setContent(new Gson().toJson(content));
        mRtmClient.getRtmCallManager().sendLocalInvitation(invitation, callback);
    }

    public interface AgoraStatusCallback {
        void onConnectionStateChanged(int state, int reason);

        void onReLogin();
    }
}
