/*
 * Stand-in for LocalInvitation of the Agora RTM SDK (io.agora.rtm): a call invitation to a peer.
 */
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public void setContent(String content) {
    }
}
