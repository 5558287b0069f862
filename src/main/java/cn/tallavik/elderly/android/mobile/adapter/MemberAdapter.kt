/*
 * Lays out group members as a grid of render tiles and forwards taps on a tile to an optional
 * listener. Tiles are sized in 2 columns for up to four members and in 3 columns otherwise, with a
 * height of 1.77 times the width. Each tile's tag holds the member's rtcUid. Payload binds use
 * that tag to change only audio state, video state or volume, and only on a tile that still shows
 * the same member. A payload equal to 100, or a call to updateItemSize, sizes tiles again after
 * the member count changes.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemGalleryMemberBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.google.android.flexbox.FlexboxLayoutManager

class MemberAdapter(val onItemClick: OnMemberViewClickListener? = null) :
    BaseQuickAdapter<GroupMemberInfo, DataBindingHolder<ItemGalleryMemberBinding>>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        S.innerLog("MemberAdapter onAttachedToRecyclerView")
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGalleryMemberBinding>,
        position: Int,
        item: GroupMemberInfo?
    ) {
        val itemInfo = item
        // The rtcUid tag is what the payload branches check, so a recycled tile that now shows
        // another member is not updated with stale state.
        holder.binding.memberSurfaceView.tag = itemInfo?.rtcUid
        holder.binding.memberSurfaceView.initiateMemberInfo(itemInfo)
        holder.binding.memberSurfaceView.also {
            it.transitionName = "member"
        }.setOnDoubleClickListener(object : SurfaceRenderLayout.OnDoubleClickListener {
            override fun onDoubleTap(e: MotionEvent) {
                // itemInfo is captured at bind time. A later rebind replaces this listener, so the
                // callback always receives the member currently shown.
                onItemClick?.onDoubleClick(holder.binding.memberSurfaceView, itemInfo)
            }

            override fun onSingleTapUp(e: MotionEvent) {
                onItemClick?.onSingleClick()
            }
        })
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemGalleryMemberBinding> {
        val holder = DataBindingHolder<ItemGalleryMemberBinding>(R.layout.item_gallery_member, parent)
        // The size is based on itemCount when the holder is created. Holders made before the count
        // changes keep their old size until resetItemSize runs again.
        resetItemSize(holder)
        return holder
    }

    /**
     * The view's layoutParams must be FlexboxLayoutManager.LayoutParams or the cast throws.
     * Example: screen 1080 px, three members, converted margin 3 px gives 2 columns, realWidth
     * 1080 - 2*2*3 = 1068, width 534 and height (534*1.77).toInt() = 945. With five members it
     * gives 3 columns, 1062 / 3 = 354, and height 626.
     */
    fun resetItemSize(holder: DataBindingHolder<ItemGalleryMemberBinding>) {
        val context = holder.binding.root.context
        val screenWidth = ScreenUtil.getScreenSize(context).width
        // An empty list also falls in the 2-column case.
        val columnCount = if (itemCount <= 4) 2 else 3
        val realWidth =
            (screenWidth - columnCount * 2 * ScreenUtil.dp2Px(context, context.resources.getDimension(R.dimen.dp_1))).toInt()
        val targetSize = realWidth / columnCount
        holder.binding.memberSurfaceView.apply {
            (layoutParams as FlexboxLayoutManager.LayoutParams).let {
                it.width = targetSize
                it.height = (targetSize * 1.77).toInt() // 调整item的高度大小
                layoutParams = it
            }
        }
    }

    fun updateItemSize() {
        // Only positions with a laid-out holder are resized, because
        // findViewHolderForAdapterPosition returns null for the others and they are skipped.
        repeat(itemCount) {
            (recyclerView.findViewHolderForAdapterPosition(it) as? DataBindingHolder<ItemGalleryMemberBinding>)?.let {
                resetItemSize(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGalleryMemberBinding>,
        position: Int,
        item: GroupMemberInfo?,
        payloads: List<Any>
    ) {
        val member = item
        super.onBindViewHolder(holder, position, member, payloads)
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                S.log("MemberAdapter it = $it")
                when {
                    it is AudioStatus -> {
                        // This change is skipped when the tag no longer matches, meaning the
                        // holder now shows a different member.
                        if ((holder.binding as ItemGalleryMemberBinding).memberSurfaceView.tag == member?.rtcUid) {
                            (holder.binding as ItemGalleryMemberBinding).memberSurfaceView.toggleMemberAudioStatus(
                                item
                            )
                        }
                    }

                    it is VideoStatus -> {
                        if ((holder.binding as ItemGalleryMemberBinding).memberSurfaceView.tag == member?.rtcUid) {
                            (holder.binding as ItemGalleryMemberBinding).memberSurfaceView.toggleMemberVideoView(
                                item
                            )
                        }
                    }

                    // This branch passes the payload's own volume, while the status branches pass
                    // the bound member item.
                    it is AudioVolume -> {
                        if ((holder.binding as ItemGalleryMemberBinding).memberSurfaceView.tag == member?.rtcUid) {
                            (holder.binding as ItemGalleryMemberBinding).memberSurfaceView.updateMemberVolume(
                                it.volume
                            )
                        }
                    }

                    // Payload types other than the four matched here do nothing.
                    it == 100 -> {
                        resetItemSize(holder)
                    }
                }
            }
        }
    }

    companion object
}
