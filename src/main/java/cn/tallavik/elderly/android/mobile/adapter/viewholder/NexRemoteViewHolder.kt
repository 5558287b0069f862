/*
 * Holds the list of remote members in a MemberAdapter. Each state update finds the row by rtcUid,
 * flips the member's flag and notifies that row with a VideoStatus or AudioStatus payload, so only
 * the changed part is rebound. Touches on the member list and the gallery container become single
 * clicks on finger-up. Their listener returns false, so scrolling and child clicks still get the
 * events.
 */
package cn.tallavik.elderly.android.mobile.adapter.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.adapter.AudioStatus
import cn.tallavik.elderly.android.mobile.adapter.ChatRoomMemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.MemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.OnMemberViewClickListener
import cn.tallavik.elderly.android.mobile.adapter.VideoStatus
import cn.tallavik.elderly.android.mobile.databinding.ItemRemoteGalleryViewBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.helper.ExpandHelper
import com.google.android.flexbox.FlexboxLayoutManager
import me.relex.circleindicator.CircleIndicator3

/**
 * 远程用户部分的 ViewHolder
 */
@SuppressLint("ClickableViewAccessibility")
class NexRemoteViewHolder(
    parentAdapter: ChatRoomMemberAdapter,
    indicator: CircleIndicator3,
    expandHelper: ExpandHelper,
    val binding: ItemRemoteGalleryViewBinding,
    val onItemClick: OnMemberViewClickListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    var layoutManager: FlexboxLayoutManager? = null

    /**
     * The adapter is built on first access and shares the holder's click listener.
     */
    val adapter: MemberAdapter by lazy {
        MemberAdapter(onItemClick)
    }

    fun updateMemberVideo( rtcUid: Int, isMuted: Boolean) {
        // 1. 检测 members
        val index = adapter.items.indexOfFirst {
            it.rtcUid == rtcUid
        }

        if (index < 0) {
            return
        }

        // 2. member 的相关状态
        adapter.getItem(index)?.let {
            // The stored flag is the inverse of isMuted, while the payload carries isMuted itself.
            it.isVideoOn = !isMuted
        }

        // 3. 更新界面
        adapter.notifyItemChanged(index, VideoStatus(isMuted))
    }

    /**
     * Does nothing when no item has this rtcUid; otherwise the row is rebound with an AudioStatus
     * payload.
     */
    fun updateMicrophoneState(rtcUid: Int, isMuted: Boolean) {
        val index = adapter.items.indexOfFirst { it.rtcUid == rtcUid }
        if (index < 0) {
            return
        }
        adapter.getItem(index)?.let {
            it.isAudioOn = !isMuted
        }
        adapter.notifyItemChanged(index, AudioStatus(isMuted))
    }

    /**
     * Replaces the remote member list; item sizes are recalculated unless [keepItemSize].
     */
    fun updateGroupMemberInfo(members: List<GroupMemberInfo>, keepItemSize: Boolean) {
        adapter.submitList(members)
        if (!keepItemSize) {
            // With keepItemSize true, rows keep their current size even if the member count
            // changed.
            adapter.updateItemSize()
        }
    }

    init {
        val invisibleViews = listOf<ViewGroup>(binding.rvRemoteMember, binding.llGallery)
        invisibleViews.forEach {
            it.setOnTouchListener { _, event ->
                // 抬起手指时按单击处理
                if (event.action == MotionEvent.ACTION_UP) {
                    onItemClick?.onSingleClick()
                }
                // Returning false leaves the event unconsumed, so the view's own scrolling and
                // clicks still work.
                false
            }
        }

    }
}
