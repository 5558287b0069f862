/*
 * Gson type token for ResultData<List<MessageType>>, used by MessageTypeDeserializer on
 * message/type bodies.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageType
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class MessageTypeToken : TypeToken<ResultData<List<MessageType>>>()
