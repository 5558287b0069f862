/*
 * Callback for DeviceViewModel results, where classId picks the case. Case 0 stores a
 * DeviceContactsModel and case 1 works out whether the logged-in user administers the current
 * device. Any other id stores a QrcodeInfo. Each case casts the untyped argument to ResultData and
 * writes its data into a LiveData, so it must run on the main thread.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.DeviceAdminModel
import cn.tallavik.elderly.library.data.model.bean.DeviceContactsModel
import cn.tallavik.elderly.library.data.model.bean.QrcodeInfo
import cn.tallavik.elderly.library.network.model.ResultData

class DeviceViewModelLambda0(private val model: DeviceViewModel, private val classId: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = model.run {
        when (classId) {
            0 -> {
                // Device contacts loaded
                val deviceContactsModel = (p1 as ResultData<*>?)?.data as DeviceContactsModel?
                deviceContactsModel?.groupList?.forEach { }
                // Assigned even when the payload is null, which clears contacts shown before.
                deviceContactsLiveData.value = deviceContactsModel
            }

            1 -> {
                (p1 as ResultData<*>?)?.apply {
                    if (isSuccess) {
                        // Stays false without an admin list, a logged-in user or a matching uid;
                        // e.g. uids [3, 7] with userId 7 gives true.
                        var isAdmin = false
                        (data as DeviceAdminModel?)?.list?.forEach { admin ->
                            //当前用户ID如果出现在设备的管理员列表中，则说明当前用户是该设备的管理员
                            UserDataManager.userInfo?.userId?.let { userId ->
                                if (admin.uid == userId) {
                                    isAdmin = true
                                }
                            }
                        }
                        // The key ends with the current device id, so each device keeps its own
                        // admin flag in MMKV.
                        UserDataManager.also {
                            it.mmkv.encode(
                                "key_device_user_is_admin_${it.currentDeviceId}",
                                isAdmin
                            )
                        }
                        deviceAdminModelLiveData.value = data as DeviceAdminModel?
                    }
                }
            }

            else -> {
                // Device QR code loaded
                ((p1 as ResultData<*>?)?.data as QrcodeInfo?)?.let {
                    // A null QR payload leaves the LiveData unchanged, unlike case 0.
                    qrcodeInfoLiveData.value = it
                }
            }
        }
    }
}
