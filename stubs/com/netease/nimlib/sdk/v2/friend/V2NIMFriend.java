// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;

public class V2NIMFriend {
    private String accountId;
    private V2NIMUser userProfile;

    public String getAccountId() { return accountId; }
    public V2NIMUser getUserProfile() { return userProfile; }
}
