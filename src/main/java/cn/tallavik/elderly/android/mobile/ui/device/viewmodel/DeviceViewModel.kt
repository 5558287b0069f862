package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.SingleLiveData
import cn.tallavik.elderly.library.data.model.bean.DeviceAdminModel
import cn.tallavik.elderly.library.data.model.bean.DeviceContactsModel
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.model.bean.QrcodeInfo
import cn.tallavik.elderly.library.data.model.enums.AutoAnswerType
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.network.Api
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceViewModel : BaseViewModel() {

    val qrcodeInfoLiveData: MutableLiveData<QrcodeInfo> = MutableLiveData<QrcodeInfo>()
    val deviceContactsLiveData = MutableLiveData<DeviceContactsModel>()
    val deviceAdminModelLiveData = MutableLiveData<DeviceAdminModel>()


    /**
     * SingleLiveData, unlike the plain MutableLiveData fields above.
     */
    val deviceInfoLiveData: SingleLiveData<DeviceInfo> = SingleLiveData<DeviceInfo>()

    /**
     * Seeded with the cached current device, so observers get a value before any request.
     */
    init {

        deviceInfoLiveData.value = UserDataManager.getCurrentDeviceInfo()
    }


    fun getDeviceAdminList(context: Context?) {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        Api.get<DeviceAdminModel>("devices/adminList", params) {
            ok { result ->
                deviceAdminModelLiveData.value = result.data
            }
            // Clearing to null keeps an earlier list from showing after a failed reload. The toast
            // appears only when a context is given.
            fail { err ->
                deviceAdminModelLiveData.value = null
                context?.let { Toast.makeText(it, err.desc, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * The transfer flag is passed through unchanged. On failure the field is cleared as in
     * getDeviceAdminList.
     */
    fun getDeviceContacts(context: Context?, transfer: Boolean) {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        params.add(Pair("transfer", transfer))
        Api.get<DeviceContactsModel>("team/contacts", params) {
            ok { result ->
                deviceContactsLiveData.value = result.data
            }
            fail { err ->
                deviceContactsLiveData.value = null
                context?.let { Toast.makeText(it, err.desc, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * These helpers touch no LiveData and always act on the device that UserDataManager reports as
     * current, except resetDevice.
     */
    companion object {
        /**
         * The callback gets either the success result or the error object, so callers must tell
         * them apart by type.
         */
        fun getDeviceConfigs(callBack: (result: Any?) -> Unit) {
            val params = arrayListOf<Pair<String, Any?>>()
            params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
            Api.get<Any>("devices/config", params) {
                ok { result -> callBack(result) }
                fail { err -> callBack(err) }
            }
        }

        /**
         * Unlike getDeviceConfigs, a failure shows a toast when a context is given and still
         * reaches the callback, which may be null.
         */
        fun updateDeviceConfigs(context: Context?, type1: AutoAnswerType?, type2: AutoAnswerType?, callBack: ((result: Any?) -> Unit)?) {
            val params = mutableMapOf<String, Any?>()
            params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
            // Sends the enum constant's name. A null type puts a null value under that key.
            params["audioConfig"] = type1?.name
            params["videoConfig"] = type2?.name
            Api.post<Any>("devices/config", params) {
                ok { result -> callBack?.invoke(result) }
                fail { err ->
                    context?.let { Toast.makeText(it, err.desc, Toast.LENGTH_SHORT).show() }
                    callBack?.invoke(err)
                }
            }
        }

        /**
         * Emits one pair: true with the server message on success, false with the error
         * description on failure. A null text becomes an empty string.
         */
        fun leaveDevice(): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any?>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                Api.post<Any>("team/leave", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                // callbackFlow requires this suspension, or the builder throws once its block
                // returns. Nothing closes the channel after the single send, so the flow stays
                // open until the collector cancels.
                awaitClose { close() }
            }

        /**
         * The uids array is sent as one parameter, together with the current device and the team.
         */
        fun requestInviteGroupMember(teamId: Long, inviteUidArray: Array<String>): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any?>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                params["teamId"] = teamId
                params["uids"] = inviteUidArray
                Api.post<Any>("team/invite", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                awaitClose { close() }
            }

        fun requestKickGroupMember(teamId: Long, kickUidArray: Array<String>): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any?>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                params["teamId"] = teamId
                params["uids"] = kickUidArray
                Api.post<Any>("team/kick", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                awaitClose { close() }
            }

        /**
         * Targets the given deviceId rather than the current device. The code, SMS id and type
         * come from an earlier SMS step.
         */
        fun resetDevice(deviceId: String, code: String, msgId: String, sendSmsType: SendSmsType): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any?>()
                params["userType"] = UserType.USER_DEVICE
                params["unregisterUid"] = deviceId
                params["code"] = code
                params["smsId"] = msgId
                params["type"] = sendSmsType.type
                Api.post<Any>("user/unregister", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                awaitClose { close() }
            }

        /**
         * Moves the admin role of the current device to targetUid.
         */
        fun transferDevice(targetUid: Long): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any?>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                params["targetUid"] = targetUid
                Api.post<Any>("devices/transferAdmin", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                awaitClose { close() }
            }
    }
}
