// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.model;

import java.util.List;

public class V2NIMSignallingRoomInfo {
    private V2NIMSignallingChannelInfo channelInfo;
    private List<V2NIMSignallingMember> members;

    public V2NIMSignallingChannelInfo getChannelInfo() { return channelInfo; }
    public List<V2NIMSignallingMember> getMembers() { return members; }
}
