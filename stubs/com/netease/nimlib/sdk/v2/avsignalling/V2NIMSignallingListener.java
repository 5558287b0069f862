// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import java.util.List;

public interface V2NIMSignallingListener {
    void onOnlineEvent(V2NIMSignallingEvent event);

    void onOfflineEvent(List<V2NIMSignallingEvent> events);

    void onMultiClientEvent(V2NIMSignallingEvent event);

    void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> roomInfoList);
}
