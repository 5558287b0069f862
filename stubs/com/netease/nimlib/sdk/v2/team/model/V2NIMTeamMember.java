// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.team.model;

public class V2NIMTeamMember {
    private String teamId;
    private String accountId;

    public String getTeamId() { return teamId; }
    public String getAccountId() { return accountId; }
}
