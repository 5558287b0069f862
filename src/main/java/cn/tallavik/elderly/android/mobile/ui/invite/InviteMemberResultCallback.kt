/*
 * Writes an invite reply into InviteMemberViewModel's LiveData. With classId 0 it acts as the ok
 * handler: a present payload goes to memberInvite, and a missing one becomes a client-side error
 * tip. With any other classId it acts as the fail handler and puts the reply's desc into errorTip.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.network.model.ResultData

class InviteMemberResultCallback(
    private val model: InviteMemberViewModel,
    private val classId: Int
) : (ResultData<ScanQRCodeResult>?) -> Unit {
    override fun invoke(data: ResultData<ScanQRCodeResult>?) {
       when (classId) {
            // 0: success callback, anything else: failure callback
            0 -> {
                    data?.data?.let {
                        model.memberInvite.value = it
                    } ?: kotlin.run {
                        model.errorTip.value = "客户端:添加失败"
                    }
            }
            else -> {
                model.errorTip.value = data!!.desc
            }
        }
    }
}
