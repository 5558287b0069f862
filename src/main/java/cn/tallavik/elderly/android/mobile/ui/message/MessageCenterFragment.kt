/*
 * Shows a paged list of message-center entries for one message type and lets the user agree to or
 * reject an entry. Every fetch goes through fetchMessageList, which asks the view model for 20
 * items at the page held in the shared pageInfo. Pull-to-refresh and system notification events
 * reset pageInfo first, while the trailing load view fetches with pageInfo as it stands. The first
 * fetch runs on the first onResume. Agree and reject send a message through IMKit and update the
 * clicked row in place from the reply.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.MessageAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentMessageBinding
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivityAction
import cn.tallavik.elderly.library.data.model.bean.MessageCenter
import cn.tallavik.elderly.library.data.model.bean.PageInfo
import cn.tallavik.elderly.library.data.model.bean.TwhMessage
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.OperationType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 消息中心Fragment
 */
class MessageCenterFragment : AppBaseFragment<FragmentMessageBinding>(),
    BaseQuickAdapter.OnItemChildClickListener<MessageCenter> {
    // 定义 helper 变量
    lateinit var helper: QuickAdapterHelper

    // 分页信息
    val pageInfo = PageInfo()

    companion object

    /**
     * The view model is scoped to this fragment, so each fragment instance has its own.
     */
    private val viewModel by viewModels<MessageViewModel>()
    // 界面是否已经加载过数据
    private var isDataLoaded = false
    // 消息页签类型
    var messageQueryType = 0
    // 消息内容适配器
    val adapter by lazy {
        // Only the agree and reject buttons are routed to onItemClick; the list starts with the
        // loading state view.
        MessageAdapterFactory(this).invoke() as MessageAdapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initView() {
        // Falls back to type 0 when there are no arguments or the key is absent; this type is sent
        // with every fetch.
        messageQueryType = arguments?.getInt("key_fragment_title_type") ?: 0
        // 初始化RefreshLayout
        binding.refreshLayout.apply {
            setEnableOverScrollDrag(true)
            // The refresh layout handles only pull-to-refresh; loading more is left to the
            // adapter's trailing load view.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Resetting pageInfo and the trailing state first makes the refresh start from the
                // first page again and clears any end-of-list or failure state at the bottom.
                pageInfo.reset()
                helper.trailingLoadState = LoadState.None
                // 查询消息列表
                fetchMessageList()
            }
        }
    }

    override fun initViewModel() {
        // Each result fills the list (first page replaces, later pages append).
        viewModel.messageDetailLiveData.observe(this, MessageDetailHandler(this))

        // 初始化 helper
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Fetches with the current pageInfo; no code in this fragment moves pageInfo
                // forward.
                override fun onLoad() {
                    // 查询消息列表
                    fetchMessageList()
                }

                // Retries with the same pageInfo after a failed load.
                override fun onFailRetry() {
                    // 查询消息列表
                    fetchMessageList()
                }
            })
            .build()
        // The RecyclerView gets the helper's combined adapter, not the bare message adapter, so
        // the trailing load view shows after the rows.
        binding.rvMessage.adapter = helper.adapter
    }

    /**
     * 查询消息列表
     */
    private fun fetchMessageList() {
        // 查询数量
        val size = 20
        // 获取指定页码
        val page = pageInfo.getPage()
        viewModel.fetchMessageList(messageQueryType, size, page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<MessageCenter, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageCenter
        // A SYSTEM_RESET entry needs confirmation in a popup first; an entry with any other status
        // is agreed to directly over IM.
        if (view.id == R.id.btn_agree) {
            // 同意
            if (item.getStatus() == MessageStatus.SYSTEM_RESET) {
                // The popup can be closed only by its buttons, not by touching outside it or by
                // pressing Back.
                XPopup.Builder(requireActivity())
                    .isDismissOnTouchOutside(false)
                    .isDismissOnBackPressed(false)
                    .asCustom(
                        ConfirmCenterPopupView(requireActivity()).apply {
                            // 绑定数据
                            contentText = resources.getString(R.string.device_reset_confirm_content,
                                    item.getTitle())
                            onClickCancel = { dismiss() }
                            // Confirming closes the popup and passes the item to
                            // HomeActivityAction instead of sending an agree message from here.
                            onClickConfirm = {
                                dismiss()
                                HomeActivityAction(4, this@MessageCenterFragment, item).invoke()
                            }
                        }
                    )
                    .show()
            } else {
                // 向服务端发送的消息内容
                lifecycleScope.launch {
                    // The send runs in lifecycleScope, so the coroutine is cancelled if the
                    // fragment's lifecycle is destroyed before the reply arrives.
                    val result = IMKit.messageSender.
                    send(TwhMessage(item.getMsgId(), OperationType.AGREE))
                    if (result.isSuccess) {
                        // On success the reply's MessageCenter gives the new status and content; a
                        // null content becomes an empty string.
                        val data = result.data as MessageCenter?
                        item.setStatus(data?.getStatus()!!)
                        item.setContent(data.getContent().orEmpty())
                        item.setReceipt()
                        // Passing the item as the payload rebinds only the row at position, not
                        // the whole list.
                        adapter.notifyItemChanged(position, item)
                    } else {
                        // A failed send shows the server's message, or a generic failure text when
                        // there is none, and leaves the row unchanged.
                        S.toastError(requireContext(), result.message ?: "操作失败")
                    }
                }
            }
        } else if (view.id == R.id.btn_reject) {
            // 拒绝
            lifecycleScope.launch {
                // 向服务端发送的消息内容
                val result = IMKit.messageSender.
                send(TwhMessage(item.getMsgId(), OperationType.REFUSE))
                // The reject path follows the plain agree path, using OperationType.REFUSE and the
                // same row update.
                if (result.isSuccess) {
                    val data = result.data as MessageCenter?
                    item.setStatus(data?.getStatus()!!)
                    item.setContent(data.getContent().orEmpty())
                    item.setReceipt()
                    adapter.notifyItemChanged(position, item)
                } else {
                    S.toastError(requireContext(), result.message ?: "操作失败")
                }
            }
        }
    }

    override fun onMessageEvent(): MessageEvent = object : MessageEvent {
        // Any system notification refetches the first page, so a new message shows at the top.
        @Subscribe
        fun onMessageEvent(event: SystemNotificationEvent) {
            // Only pageInfo is reset here; unlike pull-to-refresh, the trailing load state is not
            // cleared.
            pageInfo.reset()
            // 查询消息列表
            fetchMessageList()
        }
    }

    override fun onResume() {
        super.onResume()
        // isDataLoaded limits the fetch to the first resume; after that the list changes only
        // through refresh, paging or notification events.
        if (!isDataLoaded) {
            isDataLoaded = true
            // 查询消息列表
            fetchMessageList()
        }
    }
}
