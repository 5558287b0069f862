/*
 * Gson type token for ResultData<MessageDetail>, read by MessageListDeserializer from message/list
 * bodies.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class MessageDetailToken : TypeToken<ResultData<MessageDetail>>()
