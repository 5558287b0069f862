/*
 * Runs the current device's management screens against the backend: member lists, contacts, QR
 * code, name, avatar, remark names, configs, membership changes, reset, upgrade and admin
 * transfer. Instance methods publish results through the LiveData fields or errorTip, and failures
 * write null so observers must handle it. Companion functions touch no instance state and report
 * either through a callback or through a cold Flow of a success flag and a message. Every request
 * except resetDevice is keyed by UserDataManager.getCurrentDeviceId(), read when the call is made.
 * Name, QR and remark requests build their JSON body by hand and post it through Fuel, handing an
 * ApiDSL or UploadDsl to the response handlers.
 */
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
import cn.tallavik.elderly.library.data.model.bean.DeviceConfigs
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.UploadDsl
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpUpload
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceViewModel : BaseViewModel() {

    /**
     * Failures write null into this field and the two below, so observers are notified and must
     * treat a null value as a failed load.
     */
    val qrcodeInfoLiveData: MutableLiveData<QrcodeInfo> = MutableLiveData<QrcodeInfo>()
    val deviceContactsLiveData = MutableLiveData<DeviceContactsModel>()
    val deviceAdminModelLiveData = MutableLiveData<DeviceAdminModel>()


    /**
     * Seeded in init, before any request is made.
     */
    val deviceInfoLiveData: SingleLiveData<DeviceInfo> = SingleLiveData<DeviceInfo>()

    init {

        // Reads the stored current device when the view model is built, so observers get a value
        // at once; later changes to the store do not reach this field by themselves.
        deviceInfoLiveData.value = UserDataManager.getCurrentDeviceInfo()
    }


    /**
     * When context is null a failure only clears deviceAdminModelLiveData and shows no message.
     */
    fun getDeviceAdminList(context: Context?) {
        // The device id is read now, so a device switch made before this call changes which device
        // is queried.
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        Api.get<DeviceAdminModel>("devices/adminList", params) {
            ok { result ->
                deviceAdminModelLiveData.value = result.data
            }
            fail { err ->
                deviceAdminModelLiveData.value = null
                context?.let { Toast.makeText(it, err.desc, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    fun getDeviceContacts(context: Context?, transfer: Boolean) {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        // The transfer flag is sent exactly as given, and its meaning is left to the server for
        // team/contacts.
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
     * Fetches the QR code of the current device for the given business type into
     * qrcodeInfoLiveData; a failure sets it to null so the page shows its failure state.
     */
    fun fetchDeviceQrCode(type: QRCodeType) {
        // The body is serialized with Api.gson under the type from FetchDeviceQrCodeTypeToken and
        // posted to qr/create. The deserializer and handler are given the dsl, so its ok and fail
        // blocks run from there.
        val params = mutableMapOf<String, Any?>()
        params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        // Sends the QRCodeType's own type value, not the enum constant's name as
        // updateDeviceConfigs does.
        params["type"] = type.type
        val dsl = ApiDSL<Any?>().apply {
            ok(DeviceViewModelLambda0(this@DeviceViewModel, 2))
            fail { qrcodeInfoLiveData.value = null }
        }
        val json = Api.gson.toJson(params, FetchDeviceQrCodeTypeToken().type)
        Fuel.trace(FetchDeviceQrCodeMessage(json))
        Api.genBaseUrl("qr/create", null).httpPost().header(Api.generateHeader()).body(json)
            .response(FetchDeviceQrCodeDeserializer(Api.gson), FetchDeviceQrCodeHandler(dsl))
    }

    /**
     * Renames the current device; on success the stored device and deviceInfoLiveData follow.
     */
    fun modifyName(context: Context?, name: String) {
        val params = mutableMapOf<String, Any?>()
        params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        params["nickname"] = name
        val dsl = ApiDSL<Any?>().apply {
            ok(DeviceViewModelLambda1(context, this@DeviceViewModel, 2))
            // The literal is the fallback text used when err.desc is null. With no context, a
            // failure is silent.
            fail { err -> context?.let { S.toastError(it, err.desc ?: "设备名称修改失败") } }
        }
        val json = Api.gson.toJson(params, ModifyNameRequestType().type)
        Fuel.trace(ModifyNameSerializedText(json))
        Api.genBaseUrl("devices/modifyName", null).httpPost().header(Api.generateHeader()).body(json)
            .response(ModifyNameDeserializer(Api.gson), ModifyNameResponseHandler(dsl))
    }

    /**
     * Uploads a new avatar image for the current device; on success the stored device and
     * deviceInfoLiveData follow.
     */
    fun modifyAvatar(context: Context?, path: String) {
        val dsl = UploadDsl<Any?>().apply {
            ok(DeviceViewModelLambda1(context, this@DeviceViewModel, 3))
            fail { err -> context?.let { S.toastError(it, err.desc ?: "设备头像更新失败") } }
        }
        // The request is multipart: currentDeviceUid goes as a form field and the file at path
        // goes as the part named file. The header is built for form data because the body is not
        // JSON.
        Api.genBaseUrl("devices/avatar", null)
            .httpUpload(listOf(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId())))
            .add(FileDataPart(File(path), name = "file"))
            .header(Api.generateHeader(Api.CONTENT_TYPE_FORM_DATA))
            .requestProgress(AvatarUploadRequestProgress(dsl))
            .responseProgress(AvatarUploadResponseProgress)
            .response(AvatarUploadDeserializer(Api.gson), AvatarUploadResponseCallback(dsl))
    }

    /**
     * Sets the remark name (alias) of a member of the current device; a failure sets errorTip.
     */
    fun modifyRemarkName(uid: String, alias: String) {
        val params = mutableMapOf<String, Any?>()
        params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        params["uid"] = uid
        params["alias"] = alias
        val dsl = ApiDSL<Any?>().apply {
            // There is no ok block, so a successful rename changes no state in this view model;
            // only failures are published, through the inherited errorTip.
            fail { err -> errorTip.value = err.desc }
        }
        val json = Api.gson.toJson(params, ModifyRemarkNameRequestType().type)
        Fuel.trace(ModifyRemarkNameSerializedText(json))
        Api.genBaseUrl("team/member/alias", null).httpPost().header(Api.generateHeader()).body(json)
            .response(ModifyRemarkNameDeserializer(Api.gson), ModifyRemarkNameResponseHandler(dsl))
    }

    /**
     * These functions read only UserDataManager and their arguments, so they can be called without
     * a DeviceViewModel instance.
     */
    companion object {
        /**
         * Stores the device configs (the whole configs and the audio and video auto-answer parts
         * as JSON) and reports true; a failure reports false.
         */
        fun getDeviceConfigs(callBack: (result: Boolean) -> Unit) {
            val params = arrayListOf<Pair<String, Any?>>()
            params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
            Api.get<DeviceConfigs>("devices/config", params) {
                // A success with null data stores nothing and still reports true.
                ok { result ->
                    result.data?.let {
                        UserDataManager.setDeviceConfigInfo(it)
                        // The audio and video parts are each also stored as JSON under their own
                        // MMKV key. A null part leaves its key holding whatever was stored before.
                        it.audioConfig?.let { audioConfig ->
                            UserDataManager.mmkv.encode("key_user_device_audio_auto_answer_configs", GsonUtils.toJson(audioConfig))
                        }
                        it.videoConfig?.let { videoConfig ->
                            UserDataManager.mmkv.encode("key_user_device_video_auto_answer_configs", GsonUtils.toJson(videoConfig))
                        }
                    }
                    callBack(true)
                }
                fail { callBack(false) }
            }
        }

        /**
         * Unlike getDeviceConfigs, a failure shows a toast when a context is given. The callback,
         * which may be null, gets true on success and false on failure.
         */
        fun updateDeviceConfigs(context: Context?, type1: AutoAnswerType?, type2: AutoAnswerType?, callBack: ((result: Any?) -> Unit)?) {
            // The map takes non-null values only. When both types are null, the body carries just
            // currentDeviceUid.
            val params = mutableMapOf<String, Any>()
            params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
            // Sends the enum constant's name. A null type leaves that key out.
            type1?.let { params["audioConfig"] = it.name }
            type2?.let { params["videoConfig"] = it.name }
            Api.post<Any>("devices/config", params) {
                ok { callBack?.invoke(true) }
                // The toast comes first and the callback second, and both run only on failure.
                fail { err ->
                    context?.let { Toast.makeText(it, err.desc, Toast.LENGTH_SHORT).show() }
                    callBack?.invoke(false)
                }
            }
        }

        /**
         * Each collection runs its own callbackFlow block, so collecting twice posts team/leave
         * twice. The pair holds true with result.msg on success or false with err.desc on failure,
         * and orEmpty turns a null message into "".
         */
        fun leaveDevice(): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                Api.post<Any>("team/leave", params) {
                    ok { result ->
                        trySend(Pair(true, result.msg.orEmpty()))
                    }
                    fail { result ->
                        trySend(Pair(false, result.desc.orEmpty()))
                    }
                }
                // awaitClose keeps the producer suspended so the asynchronous callback can still
                // send; callbackFlow throws if the block returns without it. Nothing here closes
                // the channel after the single send, so the collector ends the flow by cancelling
                // it, for example with first().
                awaitClose { close() }
            }

        /**
         * Sends teamId and the given uid array together with the current device. The result pair
         * follows the same convention as leaveDevice, and an empty array is passed on unchanged.
         */
        fun requestInviteGroupMember(teamId: Long, inviteUidArray: Array<String>): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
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

        /**
         * Mirrors requestInviteGroupMember, but posts to team/kick with the uids to remove.
         */
        fun requestKickGroupMember(teamId: Long, kickUidArray: Array<String>): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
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
         * Unlike the other requests, this one targets the deviceId argument as unregisterUid
         * instead of the current device. userType is fixed to USER_DEVICE, msgId is sent as smsId
         * together with code, and type comes from sendSmsType.type.
         */
        fun resetDevice(deviceId: String, code: String, msgId: String, sendSmsType: SendSmsType): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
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
         * Tells the current device to update itself to its latest version.
         */
        fun upgradeDevice(): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
                params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
                // The body holds only the current device id, and the outcome arrives as the same
                // pair as leaveDevice.
                Api.post<Any>("devices/upgrade", params) {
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
         * targetUid is numeric and goes to devices/transferAdmin along with the current device id.
         * The flow emits one pair and stays open until the collector cancels it.
         */
        fun transferDevice(targetUid: Long): Flow<Pair<Boolean, String>> =

            callbackFlow<Pair<Boolean, String>> {
                val params = mutableMapOf<String, Any>()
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
