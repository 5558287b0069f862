/*
 * Runs group calls through two channels: the app backend over HTTP (Fuel with Gson) to create a
 * channel and list its members, and the NIM V2 signalling service to join, invite, accept, reject,
 * cancel, close and leave rooms. Each suspend function wraps one callback API in
 * suspendCancellableCoroutine and resumes it with a MessageResult, so callers get success or
 * failure as a value rather than an exception. The two HTTP calls share one response path: the
 * server code picks the ApiDSL ok or fail lambda, auth-expiry codes are also posted to EventBus,
 * and Api.apiInternalListener is told of every outcome. createRoom records the time of its last
 * successful fetch in channelFetchedAt, which getCallTime reads. acceptAnotherCall needs joinRoom
 * to succeed before it calls acceptInvite.
 */
package cn.tallavik.elderly.library.im

import android.util.Log
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.im.callback.MessageResult
import cn.tallavik.elderly.library.im.listener.SignallingListener
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.io.Reader

/**
 * Companion functions need no instance; the instance members use a signalling service fetched
 * lazily from NIMClient and a settable listener.
 */
class GroupCall {

    companion object {

        @Volatile
        private var internalStreamVideo: GroupCall? = null

        /**
         * Returns the stored instance when one is set; otherwise constructs a GroupCall and
         * assigns it inside a block synchronized on the companion object.
         */
        fun instance(): GroupCall {
            return internalStreamVideo ?: GroupCall().also {
                synchronized(this) {
                    internalStreamVideo = it
                }
            }
        }

        /**
         * 创建房间
         */
        suspend fun createRoom(
            currentDeviceUid: String?,
            uids: List<String>?,
            teamId: String?,
            teamName: String?,
            mediaType: String?,
        ): MessageResult<ChannelInfo> = suspendCancellableCoroutine { continuation ->

            val bodyMap = mutableMapOf<String, Any?>()
            // Null and empty device uids are both left out of the JSON body.
            if (!currentDeviceUid.isNullOrEmpty()) {
                bodyMap["currentDeviceUid"] = currentDeviceUid
            }
            // A null or empty uid list is left out, so the body never carries "uids": [].
            if (!uids.isNullOrEmpty()) {
                bodyMap["uids"] = uids
            }
            // teamName and mediaType are dropped only when null; an empty string is still sent,
            // unlike the two checks above.
            if (teamName != null) {
                bodyMap["teamName"] = teamName
            }
            if (mediaType != null) {
                bodyMap["mediaType"] = mediaType
            }
            // teamId is put in unconditionally; whether a null value reaches the JSON depends on
            // how Api.gson handles nulls.
            bodyMap["teamId"] = teamId

            // Each lambda resumes the continuation; the response handler below invokes exactly one
            // of them per request.
            val dsl = ApiDSL<ChannelInfo>()
            // channelFetchedAt moves only when the server returns a non-null payload, so a success
            // with null data leaves the call-time clock where it was while the caller still
            // receives success(null).
            dsl.ok { data ->
                val info = data?.data
                if (info != null) {
                    channelFetchedAt = System.currentTimeMillis()
                }
                continuation.resume(MessageResult.success(info))
            }
            // The server's desc is preferred; the fixed client text appears only when desc is
            // null.
            dsl.fail { error ->
                continuation.resume(MessageResult.failure(error.code, error.desc ?: "客户端: 创建失败"))
            }

            // The request body is written with Api.gson, while the response is read with the plain
            // Gson instance created on the next line.
            val body = Api.gson.toJson(bodyMap, object : TypeToken<Map<String, Any>>() {}.type)
            val gson = Gson()
            // Builds the endpoint URL from "channel/create", then POSTs with the shared headers
            // and the JSON body.
            Api.genBaseUrl("channel/create", null).httpPost()
                .header(Api.generateHeader())
                .jsonBody(body)
                .response(object : ResponseDeserializable<ResultData<ChannelInfo>> {
                    // The TypeToken keeps the generic ChannelInfo argument, which a plain class
                    // literal would lose to erasure.
                    override fun deserialize(reader: Reader): ResultData<ChannelInfo>? =
                        gson.fromJson(reader, object : TypeToken<ResultData<ChannelInfo>>() {}.type)
                }) { request, _, result ->
                    S.log("request Url = ${request.url}")
                    when (result) {
                        is Result.Success -> {
                            val value = result.value
                            S.log("request OK = ${Api.gson.toJson(value)}")
                            // 100001 为成功，200003、200010 在回调失败后另行通过 EventBus 广播
                            when (value.code) {
                                NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(value)
                                NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                    dsl.fail?.invoke(value)
                                    EventBus.getDefault().post(value)
                                }
                                else -> dsl.fail?.invoke(value)
                            }
                            // Runs after the ok or fail lambda for every server reply, whatever
                            // its code, so the listener sees successes as well.
                            Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                        }
                        is Result.Failure -> {
                            val error = result.error
                            // A transport error becomes a made-up result with code -1 and a
                            // non-null desc, which the fail lambda passes on.
                            val data = ResultData<ChannelInfo>(-1, "request failure", "请求异常，请检查网络设置", null)
                            dsl.fail?.invoke(data)
                            S.log("request Error = ${Api.gson.toJson(error)}")
                            Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                        }
                    }
                }
        }

