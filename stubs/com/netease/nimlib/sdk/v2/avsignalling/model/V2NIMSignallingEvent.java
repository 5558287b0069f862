// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.model;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;

public class V2NIMSignallingEvent {
    private V2NIMSignallingEventType eventType;
    private V2NIMSignallingChannelInfo channelInfo;
    private String operatorAccountId;
    private String serverExtension;
    private long time;
    private String inviteeAccountId;
    private String inviterAccountId;
    private String requestId;

    public V2NIMSignallingEventType getEventType() { return eventType; }
    public V2NIMSignallingChannelInfo getChannelInfo() { return channelInfo; }
    public String getOperatorAccountId() { return operatorAccountId; }
    public String getServerExtension() { return serverExtension; }
    public long getTime() { return time; }
    public String getInviteeAccountId() { return inviteeAccountId; }
    public String getInviterAccountId() { return inviterAccountId; }
    public String getRequestId() { return requestId; }

    @Override
    public String toString() {
        return "V2NIMSignallingEvent{" + eventType + ", channelId=" + (channelInfo == null ? null : channelInfo.getChannelId())
            + ", operator=" + operatorAccountId + ", inviter=" + inviterAccountId + ", invitee=" + inviteeAccountId
            + ", requestId=" + requestId + ", ext=" + serverExtension + "}";
    }
}
