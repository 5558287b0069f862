// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType;

public interface V2NIMFriendListener {
    void onFriendAdded(V2NIMFriend friend);

    void onFriendDeleted(String accountId, V2NIMFriendDeletionType deletionType);

    void onFriendAddApplication(V2NIMFriendAddApplication application);

    void onFriendAddRejected(V2NIMFriendAddApplication rejection);

    void onFriendInfoChanged(V2NIMFriend friend);
}
