/*
 * Issues the team member, invite, kick, create, dismiss and rename requests for the current device
 * and turns the replies into LiveData updates and error tips. Each request builds its parameters
 * with UserDataManager.currentDeviceId and sends them with Fuel to an Api.genBaseUrl path using
 * Api.generateHeader. The reply is parsed into ResultData through a Gson TypeToken. Members,
 * invite and kick handle the reply inline, while create, dismiss and rename hand it to separate
 * deserializer and response handler classes and to GroupCreateViewModelLambda, which picks the
 * LiveData by a numeric id. Invite and kick suspend until the reply arrives.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.DeviceGroup
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.MemberGroup
import cn.tallavik.elderly.library.data.model.bean.TeamInfo
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.io.Reader
import kotlin.coroutines.resume

/**
 * Every LiveData here is written through value, so the ok and fail callbacks that set them have to
 * run on the main thread. errorTip comes from BaseViewModel and receives the desc of failed
 * invite, kick, create, dismiss and rename calls.
 */
class GroupCreateViewModel : BaseViewModel() {

    /**
     * 群组操作
     */
    val groupHandleLiveData = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * 群组成员
     */
    val groupMembersLiveData = MutableLiveData<List<GroupMemberInfo>?>()

    /**
     * 群成员操作
     */
    val groupMemberInviteOrKickLiveData = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * 群信息更改
     */
    val groupInfoUpdateLiveData = MutableLiveData<String?>()

