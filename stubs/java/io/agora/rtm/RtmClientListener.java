/*
 * Stand-in for RtmClientListener of the Agora RTM SDK (io.agora.rtm): connection changes of a
 * client.
 */
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onTokenExpired();
}
