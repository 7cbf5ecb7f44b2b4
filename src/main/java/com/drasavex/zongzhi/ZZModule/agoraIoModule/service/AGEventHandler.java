/*
 * Listener contract for four channel events, each reporting a user id and, except user offline, an
 * elapsed time.
 */
package com.drasavex.zongzhi.ZZModule.agoraIoModule.service;

public interface AGEventHandler {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);
}
