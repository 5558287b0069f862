package cn.tallavik.elderly.android.mobile.ui.invite

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult

/**
 * memberInvite carries the invite result; observers react to each new value, and errorTip holds
 * the failure text.
 */
class InviteMemberViewModel  : BaseViewModel() {
    val memberInvite = MutableLiveData<ScanQRCodeResult>()
}
