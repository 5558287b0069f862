/*
 * Dispatches the invite screen's actions by a numeric id fixed at construction. Ids 0-2 answer the
 * three entry clicks, id 3 takes a scanned code, and any other id takes the scan response. The
 * scan path chains instances: id 3 passes a new id-4 instance as the scanQRCode callback. On
 * success that instance opens the invite result screen, and otherwise it shows the server's
 * description. The type of the invoke argument depends on the id, so callers must pass a matching
 * value.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.content.Intent
import cn.tallavik.elderly.android.mobile.ui.device.DeviceQrcodeActivity
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.network.ApiLambda4
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S

/**
 * Shared handler: 0-2 are the click actions, 3 handles a scanned code, any other id handles the scan response.
 */
class InviteMemberLambda(private val activity: InviteMemberActivity, val classId: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (classId) {
            0 -> {
                DeviceQrcodeActivity.start(activity)
            }
            1 -> {
                activity.activityLauncher.launch(Intent(activity, PhoneNumberInviteActivity::class.java))
            }
            2 -> {
                PermissionUtils.requestCamera(activity) { ApiLambda4(4, activity).invoke() }
            }
            3 -> {
                // Hard cast: id 3 must receive a String, or invoke throws ClassCastException.
                val scanQrCode = it as String
                activity.appConfigViewModel.scanQRCode(scanQrCode, type = QRCodeType.RELATION_ACTIVE,
                    function = InviteMemberLambda(activity, 4))
            }
            else -> {
                // The as? cast gives null for a non-ResultData argument; the generic type is
                // erased, so only the outer class is checked.
                val result = it as? ResultData<ScanQRCodeResult>
                if (result != null && result.isSuccess) {
                    var resultData = result.data as ScanQRCodeResult?
                    activity.startActivity(Intent(activity, InviteMemberResultActivity::class.java).apply {
                        putExtra("KEY_INVITE_INFO", resultData)
                        putExtra("KEY_INVITE_TYPE", 1)
                    })
                } else {
                    val desc = result?.desc
                    // A null result or a blank desc shows nothing, so such a failure ends
                    // silently.
                    if (result != null && !desc.isNullOrBlank()) {
                        S.toastError(activity, desc)
                    }
                }
            }
        }
    }
}