        /** When createRoom last brought channel info (and with it the remaining free time). */
        @Volatile
        private var channelFetchedAt = 0L

        /** 通话时长: whole minutes since the channel info was last fetched (the unit of ChannelInfo.audioLimit) */
        fun getCallTime(): Int = ((System.currentTimeMillis() - channelFetchedAt) / 60_000).toInt()

        /**
         * 进入房间
         */
        suspend fun joinRoom(channelId: String?): MessageResult<V2NIMSignallingRoomInfo> = suspendCancellableCoroutine {
            // The login check runs first; when it reports false, the coroutine resumes with -1010
            // and the signalling service is never contacted.
            IMKit.checkLoginStatusValid { isLoginSDK ->

                if (isLoginSDK) {

                    //加入房间配置信息
                    val configInfo = V2NIMSignallingConfig().apply {
                        // Sets offlineEnabled on the join config passed to joinRoom.
                        offlineEnabled = true
                    }
                    //加入房间请求体
                    val param = V2NIMSignallingJoinParams.Builder(channelId)
                        .signallingConfig(configInfo)
                        .build()
                    //加入房间 业务逻辑
                    NIMClient.getService(V2NIMSignallingService::class.java).joinRoom(param, { data: V2NIMSignallingRoomInfo ->
                        log("信令 加入房间成功")
                        // The room info from the SDK is handed back unchanged.
                        it.resume(MessageResult.success(data))

                    },{ error ->

                        val code = error?.code ?: -1
                        // The SDK desc is put in parentheses after a line break, e.g. desc
                        // "timeout" gives "通话连接已失效\n(timeout)"; a null error renders as "(null)"
                        // through the string template.
                        val msg = "通话连接已失效\n(${error?.desc})"
                        it.resume(MessageResult.failure(code,msg))
                        logE("信令 加入房间失败 code = ${error?.code}  desc = ${error?.desc} ${GsonUtils.toJson(error?.detail)}")
                    })

                }else{
                    it.resume(MessageResult.failure(-1010,"服务连接失败，请稍后重试"))
                }
            }
        }

        /**
         * 查询当前连线成员列表
         */
        suspend fun queryChannelMembers(teamId: String?, currentDeviceUid: String?): MessageResult<List<GroupMemberInfo>> = suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<Pair<String, String?>>()
                .apply {
                    // Both query pairs are always added, including when their values are null.
                    add("teamId" to teamId)
                    add("currentDeviceUid" to currentDeviceUid)
                }

            // Same ok/fail pattern as createRoom, but with a list payload and no timestamp.
            val dsl = ApiDSL<List<GroupMemberInfo>>()
            dsl.ok { data ->
                val members = data?.data
                continuation.resume(MessageResult.success(members))
            }
            // Unlike createRoom, the server desc is discarded and only the server code is kept
            // with a fixed message.
            dsl.fail { error ->
                continuation.resume(MessageResult.failure(error.code,"客户端: 查询失败"))
            }

