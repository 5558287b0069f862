/*
 * Callback for DeviceViewModel results, where classId picks the case. Cases 0 and 1 show a
 * failure's desc as an error toast and clear contacts or admin data. Case 2 applies a changed
 * device name, and any other id applies a new avatar URL. Those two patch the current
 * deviceInfoLiveData value in place, save it to MMKV under key_user_current_device, then publish
 * it again.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import android.content.Context

import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.UserAvatarModel
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S

class DeviceViewModelLambda1(
    private val context: Context?,
    private val model: DeviceViewModel,
    private val classId: Int
) : Function1<Any?, Unit> {

    /**
     * Fixes classId at 1, the admin-list failure case.
     */
    constructor(model: DeviceViewModel, context: Context?) : this(context, model, 1)

    override fun invoke(p1: Any?): Unit = model.run {
        when (classId) {
            // Cases 0 and 1 use a non-null cast, so a null argument throws; later cases accept
            // null.
            0 -> {
                (p1 as ResultData<*>).run {
                    desc?.let {
                        context?.let { it1 -> S.toastError(it1, it) }
                        // Contacts are cleared only when desc is non-null, whereas case 1 clears
                        // admin data in every case.
                        deviceContactsLiveData.value = null
                    }
                }
            }

            1 -> {
                (p1 as ResultData<*>).run {
                    desc?.let {
                        context?.let { it1 -> S.toastError(it1, it) }
                    }
                    deviceAdminModelLiveData.value = null
                }
            }

            2 -> {
                // Device name changed
                context?.let { S.toastSuccess(it, "设备名称修改成功") }
                val deviceInfo = deviceInfoLiveData.value
                ((p1 as ResultData<*>?)?.data as GroupMemberInfo?)?.nickname?.let { nickname ->
                    deviceInfo?.deviceName = nickname
                }
                UserDataManager.mmkv.encode("key_user_current_device", deviceInfo)
                // The same object is assigned again so observers see the in-place nickname change.
                deviceInfoLiveData.value = deviceInfo
            }

            else -> {
                // Device avatar changed
                val result = p1 as ResultData<*>?
                context?.let { S.toastSuccess(it, result?.desc ?: "设备头像更新成功") }
                // When the payload has no avatarUrl, the unchanged deviceInfo is still saved and
                // published.
                val deviceInfo = deviceInfoLiveData.value
                (result?.data as UserAvatarModel?)?.avatarUrl?.let { avatarUrl ->
                    deviceInfo?.avatar = avatarUrl
                }
                UserDataManager.mmkv.encode("key_user_current_device", deviceInfo)
                deviceInfoLiveData.value = deviceInfo
            }
        }
    }
}