    /**
     * Loads a team's member list into groupMembersLiveData. Failures reach only the logs and
     * Api.apiInternalListener, because the fail callback is empty.
     */
    fun getGroupMembers(teamId: Long) {
        // Query parameters for the GET: teamId is sent as its decimal string, e.g. 7 becomes "7",
        // and manage is always true.
        val param: ArrayList<Pair<String, Any?>> = arrayListOf()
        val currentDeviceId = UserDataManager.currentDeviceId
        param.add(Pair("currentDeviceUid", currentDeviceId))
        param.add(Pair("teamId", teamId.toString()))
        param.add(Pair("manage", true))
        val dsl = ApiDSL<MemberGroup>()
        dsl.ok {
            // When the reply has no data or no list, this sets null and clears the previous list
            // instead of keeping it.
            groupMembersLiveData.value = it?.data?.list
        }
        dsl.fail { }
        // A fresh Gson does the parsing, while the request and error logging use Api.gson.
        val gson = Gson()
        Api.genBaseUrl("team/members")
            .httpGet(param)
            .header(Api.generateHeader())
            .response(object : ResponseDeserializable<ResultData<MemberGroup>> {
                override fun deserialize(reader: Reader): ResultData<MemberGroup>? {
                    // The TypeToken keeps MemberGroup as the data type, so it.data.list can be
                    // read without a cast.
                    val type = object : TypeToken<ResultData<MemberGroup>>() {}.type
                    return gson.fromJson(reader, type)
                }
            }) { request, _, result ->
                S.i("request Url = ${request.url}")
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.i("request OK = ${Api.gson.toJson(value)}")
                        // 100001 为成功，200003 与 200010 只发送事件
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                                dsl.ok?.invoke(value)
                            }
                            // Unlike invite and kick, which call fail before posting, this request
                            // only posts the result for the expired-auth codes.
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                EventBus.getDefault().post(value)
                            }
                            else -> {
                                dsl.fail?.invoke(value)
                            }
                        }
                        // Reached for every parsed body, whatever its code.
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // Built for any FuelError, so fail and the listener get the same shape as
                        // a server reply.
                        val data = ResultData<MemberGroup>(
                            code = -1,
                            msg = "request failure",
                            desc = "请求异常，请检查网络设置",
                            data = null
                        )
                        dsl.fail?.invoke(data)
                        S.e("request Error = ${Api.gson.toJson(error)}")
                        Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                    }
                }
            }
    }


    /**
     * Suspends until the invite reply arrives and returns true when the code is the success
     * constant, or false for any other code or a request failure. Each reply runs exactly one of
     * ok or fail, and each of them resumes the continuation once, so the call never returns null.
     */
    suspend fun requestInviteGroupMember(teamId: String, uids: Array<String>): Boolean? = suspendCancellableCoroutine { next ->
        val param: LinkedHashMap<String, Any?> = linkedMapOf()
        param["currentDeviceUid"] = UserDataManager.currentDeviceId
        param["teamId"] = teamId
        // Gson writes the array as a JSON array, e.g. ["a","b"].
        param["uids"] = uids

        val dsl = ApiDSL<Any>()
        dsl.ok {
            // A success with null data still resumes true but leaves
            // groupMemberInviteOrKickLiveData untouched; requestKickGroupMember has no such check.
            if (it != null && it.data != null) {
                groupMemberInviteOrKickLiveData.value = Pair(true, it.desc)
            }
            next.resume(true)
        }
        dsl.fail {
            if (it.desc != null) {
                errorTip.value = it.desc
            }
            next.resume(false)
        }
        val postRequest = Api.genBaseUrl("team/invite")
            .httpPost()
            .header(Api.generateHeader())
        // The body is serialized with Api.gson as a Map<String, Any> and sent as a raw string.
        val json = Api.gson.toJson(param, object : TypeToken<Map<String, Any>>() {}.type)
        Fuel.trace { "serialized $json" }
        val gson = Gson()
        postRequest.body(json)
            .response(object : ResponseDeserializable<ResultData<Any>> {
                override fun deserialize(reader: Reader): ResultData<Any>? {
                    val type = object : TypeToken<ResultData<Any>>() {}.type
                    return gson.fromJson(reader, type)
                }
            }) { request, _, result ->
                S.i("request Url = ${request.url}")
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.i("request OK = ${Api.gson.toJson(value)}")
                        // 100001 为成功，200003 与 200010 失败后再发送事件
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                                dsl.ok?.invoke(value)
                            }
                            // Because fail resumes with false before the EventBus post, the
                            // suspended call still ends when the login has expired.
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                dsl.fail?.invoke(value)
                                EventBus.getDefault().post(value)
                            }
                            else -> {
                                dsl.fail?.invoke(value)
                            }
                        }
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        val data = ResultData<Any>(
                            code = -1,
                            msg = "request failure",
                            desc = "请求异常，请检查网络设置",
                            data = null
                        )
                        // A request failure also ends the suspension with false, through fail.
                        dsl.fail?.invoke(data)
                        S.e("request Error = ${Api.gson.toJson(error)}")
                        Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                    }
                }
            }
    }

    /**
     * Same request flow as requestInviteGroupMember, sent to team/kick. The difference is that ok
     * always posts (true, desc) to groupMemberInviteOrKickLiveData, even when data is null.
     */
    suspend fun requestKickGroupMember(teamId: String, uids: Array<String>): Boolean? = suspendCancellableCoroutine { next ->
        val param: LinkedHashMap<String, Any?> = linkedMapOf()
        param["currentDeviceUid"] = UserDataManager.currentDeviceId
        param["teamId"] = teamId
        param["uids"] = uids

        val dsl = ApiDSL<Any>()
        dsl.ok {
            groupMemberInviteOrKickLiveData.value = Pair(true, it?.desc)
            next.resume(true)
        }
        dsl.fail {
            if (it.desc != null) {
                errorTip.value = it.desc
            }
            next.resume(false)
        }
        val postRequest = Api.genBaseUrl("team/kick")
            .httpPost()
            .header(Api.generateHeader())
        val json = Api.gson.toJson(param, object : TypeToken<Map<String, Any>>() {}.type)
        Fuel.trace { "serialized $json" }
        val gson = Gson()
        postRequest.body(json)
            .response(object : ResponseDeserializable<ResultData<Any>> {
                override fun deserialize(reader: Reader): ResultData<Any>? {
                    val type = object : TypeToken<ResultData<Any>>() {}.type
                    return gson.fromJson(reader, type)
                }
            }) { request, _, result ->
                S.i("request Url = ${request.url}")
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.i("request OK = ${Api.gson.toJson(value)}")
                        // 100001 为成功，200003 与 200010 失败后再发送事件
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                                dsl.ok?.invoke(value)
                            }
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                dsl.fail?.invoke(value)
                                EventBus.getDefault().post(value)
                            }
                            else -> {
                                dsl.fail?.invoke(value)
                            }
                        }
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        val data = ResultData<Any>(
                            code = -1,
                            msg = "request failure",
                            desc = "请求异常，请检查网络设置",
                            data = null
                        )
                        dsl.fail?.invoke(data)
                        S.e("request Error = ${Api.gson.toJson(error)}")
                        Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                    }
                }
            }
    }

    /**
     * Creates a group of the current device with the given name and members. Success posts
     * (true, desc) to groupHandleLiveData, failure sets errorTip.
     */
    fun requestCreateGroup(name: String, uids: Array<String>) {
        // Body fields are currentDeviceUid, teamName and uids; e.g. name "Home" with uids ["u1"]
        // gives {"currentDeviceUid":…,"teamName":"Home","uids":["u1"]}.
        val param = mutableMapOf<String, Any>()
        param["currentDeviceUid"] = UserDataManager.currentDeviceId
        param["teamName"] = name
        param["uids"] = uids
        val dsl = ApiDSL<DeviceGroup>()
        // Ids 3 and 4 select the create branches of GroupCreateViewModelLambda. Id 3 posts only
        // when data holds a non-null DeviceGroup, and id 4 copies desc into errorTip.
        dsl.ok(GroupCreateViewModelLambda(this, 3))
        dsl.fail(GroupCreateViewModelLambda(this, 4))
        val json = Api.gson.toJson(param, CreateGroupBodyTypeToken().type)
        Fuel.trace(CreateGroupSerializedMessage(json))
        // CreateGroupDeserializer parses the reply with its own new Gson, then
        // CreateGroupResponseHandler routes the code to dsl.
        Api.genBaseUrl("team/create").httpPost().header(Api.generateHeader()).body(json)
            .response(CreateGroupDeserializer(Gson()), CreateGroupResponseHandler(dsl))
    }

    /**
     * Dissolves the group. Success posts (true, data) to groupHandleLiveData, failure sets errorTip.
     */
    fun requestDeleteGroup(teamId: Long) {
        // teamId goes into the JSON body as a string, e.g. 42 becomes "42".
        val param = mutableMapOf<String, Any>()
        param["currentDeviceUid"] = UserDataManager.currentDeviceId
        param["teamId"] = teamId.toString()
        val dsl = ApiDSL<String>()
        // Id 5 posts (true, data) only when the reply's data is a non-null String. Id 6 falls to
        // the lambda's else branch and sets errorTip.
        dsl.ok(GroupCreateViewModelLambda(this, 5))
        dsl.fail(GroupCreateViewModelLambda(this, 6))
        val json = Api.gson.toJson(param, DeleteGroupBodyTypeToken().type)
        Fuel.trace(DeleteGroupSerializedMessage(json))
        Api.genBaseUrl("team/dismiss").httpPost().header(Api.generateHeader()).body(json)
            .response(DeleteGroupDeserializer(Gson()), DeleteGroupResponseHandler(dsl))
    }

    /**
     * Renames the group. Success posts the new name to groupInfoUpdateLiveData, failure sets
     * errorTip.
     */
    fun requestModifyGroupName(teamId: Long, name: String) {
        val param = mutableMapOf<String, Any>()
        param["currentDeviceUid"] = UserDataManager.currentDeviceId
        param["teamId"] = teamId.toString()
        param["teamName"] = name
        val dsl = ApiDSL<TeamInfo>()
        // Id 1 publishes the teamName from the reply's TeamInfo rather than the name argument, so
        // a reply without data sets groupInfoUpdateLiveData to null. Id 2 sets errorTip.
        dsl.ok(GroupCreateViewModelLambda(this, 1))
        dsl.fail(GroupCreateViewModelLambda(this, 2))
        val json = Api.gson.toJson(param, ModifyGroupNameBodyTypeToken().type)
        Fuel.trace(ModifyGroupNameSerializedMessage(json))
        // The rename reply goes through ModifyGroupNameDeserializer and then
        // ModifyGroupNameResponseHandler, which calls the callbacks above.
        Api.genBaseUrl("team/update").httpPost().header(Api.generateHeader()).body(json)
            .response(ModifyGroupNameDeserializer(Gson()), ModifyGroupNameResponseHandler(dsl))
    }

}
