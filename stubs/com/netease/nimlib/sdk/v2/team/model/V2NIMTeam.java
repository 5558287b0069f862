// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.team.model;

public class V2NIMTeam {
    private String teamId;
    private String name;
    private String avatar;
    private int memberCount;

    public String getTeamId() { return teamId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public int getMemberCount() { return memberCount; }
}
