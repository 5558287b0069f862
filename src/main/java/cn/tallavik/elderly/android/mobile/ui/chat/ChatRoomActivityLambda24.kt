/*
 * Listens for both fragment results and pull-to-refresh events, casting target when each event
 * arrives. Results are handled on a ChatRoomActivity and refreshes on a GroupMemberListFragment.
 * An instance used for the other event type throws ClassCastException. requestKey is ignored.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ChatRoomActivityLambda24(val target: Any) : FragmentResultListener, OnRefreshListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // API 33 and later use the typed getter, and older versions use the deprecated one. A
        // missing key gives null, and nothing is done.
        val iterable: Iterable<GroupMemberInfo>? = if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelableArrayList("key_bundle_member_invited", GroupMemberInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelableArrayList<GroupMemberInfo>("key_bundle_member_invited")
        }
        if (iterable != null) {
            // Passes each invited member, in list order, to the activity bridge's onMemberJoin.
            for (memberInfo in iterable) {
                (target as ChatRoomActivity).bridge.onMemberJoin(memberInfo)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as GroupMemberListFragment).fetchGroupMembers()
    }
}
