/*
 * Shows the local user and one other member as a full-screen view plus a picture-in-picture view
 * inside one list item. The bigMember and smallMember fields decide what the two views show, and
 * updateBigSmallView redraws both views from them. Tapping the small view swaps the two members. A
 * single tap on the big view is passed to the click listener. When a member leaves,
 * removeMemberByUid detaches the video surfaces and gets a replacement member through a callback.
 * Volume changes go to whichever view holds that uid.
 */
package cn.tallavik.elderly.android.mobile.adapter.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.adapter.OnMemberViewClickListener
import cn.tallavik.elderly.android.mobile.databinding.ItemLocalViewBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.rtc.Call
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout

/**
 * - local view:
 * bigView - full screen surface view
 * smallView - small(picture in picture View) surface view
 */
class LocalViewHolder(val binding: ItemLocalViewBinding, val onItemClick: OnMemberViewClickListener?): RecyclerView.ViewHolder(binding.root) {
    /**
     * These fields drive what is drawn, but a view's own member changes only after
     * updateBigSmallView or refreshMemberView runs.
     */
    var bigMember: GroupMemberInfo? = null
    var smallMember: GroupMemberInfo? = null

    init {
        // If smallMember is null, the swap leaves bigMember null and the small view is not
        // redrawn.
        binding.smallView.setOnClickListener {
            // 点击小画面时交换大小画面的成员
            val member = bigMember
            bigMember = smallMember
            smallMember = member
            updateBigSmallView()
        }
        binding.bigView.setOnDoubleClickListener(object : SurfaceRenderLayout.OnDoubleClickListener {
            // Double taps are ignored.
            override fun onDoubleTap(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent) {
                onItemClick?.onSingleClick()
            }
        })
    }

    fun getBigSmallPair(): Pair<GroupMemberInfo?, GroupMemberInfo?> {
        val bigUid = bigMember?.rtcUid
        val localUid = Call.instance().channelEventHandler?.localUid

        // The first element is bigMember when its rtcUid equals the local uid, otherwise
        // smallMember. If bigMember and the event handler are both null, the two null uids match,
        // so the order is (big, small).
        return if (bigUid == localUid) {
            Pair(bigMember, smallMember)
        } else {
            Pair(smallMember, bigMember)
        }
    }

    /**
     * 刷新大图和小图的显示画面
     */
    fun updateBigSmallView() {
        binding.bigView.refreshMemberView(bigMember)
        // A null small member skips the redraw, so smallView keeps its previous content.
        smallMember?.let { binding.smallView.refreshMemberView( it) }
    }

    /**
     * 根据指定的 uid 移除相应窗口的数据，以及视频图像
     *
     * @param uid 需要删除的成员的 rtcUid
     * @param updateSmall 获取新的小画面成员
     */
    @Suppress("DuplicatedCode")
    fun removeMemberByUid(uid: Int?, updateSmall: () -> GroupMemberInfo?) {
        // This checks the member the view currently renders, not the bigMember field.
        val bigMemberUid = binding.bigView.member?.rtcUid
        if (bigMemberUid == uid) {
            // 当前大屏显示的是要移除的成员：小画面的成员切换到大屏
            bigMember = smallMember
            smallMember = updateSmall()

            // 1. 移除 bigView 的视频图像
            with(binding.bigView) {
                // Both views change members, so both lose their texture views from their own
                // containers before updateBigSmallView redraws them.
                binding.container.removeView(textureView)
                textureView = null
            }

            // 2. 移除 smallView 的视频图像
            with(binding.smallView) {
                binding.container.removeView(textureView)
                textureView = null
            }

            // 3. 更新窗口显示
            updateBigSmallView()
        } else {
            // 当前大屏显示的不是要移除的成员
            // 1. 检测 smallView 里面的显示情况
            val smallMemberUid = binding.smallView.member?.rtcUid
            // The small member is replaced only when smallView is showing the removed uid.
            // Otherwise nothing changes.
            if (smallMemberUid == uid) {
                // 2. small view 的 进行删除显示图像，并且更新成对应的值
                binding.smallView.let {
                    it.binding.container.removeView(it.textureView)
                    it.textureView = null

                    smallMember = updateSmall()
                    it.refreshMemberView(smallMember)
                }
            }
        }

        // 如果没有小画面成员，隐藏 smallView
        updateSmall().let {
            if (it == null) {
                binding.smallView.visibility = View.GONE
            }
        }
    }

    fun updateMemberVolume(uid: Int, volume: Int) {
        // Each view is checked on its own, so both, one or neither may update.
        if (bigMember?.rtcUid == uid) {
            binding.bigView.updateMemberVolume(volume)
        }

        if (smallMember?.rtcUid == uid) {
            binding.smallView.updateMemberVolume(volume)
        }
    }

    /**
     * 显示小画面
     *
     * @param smallMember 小画面显示的成员
     */
    fun showSmallView(smallMember: GroupMemberInfo?) {
        this.smallMember = smallMember
        // The field is assigned first, so a null argument also clears the member used by later
        // swaps and refreshes.
        if (smallMember == null) {
            binding.smallView.visibility = View.GONE
        } else {
            binding.smallView.visibility = View.VISIBLE
            with(binding.smallView) {
                initiateMemberInfo(smallMember)
            }
        }
    }
}
