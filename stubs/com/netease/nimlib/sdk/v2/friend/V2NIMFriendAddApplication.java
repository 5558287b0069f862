// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.friend;

public class V2NIMFriendAddApplication {
    private String applicantAccountId;
    private String recipientAccountId;

    public String getApplicantAccountId() { return applicantAccountId; }
    public String getRecipientAccountId() { return recipientAccountId; }
}
