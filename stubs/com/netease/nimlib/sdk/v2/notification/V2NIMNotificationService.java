// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.notification;

import standin.im.ImRelayClient;

public class V2NIMNotificationService {

    public void addNotificationListener(V2NIMNotificationListener listener) {
        ImRelayClient.get().notificationListeners.add(listener);
    }

    public void removeNotificationListener(V2NIMNotificationListener listener) {
        ImRelayClient.get().notificationListeners.remove(listener);
    }
}
