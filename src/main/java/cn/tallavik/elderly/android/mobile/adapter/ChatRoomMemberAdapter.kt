/*
 * Lays out chat room members as pages, where each page is a list of group members. Position zero
 * is drawn by a local holder that shows the first member in a big view and the second in a small
 * view. Every other position is a remote holder whose inner flexbox list shows that page's members
 * centered. As views attach, the adapter keeps the first local and the first remote holder it
 * sees. Members queued in memberQueueList before any remote holder existed are moved into that
 * holder's list when it attaches.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.viewholder.LocalViewHolder
import cn.tallavik.elderly.android.mobile.adapter.viewholder.NexRemoteViewHolder
import cn.tallavik.elderly.android.mobile.databinding.ItemLocalViewBinding
import cn.tallavik.elderly.android.mobile.databinding.ItemRemoteGalleryViewBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.helper.ExpandHelper

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import me.relex.circleindicator.CircleIndicator3

class ChatRoomMemberAdapter(
    indicator: CircleIndicator3,
    expandHelper: ExpandHelper,
    private val onItemClick: OnMemberViewClickListener?
) : BaseMultiItemAdapter<List<GroupMemberInfo>>() {

    /**
     * View type ids used by onItemViewType below: position 0 takes the local layout and every
     * other position takes the remote layout.
     */
    private val ITEM_LOCAL = 0
    val ITEM_REMOTE = 1

    /**
     * First local holder to attach; it is assigned only while still null and is not cleared
     * anywhere in this adapter.
     */
    var localViewHolder: LocalViewHolder? = null
    /**
     * Members waiting for a remote holder; they are added to the holder's list and this queue is
     * cleared when the first remote holder attaches.
     */
    val memberQueueList = ArrayList<GroupMemberInfo>()
    /**
     * First remote holder to attach, kept the same way as localViewHolder.
     */
    var remoteViewHolder: NexRemoteViewHolder? = null

    init {
        addItemType(
            ITEM_LOCAL,
            object : OnMultiItemAdapterListener<List<GroupMemberInfo>, LocalViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LocalViewHolder {
                    val inflater = LayoutInflater.from(context)
                    val binding = DataBindingUtil.inflate<ItemLocalViewBinding>(
                        inflater,
                        R.layout.item_local_view,
                        parent,
                        false
                    )
                    return LocalViewHolder(binding, onItemClick)
                }

                override fun onBind(
                    holder: LocalViewHolder,
                    position: Int,
                    item: List<GroupMemberInfo>?
                ) {
                    // Index 0 feeds the big view and index 1 the small view; a null list or a
                    // one-member list gives null for the missing slot, and that null is passed on
                    // as it is.
                    holder.bigMember = item?.firstOrNull()
                    holder.binding.bigView.initiateMemberInfo(item?.firstOrNull())
                    holder.showSmallView(item?.getOrNull(1))
                }

                override fun onBind(
                    holder: LocalViewHolder,
                    position: Int,
                    item: List<GroupMemberInfo>?,
                    payloads: List<Any>
                ) {
                    // Payload path: the base handling runs first, then payload 1 re-binds only the
                    // small view from index 1; other payload values are ignored.
                    super.onBind(holder, position, item, payloads)
                    payloads.forEach {
                        if (it == 1) {
                            //更新小窗口的绑定
                            holder.showSmallView(item?.getOrNull(1))
                        }
                    }
                }
            }
        )
        addItemType(
            ITEM_REMOTE,
            object : OnMultiItemAdapterListener<List<GroupMemberInfo>, NexRemoteViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NexRemoteViewHolder {
                    val inflater = LayoutInflater.from(context)
                    val binding = DataBindingUtil.inflate<ItemRemoteGalleryViewBinding>(
                        inflater,
                        R.layout.item_remote_gallery_view,
                        parent,
                        false
                    )
                    return NexRemoteViewHolder(
                        parentAdapter = this@ChatRoomMemberAdapter,
                        indicator = indicator,
                        expandHelper = expandHelper,
                        binding = binding,
                        onItemClick = onItemClick
                    )
                }

                override fun onBind(
                    holder: NexRemoteViewHolder,
                    position: Int,
                    item: List<GroupMemberInfo>?
                ) {
                    // A null page returns early, leaving whatever the holder showed before.
                    item ?: return
                    val memberList = item
                    memberList.size
                    // The flexbox manager is built once per holder and reused on every later bind,
                    // centering members on both axes.
                    if (holder.layoutManager == null) {
                        holder.layoutManager =
                            FlexboxLayoutManager(holder.binding.root.context).apply {
                                justifyContent = JustifyContent.CENTER
                                alignItems = AlignItems.CENTER
                            }
                    }
                    holder.binding.run {
                        rvRemoteMember.layoutManager = holder.layoutManager
                        // updateItemSize runs both before the new list is submitted and after it,
                        // so the second call sees the new members.
                        holder.adapter.updateItemSize()
                        rvRemoteMember.adapter = holder.adapter
                        holder.adapter.submitList(memberList)
                        holder.adapter.updateItemSize()
                    }
                }
            }
        )
        // Example: with three pages, position 0 gets ITEM_LOCAL and positions 1 and 2 get
        // ITEM_REMOTE; the list argument is not used.
        onItemViewType { position, list ->
            if (position != 0)
                ITEM_REMOTE
            else ITEM_LOCAL
        }
    }

    /**
     * Only the first holder of each kind is kept; holders of that kind that attach later do not
     * replace it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when {
            holder is NexRemoteViewHolder && remoteViewHolder == null -> {
                remoteViewHolder = holder
                // Queued members are added one at a time with a size update after each, and the
                // queue is then cleared so no member is added twice.
                if (memberQueueList.isNotEmpty()) {
                    //有等待进入的对象
                    memberQueueList.forEach {
                        remoteViewHolder!!.adapter.add(it)
                        remoteViewHolder!!.adapter.updateItemSize()
                    }
                    memberQueueList.clear()
                }
            }

            holder is LocalViewHolder && localViewHolder == null -> {
                localViewHolder = holder
            }
        }
    }

    companion object
}
