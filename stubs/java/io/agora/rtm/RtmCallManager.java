/*
 * Stand-in for RtmCallManager of the Agora RTM SDK (io.agora.rtm): sends call invitations. An
 * invitation is accepted for delivery when the callee is logged in within this process.
 */
package io.agora.rtm;

public class RtmCallManager {
    private final RtmClient client;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (!client.isLoggedIn()) {
            client.fail(callback, 102, "not logged in");
        } else if (!RtmClient.isOnline(invitation.getCalleeId())) {
            client.fail(callback, 4, "peer offline");
        } else {
            client.succeed(callback, null);
        }
    }
}
