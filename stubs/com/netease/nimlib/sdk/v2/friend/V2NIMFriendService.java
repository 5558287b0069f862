// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.friend;

import standin.im.ImRelayClient;

public class V2NIMFriendService {

    public void addFriendListener(V2NIMFriendListener listener) {
        ImRelayClient.get().friendListeners.add(listener);
    }

    public void removeFriendListener(V2NIMFriendListener listener) {
        ImRelayClient.get().friendListeners.remove(listener);
    }
}
