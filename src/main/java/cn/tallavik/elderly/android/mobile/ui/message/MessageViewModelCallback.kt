/*
 * Adapts one ApiDSL ok or fail result into MessageViewModel LiveData: classId 0 stores the
 * MessageDetail, 1 clears it when desc is present, and any other id stores the MessageType list.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import cn.tallavik.elderly.library.data.model.bean.MessageType
import cn.tallavik.elderly.library.network.model.ResultData

class MessageViewModelCallback(
    val model: MessageViewModel,
    val classId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val data = p1 as ResultData<Any?>?
        when (classId) {
            0 -> {
                val detail = data?.data as MessageDetail?
                detail?.let {
                    model.messageDetailLiveData.value = it
                }
            }
            1 -> {
                // A failure without desc leaves the previous detail in place; only the presence of
                // desc, not its text, matters.
                data?.desc?.let { model.messageDetailLiveData.value = null }
            }
            else -> {
                val queryType = data?.data as List<MessageType>?
                queryType?.let {
                    model.messageTypeLiveData.value = it
                }
            }
        }
    }
}