            // From here the response handling repeats createRoom's path with List<GroupMemberInfo>
            // as the payload type.
            val gson = Gson()
            Api.genBaseUrl("channel/members", null).httpGet(list)
                .header(Api.generateHeader())
                .response(object : ResponseDeserializable<ResultData<List<GroupMemberInfo>>> {
                    override fun deserialize(reader: Reader): ResultData<List<GroupMemberInfo>>? =
                        gson.fromJson(reader, object : TypeToken<ResultData<List<GroupMemberInfo>>>() {}.type)
                }) { request, _, result ->
                    S.log("request Url = ${request.url}")
                    when (result) {
                        is Result.Success -> {
                            val value = result.value
                            S.log("request OK = ${Api.gson.toJson(value)}")
                            // 100001 为成功，200003、200010 在回调失败后另行通过 EventBus 广播
                            when (value.code) {
                                NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(value)
                                // As in createRoom, these two codes reach dsl.fail first and the
                                // result is then posted to EventBus subscribers.
                                NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                    dsl.fail?.invoke(value)
                                    EventBus.getDefault().post(value)
                                }
                                else -> dsl.fail?.invoke(value)
                            }
                            // The listener receives the code, msg and desc of every server reply,
                            // as in createRoom.
                            Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                        }
                        is Result.Failure -> {
                            val error = result.error
                            val data = ResultData<List<GroupMemberInfo>>(-1, "request failure", "请求异常，请检查网络设置", null)
                            dsl.fail?.invoke(data)
                            S.log("request Error = ${Api.gson.toJson(error)}")
                            Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
                        }
                    }
                }
        }

        /**
         * Prints only when S.DEBUG is set and msg is non-null, always under the same tag, at the
         * given priority (INFO by default).
         */
        fun log(msg: String?, priority: Int = Log.INFO) {
            if (S.DEBUG) {
                if (msg != null) {
                    Log.println(priority, "信令房间日志", msg)
                }
            }
        }

        /**
         * Shorthand for log at ERROR priority.
         */
        fun logE(msg: String?) {
            log(msg,Log.ERROR)
        }
    }


    /**
     * 信令服务
     */
    val signallingService: V2NIMSignallingService by lazy {
        // Resolved on first access and reused by every instance method afterwards.
        NIMClient.getService(V2NIMSignallingService::class.java)
    }

    /**
     * 信令监听
     */
    var signallingListener: SignallingListener? = null

    /**
     * 邀请对方
     */
    suspend fun invite(channelId: String?, inviteeAccountId: String?, requestId: String?) = suspendCancellableCoroutine<MessageResult<Void>> { continuation ->

        //发起请求体
        val inviteParams = V2NIMSignallingInviteParams.Builder(channelId,inviteeAccountId,requestId).build()

        log("信令 invite channelId = $channelId inviteeAccountId = $inviteeAccountId requestId = $requestId ")
        // The success callback carries a Void?, so a successful result holds no data.
        signallingService.invite(inviteParams,{ data: Void? ->
            log("信令 invite成功")
            continuation.resume(MessageResult.success(data))

        },{ error: V2NIMError? ->
            val code = error?.code ?: -1
            // The SDK error code is kept (or -1 when the error is null) but its desc is replaced
            // with a fixed message.
            val msg = "客户端: 加入失败"
            continuation.resume(MessageResult.failure(code,msg))
            logE("信令 invite失败 code = ${error?.code}  desc = ${error?.desc}")
        })
    }

    /**
     *  接受转呼创建的通话
     */
    suspend fun acceptAnotherCall(item: SignallingCallInfo?, function: (MessageResult<Void>) -> Unit) {
        // Joining must succeed before the invite is accepted; when the join fails, acceptInvite is
        // never called and the join's code and message are passed on.
        val result = joinRoom(item?.channelId)
        if (result.isSuccess) {
            // The outcome is delivered through the callback, not a return value, and the callback
            // runs exactly once on every path.
            val res = acceptInvite(item)

            if (res.isSuccess) {
                function.invoke(MessageResult.success())
            }else{
                // The fixed text applies only when the failed result carries no message of its
                // own.
                function.invoke(MessageResult.failure(res.code,res.message ?: "客户端: 加入失败"))
            }

        }else{
            function.invoke(MessageResult.failure(result.code,result.message ?: "客户端: 加入失败"))
        }
    }

    /**
     * 接受对方的呼叫
     */
    suspend fun acceptInvite(item: SignallingCallInfo?): MessageResult<Void> = suspendCancellableCoroutine { continuation ->
        //接受邀请请求体
        val params = V2NIMSignallingAcceptInviteParams.Builder(item?.channelId,item?.callerAccountId,item?.requestId).build()

        // The log line lists channel, caller and request id from item; a null item logs "null" for
        // each.
        val logTips = "信令 invite channelId = ${item?.channelId}  callerAccountId = ${item?.callerAccountId}  requestId = "
        log("$logTips${item?.requestId} ")
        // Channel, caller and request id go into the builder as they are, nulls included.
        signallingService.acceptInvite(params,{ _: Void? ->
            log("信令 接受邀请成功 ")
            continuation.resume(MessageResult.success())

        },{ error: V2NIMError? ->
            logE("信令 接受邀请失败 code = ${error?.code}  desc = ${error?.desc}")
            val code = error?.code ?: -1
            val msg = "客户端: 连接失败"
            continuation.resume(MessageResult.failure(code,msg))

        })

    }

    /**
     * 关闭房间
     */
    suspend fun closeRoom(channelId: String?, extraInfo: String?) = suspendCancellableCoroutine<MessageResult<Void>> { continuation ->
        val success = V2NIMSuccessCallback<Void> {
            log("信令 关闭房间成功")
            continuation.resume(MessageResult.success())
        }

        // Error code 118404 gets its own message; every other code, and a null error, get the
        // generic one, while the raw code (or -1) is kept.
        val failure = V2NIMFailureCallback { error: V2NIMError? ->
            val msg  = if (error?.code == 118404) {
                "操作失败: 房间已关闭"
            } else {
                "关闭房间失败"
            }

            logE("信令 关闭房间失败 code = ${error?.code}  desc = ${error?.desc}")
            val code = error?.code ?: -1
            continuation.resume(MessageResult.failure(code,msg))
        }
        //关闭房间
        signallingService.closeRoom(channelId,false,extraInfo,success,failure)
    }

    /**
     * 离开房间
     */
    fun leaveRoom(channelId: String?, extraInfo: String?) {
        // A null channel returns at once with no SDK call; the method does not suspend, and its
        // outcome appears only in the logs.
        if (channelId == null) return
        val success = V2NIMSuccessCallback<Void> {
            // Both outcomes are logged at ERROR priority.
            logE("信令 离开房间成功")
        }

        val failure = V2NIMFailureCallback { error: V2NIMError? ->
            logE("信令 离开房间失败 code = ${error?.code}  desc = ${error?.desc}")
        }
        //离开房间
        signallingService.leaveRoom(channelId,false,extraInfo,success,failure)
    }

    suspend fun startGroupCall() {
        suspendCancellableCoroutine<MessageResult<V2NIMSignallingCallResult>> { continuation ->
            val callback = V2NIMSuccessCallback<V2NIMSignallingCallResult> { result ->

                val msg = "信令 呼叫成功 ${result?.callStatus}"
                S.log(msg)
                continuation.resume(MessageResult.success(result))

            }

            val failure = V2NIMFailureCallback { error ->

                val msg = "信令 呼叫失败 code = ${error?.code}  desc = ${error?.desc}"
                S.log(msg)
                continuation.resume(MessageResult.failure(error?.code ?: -1,"客户端: 连接失败"))
            }
        }
    }


    /**
     * 查询房间信息
     */
    suspend fun queryRoom(channelName: String?) = suspendCancellableCoroutine<MessageResult<V2NIMSignallingChannelInfo>> { continuation ->
        signallingService.getRoomInfoByChannelName(channelName, { info ->
            continuation.resume(MessageResult.success(info.channelInfo))
        },{ error ->
            continuation.resume(MessageResult.failure(error?.code ?: -1,error?.desc ?: ""))
        })
    }

    /**
     * Builds the same channel, caller and request id triple as acceptInvite, taken from the
     * possibly null item.
     */
    suspend fun rejectInvite(item: SignallingCallInfo?) = suspendCancellableCoroutine<MessageResult<Void>> { continuation ->

        //拒绝邀请请求体
        val params = V2NIMSignallingRejectInviteParams.Builder(item?.channelId,item?.callerAccountId,item?.requestId).build()

        // On success the continuation resumes with an empty MessageResult.
        signallingService.rejectInvite(params,{
            log("信令 拒绝邀请成功")
            continuation.resume(MessageResult.success())
        },{ error: V2NIMError? ->
            logE("信令 拒绝邀请失败 code = ${error?.code}  desc = ${error?.desc}")
            // The SDK code is kept (or -1 when the error is null), paired with a fixed message.
            val code = error?.code ?: -1
            val msg = "客户端: 连接失败"
            continuation.resume(MessageResult.failure(code,msg))
        })

    }

    /**
     * 取消邀请对方
     */
    suspend fun cancelInvite(channelId: String?, inviteeAccountId: String?, requestId: String?) = suspendCancellableCoroutine<MessageResult<Void>> { continuation ->
        //取消邀请请求体
        val params = V2NIMSignallingCancelInviteParams.Builder(channelId,inviteeAccountId,requestId).build()
        // Cancels an invite identified by the channel, invitee and request id passed to invite.
        signallingService.cancelInvite(params,{
            log("信令 取消邀请成功")
            continuation.resume(MessageResult.success())
        },{ error: V2NIMError? ->
            val code = error?.code ?: -1
            val msg = "客户端: 连接失败"
            continuation.resume(MessageResult.failure(code,msg))
        })

    }
}
