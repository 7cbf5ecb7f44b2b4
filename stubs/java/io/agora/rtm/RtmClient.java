/*
 * Stand-in for RtmClient of the Agora RTM SDK (io.agora.rtm), in process only: there is no RTM
 * service. A login with a non-empty token succeeds; a user counts as online while a client of
 * this process is logged in as that user. Callbacks come later on the main thread.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    private static final Set<String> online = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    static synchronized boolean isOnline(String userId) {
        return online.contains(userId);
    }

    synchronized boolean isLoggedIn() {
        return userId != null;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            state(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
            fail(callback, 3, "invalid token or user id");
            return;
        }
        // A second login silently replaces the earlier user id in the online set, whereas the RTM
        // SDK rejects a login while the client is already logged in.
        synchronized (RtmClient.class) {
            if (this.userId != null) {
                online.remove(this.userId);
            }
            this.userId = userId;
            online.add(userId);
        }
        state(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        succeed(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            if (userId != null) {
                online.remove(userId);
                userId = null;
            }
        }
        state(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
        succeed(callback, null);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        if (!isLoggedIn()) {
            fail(callback, 102, "not logged in");
            return;
        }
        Map<String, Boolean> status = new HashMap<>();
        for (String peerId : peerIds) {
            status.put(peerId, isOnline(peerId));
        }
        succeed(callback, status);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /**
     * Only connected and disconnected are ever reported, with no connecting state before them as
     * the SDK sends, and onTokenExpired is never called.
     */
    private void state(final int state, final int reason) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionStateChanged(state, reason);
            }
        });
    }

    <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    void fail(final ResultCallback<?> callback, final int code, final String description) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new ErrorInfo(code, description));
            }
        });
    }
}
