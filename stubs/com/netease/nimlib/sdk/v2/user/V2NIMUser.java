// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.user;

public class V2NIMUser {
    private String accountId;
    private String name;
    private String avatar;

    public String getAccountId() { return accountId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
}
