// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.model;

public class V2NIMSignallingChannelInfo {
    private String channelId;
    private String channelName;
    private String channelExtension;
    private String creatorAccountId;
    private long createTime;

    public String getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public String getChannelExtension() { return channelExtension; }
    public String getCreatorAccountId() { return creatorAccountId; }
    public long getCreateTime() { return createTime; }
}
