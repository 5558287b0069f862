// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.notification;

import java.util.List;

public interface V2NIMNotificationListener {
    void onReceiveCustomNotifications(List<V2NIMCustomNotification> customNotifications);

    void onReceiveBroadcastNotifications(List<V2NIMBroadcastNotification> broadcastNotifications);
}
