// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.result;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;

public class V2NIMSignallingCallResult {
    private V2NIMSignallingRoomInfo roomInfo;
    private Integer callStatus;

    public V2NIMSignallingRoomInfo getRoomInfo() { return roomInfo; }
    public Integer getCallStatus() { return callStatus; }
}
