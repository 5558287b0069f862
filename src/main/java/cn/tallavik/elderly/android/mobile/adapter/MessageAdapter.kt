/*
 * Binds message-centre entries: avatar, title, content and a receipt area on the right. The look
 * of the receipt area depends on the message status. A full bind fills every field. A payload bind
 * only reruns setVerifyStatus, using the MessageCenter object passed as the payload rather than
 * the bound item. setVerifyStatus lives in the companion object and works on whichever holder it
 * is given.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isGone
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemMessageBinding
import cn.tallavik.elderly.library.data.model.bean.MessageCenter
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.ui.ext.loadCircle
import cn.tallavik.elderly.library.ui.ext.setDrawable
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class MessageAdapter : BaseQuickAdapter<MessageCenter, DataBindingHolder<ItemMessageBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMessageBinding>,
        position: Int, item: MessageCenter?
    ) {
        // A null item returns without touching the views, so a recycled row keeps whatever it
        // showed before.
        val message = item ?: return
        holder.binding.apply {
            ivAvatar.loadCircle(message.getAvatar())
            tvUserName.text = message.getTitle()
            tvContent.text = message.getContent()
            setVerifyStatus(message, holder)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMessageBinding> {
        return DataBindingHolder<ItemMessageBinding>(R.layout.item_message, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMessageBinding>,
        position: Int,
        item: MessageCenter?,
        payloads: List<Any>
    ) {
        val message = item
        super.onBindViewHolder(holder, position, message, payloads)
        // Payloads that are not MessageCenter are ignored. The status comes from the payload
        // object, so it can differ from the item at this position.
        payloads.forEach {
            if (it is MessageCenter) { //当status改变的时候，需要更新UI
                setVerifyStatus(it, holder)
            }
        }
    }

    companion object {
        fun setVerifyStatus(
            message: MessageCenter,
            holder: DataBindingHolder<ItemMessageBinding>
        ) {
            holder.binding.apply {
                //是否有操作按钮区域
                tvReceiptStatus.isGone = !message.getStatus().show
                llReceipt.isGone = !message.getReceipt()
                // The right-side container is hidden only when both the status label and the
                // receipt buttons are hidden. Example: show false and receipt true hides
                // tvReceiptStatus but keeps llReceipt and cslRightReceipt visible.
                cslRightReceipt.isGone = !message.getStatus().show && !message.getReceipt()
                // Each handled status sets the label text, icon and colour together. The apply
                // statuses and any status not listed leave those three as they are.
                when (message.getStatus()) {
                    MessageStatus.VERIFY_AGREE, MessageStatus.CALL_AGREE -> {
                        tvReceiptStatus.text = "已同意"
                        tvReceiptStatus.setDrawable(R.drawable.icon_message_agree)
                        tvReceiptStatus.setTextColor(tvReceiptStatus.context.getColor(R.color.color_blue_14A2DA))
                    }

                    MessageStatus.VERIFY_REFUSE, MessageStatus.CALL_REFUSE, MessageStatus.SYSTEM_RESET_REFUSE -> {
                        tvReceiptStatus.text = "已拒绝"
                        tvReceiptStatus.setDrawable(R.drawable.icon_message_refuse)
                        tvReceiptStatus.setTextColor(tvReceiptStatus.context.getColor(R.color.color_red_F65454))
                    }

                    MessageStatus.CALL_CANCEL -> {
                        tvReceiptStatus.text = "已取消"
                        tvReceiptStatus.setDrawable(R.drawable.icon_message_call_cancel)
                        tvReceiptStatus.setTextColor(tvReceiptStatus.context.getColor(R.color.color_orange_F69854))
                    }

                    MessageStatus.CALL_NO_ANSWER -> {
                        tvReceiptStatus.text = "未应答"
                        tvReceiptStatus.setDrawable(R.drawable.icon_message_call_no_answer)
                        tvReceiptStatus.setTextColor(tvReceiptStatus.context.getColor(R.color.color_green_14DA6D))
                    }

                    MessageStatus.VERIFY_PASSIVE_APPLY, MessageStatus.VERIFY_ACTIVE_APPLY -> {
                    }

                    MessageStatus.SYSTEM_RESET -> {
                        // SYSTEM_RESET only relabels the agree button and leaves the status
                        // label's text, icon and colour alone.
                        btnAgree.text = "同意"
                    }

                    else -> {
                    }
                }
            }
        }
    }


}
