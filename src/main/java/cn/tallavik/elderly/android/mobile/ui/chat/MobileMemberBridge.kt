/*
 * Routes RTC member events (join, leave, video and audio mute) into a two-page ViewPager2. Its
 * adapter holds a local page with big and small views and a page listing remote members. Joins are
 * recorded in the inherited memberUidList map keyed by rtcUid, and its size after the insert picks
 * the branch: fill page 0's pair, add page 1 with three members, or append to the remote list
 * (queued if that page is not bound yet). Join and leave hold the bridge's monitor. Mute updates
 * change the member objects and any bound views, and a page-change callback resyncs video status
 * between the two pages.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.ChatRoomMemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.VideoStatus
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.ui.rtc.MemberViewBridge
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout

class MobileMemberBridge(val viewpager: ViewPager2): MemberViewBridge() {

    /**
     * While false, onVideoChanged and onAudioChanged return at once, so mute events before joining
     * are dropped.
     */
    var joined: Boolean = false
    /**
     * Used as the rtcUid of the placeholder big member when page 1 is created, and skipped when
     * onMemberLeave picks a replacement member.
     */
    var localUid: Int = 0

    /**
     * Resolved once on first access; if the pager has no ChatRoomMemberAdapter at that moment, the
     * null is cached for the bridge's lifetime.
     */
    val adapter: ChatRoomMemberAdapter? by lazy {
        viewpager.adapter as? ChatRoomMemberAdapter
    }

    init {
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Remembers the last selected page, so reselecting the same non-zero page triggers no
            // refresh.
            private var previousPos = 0

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    adapter?.localViewHolder?.updateBigSmallView()
                } else if (position != previousPos) {
                    val pair = adapter?.localViewHolder?.getBigSmallPair()
                    //如果是小窗新加入人员/或换大窗人员大窗切回音频且自己在大窗，需要同时更新两边的状态
                    val localSmallMember = pair?.second
                    val remoteViewHolder = adapter?.remoteViewHolder
                    if (remoteViewHolder != null) {
                        // Payload is true only when a big member exists and its video is off; a
                        // missing pair gives false.
                        remoteViewHolder.adapter.notifyItemChanged(0, VideoStatus(pair?.first?.isVideoOn == false))
                        val localMemberPosition =
                            remoteViewHolder.adapter.items.indexOfFirst { localSmallMember != null && localSmallMember.rtcUid == it.rtcUid }
                        if (localMemberPosition >= 0) {
                            remoteViewHolder.adapter.notifyItemChanged(
                                localMemberPosition, VideoStatus(
                                    localSmallMember?.isVideoOn != true
                                )
                            )
                        }
                    }
                }
                previousPos = position
            }
        })
    }

    fun handleJoinEvent(info : GroupMemberInfo){
        val rtcUid = info.rtcUid
        // For a uid already known, only a change from a non-ON_CALL state to ON_CALL is applied,
        // to page 1's data and to the matching remote row; every other repeat join is ignored.
        if(memberUidList.containsKey(rtcUid)){
            if (memberUidList[rtcUid] != CallState.ON_CALL && info.callState == CallState.ON_CALL){
                adapter?.apply {
                    items.getOrNull(1)?.firstOrNull { it.rtcUid == rtcUid }?.let {
                        it.callState = CallState.ON_CALL
                    }
                    remoteViewHolder?.let {
                        val updatePos = it.adapter.items.indexOfFirst { member-> member.rtcUid == rtcUid }
                        it.adapter.notifyItemChanged(updatePos)
                    }
                }
            }
            return
        }
        // A null callState is stored as IDLE, so the uid still counts toward the size checked
        // below.
        memberUidList[rtcUid] = info.callState ?: CallState.IDLE
        // The size after this insert selects the layout. 2 rewrites page 0 as [existing first
        // member or an empty one, info]. 3 appends page 1 as [big, small, info]. 4 or more adds
        // one member to the remote list.
        when (memberUidList.size){
            2 ->{
                adapter?.apply{
                    val initMemberInfo = items.getOrNull(0)?.get(0) ?: GroupMemberInfo()
                    //找到了对应用户，但是数据汇总连一个空数据都没有，我们创建一个并插入到列表
                    set(0, arrayListOf(initMemberInfo, info))
                }
            }
            3 ->{
                val pair = adapter?.localViewHolder?.getBigSmallPair()
                adapter?.add(arrayListOf(
                    pair?.first ?: GroupMemberInfo().apply {
                        this.rtcUid = this@MobileMemberBridge.localUid
                    },
                    pair?.second ?: GroupMemberInfo(),
                    info))
                // After 1000 ms on the main looper, rebinds the big and small views from the local
                // holder, or refreshes item 0 if that holder is still not bound.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.apply {
                        localViewHolder?.let {
                            val bigMember = it.bigMember
                            it.binding.bigView.initiateMemberInfo(bigMember)
                            it.showSmallView(it.smallMember)
                        } ?: notifyItemChanged(0)
                    }
                }, 1000)
            }
            else -> {
                // Members that arrive before page 1 is bound wait in memberQueueList instead of
                // going into the remote list's adapter.
                if(adapter?.remoteViewHolder == null){
                    adapter?.memberQueueList?.add(info)
                }else{
                    adapter?.remoteViewHolder?.apply {
                        adapter.add(info)
                        adapter.updateItemSize()
                    }
                }
            }
        }
    }

    fun onMemberJoin(member: GroupMemberInfo) {
        // Uses the same lock as onMemberLeave, so the membership map and adapter edits from a join
        // and a leave never interleave.
        synchronized(this) {
            handleJoinEvent(member)
        }
    }

    fun onVideoChanged(memberId: Int, muted: Boolean) {
        if (!joined) return
        //可能为本地小视频
        adapter?.apply {
            localViewHolder?.let {
                val bigMember = it.bigMember
                val binding = it.binding
                if (bigMember != null && memberId == bigMember.rtcUid) { //大窗口
                    it.bigMember?.isVideoOn = !muted
                    binding.bigView.toggleMemberVideoView(it.bigMember)
                }
                val smallMember = it.smallMember
                if (smallMember != null && memberId == smallMember.rtcUid) { //小窗口
                    it.smallMember?.isVideoOn = !muted
                    binding.smallView.toggleMemberVideoView(it.smallMember)
                }
            }
            // On page 0, a member shown in the big or small view is finished here. On page 1 the
            // update also reaches the remote list.
            val viewPager2 = (recyclerView.parent) as? ViewPager2
            if ((viewPager2?.currentItem ?: 0) == 0 && localViewHolder != null) {
                if (localViewHolder?.bigMember != null && memberId == localViewHolder?.bigMember?.rtcUid) {
                    return
                }
                if (localViewHolder?.smallMember != null && memberId == localViewHolder?.smallMember?.rtcUid) {
                    return
                }
            }
            //再下来才是其他远端的用户
            if(items.size > 1){
                // With page 1 not bound, only the data in items[1] is changed, so the row shows
                // the new flag when it is bound later.
                if(remoteViewHolder == null){
                    items.getOrNull(1)?.firstOrNull { it.rtcUid == memberId }?.isVideoOn = !muted
                }else{
                    remoteViewHolder?.updateMemberVideo(memberId, muted)
                }
                return
            }
        }
    }

    fun onAudioChanged(memberId: Int, muted: Boolean) {
        if (!joined) return
        adapter?.apply {
            localViewHolder?.let {
                val bigMember = it.bigMember
                val binding = it.binding
                if (bigMember != null && memberId == bigMember.rtcUid) { //大窗口
                    it.bigMember?.isAudioOn = !muted
                    binding.bigView.toggleMemberAudioStatus(it.bigMember)
                }
                val smallMember = it.smallMember
                if (smallMember != null && memberId == smallMember.rtcUid) { //小窗口
                    it.smallMember?.isAudioOn = !muted
                    binding.smallView.toggleMemberAudioStatus(it.smallMember)
                }
            }
            //再下来才是其他远端的用户
            if(items.size > 1){
                val holder = remoteViewHolder
                if (holder != null) {
                    holder.run {
                        // findViewHolderForAdapterPosition yields null for rows not laid out, so
                        // only visible rows are redrawn; off-screen rows pick up the flag from the
                        // data.
                        val memberPos = adapter.items.indexOfFirst { it.rtcUid == memberId }
                        adapter.getItem(memberPos)?.isAudioOn = !muted
                        val surfaceView = adapter.recyclerView.findViewHolderForAdapterPosition(memberPos)?.itemView?.findViewById<SurfaceRenderLayout?>(R.id.memberSurfaceView)
                        surfaceView?.toggleMemberAudioStatus(adapter.getItem(memberPos))
                    }
                } else {
                    // Page 1 not bound: only the member object in items[1] is updated.
                    items.getOrNull(1)?.firstOrNull {it.rtcUid == memberId }?.also {
                        it.isAudioOn = !muted
                    }
                }
            }
        }
    }

    /**
     * 远端成员列表（第二页）当前的成员
     */
    fun getMemberAdapterData(): List<GroupMemberInfo> =
        adapter?.remoteViewHolder?.adapter?.items?.toList() ?: emptyList()

    fun onMemberLeave(memberId: Int) {
        synchronized(this) {
            // Removes the uid from the map, so a later join of the same uid takes the size-based
            // path again.
            if(memberUidList.containsKey(memberId)) //以前在线清单中去掉人员
                memberUidList.remove(memberId)
            adapter?.let{
                //从预览等待队列中去掉用户
                if(it.remoteViewHolder?.adapter?.items?.isNotEmpty() == true){
                    // Finds the leaving member's row in the remote list; -1 skips the removal.
                    val leavePos = it.remoteViewHolder?.adapter?.items?.indexOfFirst { member-> member.rtcUid == memberId }
                    if(leavePos != -1) {
                        it.remoteViewHolder?.adapter?.removeAt(leavePos!!)
                        it.remoteViewHolder?.adapter?.updateItemSize()
                    }
                }
                // Example: the remote list drops from 3 to 2 while the adapter still has two
                // pages, so page 1 is removed.
                if((it.remoteViewHolder?.adapter?.items?.size ?: 0) == 2 && (adapter?.items?.size ?: 0) > 1){//小列表满了，预览等待列表减少一人，则移除主列表一个人位置
                    it.removeAt(1)
                }
            }
            // The lambda supplies the first remote-list member whose uid differs from localUid, or
            // null if there is none.
            adapter?.localViewHolder?.removeMemberByUid(memberId) {
                adapter?.remoteViewHolder?.adapter?.items?.firstOrNull{ it.rtcUid != localUid }
            }
        }
    }
}
