/*
 * Message screen state: the type list and a message page are fetched through Fuel and written to
 * LiveData by MessageViewModelCallback, while clearing returns a callbackFlow that runs the
 * request on each collection.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import cn.tallavik.elderly.library.data.model.bean.MessageType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MessageViewModel : BaseViewModel() {
    /**
     * Written only on a successful type request with non-null data.
     */
    val messageTypeLiveData = MutableLiveData<List<MessageType>>()
    /**
     * Holds the last fetched page's MessageDetail; set to null when a list failure carries a desc.
     */
    val messageDetailLiveData = MutableLiveData<MessageDetail>()

    /**
     * 查询消息类型（页签）列表
     */
    fun fetchMessageType() {
        val dsl = ApiDSL<List<MessageType>>()
        // classId 2 reaches the callback's else branch, which writes messageTypeLiveData.
        dsl.ok(MessageViewModelCallback(this, 2))
        // Type failures, including the code -1 network case, only push desc to errorTip from
        // BaseViewModel.
        dsl.fail { errorTip.value = it.desc }
        Api.genBaseUrl("message/type", null).httpGet(emptyList()).header(Api.generateHeader())
            .response(MessageTypeDeserializer(Gson()), MessageTypeResponseHandler(dsl))
    }

    /**
     * 分页查询某类型的消息
     */
    fun fetchMessageList(type: Int, size: Int, page: Int) {
        val dsl = ApiDSL<MessageDetail>()
        dsl.ok(MessageViewModelCallback(this, 0))
        dsl.fail(MessageViewModelCallback(this, 1))
        val params = listOf<Pair<String, Any?>>("type" to type, "size" to size, "page" to page)
        Api.genBaseUrl("message/list", null).httpGet(params).header(Api.generateHeader())
            .response(MessageListDeserializer(Gson()), MessageListResponseHandler(dsl))
    }

    /**
     * 清空某类型的消息，成功时发出服务端返回的提示文本
     */
    fun requestClearMessage(type: Int): Flow<String> = callbackFlow { requestClearMessage(type) }
}
