// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingRejectInviteParams {
    private final String channelId;
    private final String inviterAccountId;
    private final String requestId;

    private V2NIMSignallingRejectInviteParams(String channelId, String inviterAccountId, String requestId) {
        this.channelId = channelId;
        this.inviterAccountId = inviterAccountId;
        this.requestId = requestId;
    }

    public String getChannelId() { return channelId; }
    public String getInviterAccountId() { return inviterAccountId; }
    public String getRequestId() { return requestId; }

    public static class Builder {
        private final String channelId;
        private final String inviterAccountId;
        private final String requestId;

        public Builder(String channelId, String inviterAccountId, String requestId) {
            this.channelId = channelId;
            this.inviterAccountId = inviterAccountId;
            this.requestId = requestId;
        }

        public V2NIMSignallingRejectInviteParams build() {
            return new V2NIMSignallingRejectInviteParams(channelId, inviterAccountId, requestId);
        }
    }
}
