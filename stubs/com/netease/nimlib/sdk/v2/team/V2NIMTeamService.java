// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.team;

import standin.im.ImRelayClient;

public class V2NIMTeamService {

    public void addTeamListener(V2NIMTeamListener listener) {
        ImRelayClient.get().teamListeners.add(listener);
    }

    public void removeTeamListener(V2NIMTeamListener listener) {
        ImRelayClient.get().teamListeners.remove(listener);
    }
}
