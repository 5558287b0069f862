/*
 * Receives friend-relationship callbacks from the NIM SDK and logs each one. Only additions and
 * deletions are republished on the default EventBus, as a FriendRelationEvent wrapping a
 * FriendInfo, so subscribers see just two actions. Applications, rejections and profile changes
 * are logged and go no further.
 */
package cn.tallavik.elderly.library.im.listener

import cn.tallavik.elderly.library.data.model.enums.FriendAction
import cn.tallavik.elderly.library.data.model.event.FriendInfo
import cn.tallavik.elderly.library.data.model.event.FriendRelationEvent
import cn.tallavik.elderly.library.toolkit.S
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType
import org.greenrobot.eventbus.EventBus

/**
 * 好友关系
 */

class FriendListener:V2NIMFriendListener {

    override fun onFriendAddApplication(application: V2NIMFriendAddApplication?) {
        S.log("FriendListener", "好友申请 onFriendAddApplication = ${application?.applicantAccountId}")
    }

    override fun onFriendAddRejected(application: V2NIMFriendAddApplication?) {
        S.log("FriendListener", "拒绝好友添加 rejectionInfo = ${application?.applicantAccountId}")
    }

    override fun onFriendAdded(friend: V2NIMFriend?) {
        friend?.also {
            S.log("FriendListener", "成员加入 onFriendAdded = ${it.userProfile?.name}  ${it.userProfile?.accountId}")
            // An add event carries the account ID, name and avatar from the friend's profile. A
            // null friend posts nothing.
            EventBus.getDefault().post(FriendRelationEvent(FriendInfo(FriendAction.FRIEND_ACTION_ADD,it.accountId,it.userProfile.name,it.userProfile.avatar)))
        }
    }

    override fun onFriendDeleted(accountId: String?, deletionType: V2NIMFriendDeletionType?) {
        S.log("FriendListener", "好友删除 onFriendDeleted = deletionType = $deletionType accountId = $accountId")
        // A deletion is posted even when accountId is null, with an empty string in its place.
        // Name and avatar are empty because only the ID is known here.
        EventBus.getDefault().post(FriendRelationEvent(FriendInfo(FriendAction.FRIEND_ACTION_REMOVE,accountId.orEmpty(),"","")))
    }

    override fun onFriendInfoChanged(friend: V2NIMFriend?) {
        S.log("FriendListener", "好有信息变更 friendInfo = ${friend?.userProfile?.name}")
    }
}
