// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.auth.model;

public class V2NIMKickedOfflineDetail {
    private final String reasonDesc;

    public V2NIMKickedOfflineDetail(String reasonDesc) { this.reasonDesc = reasonDesc; }

    public String getReasonDesc() { return reasonDesc; }
}
