// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingCancelInviteParams {
    private final String channelId;
    private final String inviteeAccountId;
    private final String requestId;

    private V2NIMSignallingCancelInviteParams(String channelId, String inviteeAccountId, String requestId) {
        this.channelId = channelId;
        this.inviteeAccountId = inviteeAccountId;
        this.requestId = requestId;
    }

    public String getChannelId() { return channelId; }
    public String getInviteeAccountId() { return inviteeAccountId; }
    public String getRequestId() { return requestId; }

    public static class Builder {
        private final String channelId;
        private final String inviteeAccountId;
        private final String requestId;

        public Builder(String channelId, String inviteeAccountId, String requestId) {
            this.channelId = channelId;
            this.inviteeAccountId = inviteeAccountId;
            this.requestId = requestId;
        }

        public V2NIMSignallingCancelInviteParams build() {
            return new V2NIMSignallingCancelInviteParams(channelId, inviteeAccountId, requestId);
        }
    }
}
