// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.model;

/** A member of a signalling room (read by the RTC stand-in for the remote users). */
public class V2NIMSignallingMember {
    private String accountId;
    private long joinTime;

    public String getAccountId() { return accountId; }
    public long getJoinTime() { return joinTime; }
}
