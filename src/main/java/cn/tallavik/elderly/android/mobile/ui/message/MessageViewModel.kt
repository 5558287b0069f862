package cn.tallavik.elderly.android.mobile.ui.message

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import cn.tallavik.elderly.library.data.model.bean.MessageType

/**
 * Holds the message type list and current detail; a failed detail request resets the detail to
 * null.
 */
class MessageViewModel : BaseViewModel() {
    val messageTypeLiveData = MutableLiveData<List<MessageType>>()
    val messageDetailLiveData = MutableLiveData<MessageDetail>()
}
