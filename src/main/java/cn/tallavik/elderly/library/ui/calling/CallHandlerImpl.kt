/*
 * Runs the channel actions of one group-call screen: join, invite, leave, close, create a new
 * channel and refresh members. Each action either reports to the listener or finishes the
 * activity. Network calls go through GroupCall inside the activity's lifecycleScope, so they are
 * tied to that activity. After a successful join, the handler registers itself as a lifecycle
 * observer, which starts CallRingService and later stops it through dispose.
 */
package cn.tallavik.elderly.library.ui.calling

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.enums.SigallingType
import cn.tallavik.elderly.library.im.CallRingService
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.calling.handler.OnCallChannelHandler
import cn.tallavik.elderly.library.ui.calling.handler.OnHandleResultListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
使用 [OnCallChannelHandler] 需特别注意账户销毁时，主动调用 [dispose] 方法，内部会自动释放
 * [activity] context
 * [channelInfo]
 * [listener] 回调
 */
class CallHandlerImpl(
    val activity: AppCompatActivity,
    val channelInfo: ChannelInfo?,
    val listener: OnHandleResultListener
) : OnCallChannelHandler, DefaultLifecycleObserver {

    /**关闭频道*/
    override suspend fun onClose() {
        // cancelInvite suspends, so every pending invitation is cancelled, one after another,
        // before closeRoom is called.
        cancelInvite()
        // 调用API结束频道
        val result =
            GroupCall.instance().closeRoom(channelInfo?.channelId, channelInfo?.teamId)
        // The activity finishes and dispose runs whether closing succeeds or fails.
        if (result.isSuccess) {
            S.genericToast(activity.getString(R.string.string_call_finish))
        } else {
            S.toastError(activity,result.message?: "")
        }
        activity.finish()
        // dispose removes the observer here, so the activity's later onDestroy no longer reaches
        // dispose.
        dispose()
    }

    /**立刻加入频道*/
    override fun onJoin(joinSuccess: () -> Unit) {
        // A null channelInfo or any other type makes this a no-op, and joinSuccess never runs.
        when (channelInfo?.type) {
            SigallingType.INVITE, SigallingType.JOIN_ROOM, SigallingType.ON_CALL -> {
                activity.lifecycleScope.launch {
                    val result =
                        GroupCall.joinRoom(channelInfo?.channelId)
                    if (result.isSuccess) {
                        // Only the INVITE side sends invitations, and only after its own join has
                        // succeeded.
                        if (channelInfo?.type == SigallingType.INVITE) {
                            onInvite()
                        }
                        // Adding an observer to an already created activity replays ON_CREATE, so
                        // onCreate runs at once and starts CallRingService.
                        activity.lifecycle.addObserver(this@CallHandlerImpl)
                        joinSuccess.invoke()
                    } else {
                        S.toastError(activity,result.message?: "")
                        // No dispose is needed on failure because the observer was never added.
                        activity.finish()
                    }
                }
            }

            else -> {}
        }
    }

    /**对所有成员（除自己外）发送邀请*/
    private fun onInvite() {
        activity.lifecycleScope.launch {
            // 在加入频道后，对所有成员（除自己外）发送邀请
            val allJobs = channelInfo?.members?.filter { member ->
                val info = UserDataManager.getUserInfo()
                // Excludes only the current user; if the user info or its userId is null, nobody
                // is filtered out, including oneself.
                !(info != null && info.userId != null && member.uid == info.userId)
            }?.map { member ->
                async(Dispatchers.IO) {
                    try {
                        GroupCall.instance().invite(
                            channelId = channelInfo?.channelId,
                            inviteeAccountId = member.uid.toString(),
                            requestId = channelInfo?.teamId
                        )
                    } catch (e: Exception) {
                        // The exception is logged and swallowed, so one failed invite does not
                        // cancel the others or fail awaitAll.
                        GroupCall.logE("邀请用户失败: ${e.message}")
                    }
                }
            }
            // 等待所有邀请完成
            allJobs?.awaitAll()
        }
    }

    /**离开当前频道*/
    override fun onLeave() {
        // The result of leaveRoom is not checked; the activity finishes either way.
        activity.lifecycleScope.launch {
            // 调用API离开频道
            GroupCall.instance()
                .leaveRoom(channelInfo?.channelId, channelInfo?.teamId)
            activity.finish()
            dispose()
        }
    }

    /**直接新开一个频道*/
    override fun onCreateChannel(event: SignallingCallEvent?) {
        activity.lifecycleScope.launch {
            // 调用创建频道的API
            val result = GroupCall.createRoom(
                "",
                emptyList(),
                event?.event?.channelInfo?.channelName,
                null,
                null
            )
            // A failed result or null data is dropped silently, and the listener is not called.
            if (result.isSuccess) {
                val response = result.data
                if (response != null) {
                    listener.onAnotherCallIn(response, event?.obtainCallInfo())
                }
            }
        }
    }


    /**刷新频道成员*/
    override fun onRefreshInvitees(deviceId: String) {
        activity.lifecycleScope.launch {
            // 调用查询频道成员的API
            val result = GroupCall.queryChannelMembers(channelInfo?.teamId, deviceId)
            // The listener hears only about a successful, non-null member list.
            if (result.isSuccess) {
                val response = result.data
                if (response != null) {
                    listener.onRefreshInviteesList(response)
                }
            }
        }
    }

    /**取消对其他成员的邀请*/
    override suspend fun cancelInvite() {
        // 取消对所有成员（除自己外）的邀请
        channelInfo?.members?.filter { member ->
            val info = UserDataManager.getUserInfo()
            // Same self-exclusion as onInvite, but calls run in sequence, and an exception from
            // one stops the loop and reaches the caller.
            !(info != null && info.userId != null && member.uid == info.userId)
        }?.forEach { member ->
            GroupCall.instance()
                .cancelInvite(
                    channelId = channelInfo?.channelId,
                    inviteeAccountId = member.uid.toString(),
                    requestId = channelInfo?.teamId
                )
        }
    }

    /**释放所有资源*/
    fun dispose() {
        // dispose can run from onClose, onLeave or onDestroy, and stopping a service that is not
        // running has no effect.
        activity.stopService(Intent(activity, CallRingService::class.java))
        activity.lifecycle.removeObserver(this)
    }


    /**
     * Reached only after onJoin adds this observer.
     */
    override fun onCreate(owner: LifecycleOwner) {
        activity.startService(Intent(activity, CallRingService::class.java))
    }

    /**
     * Stops the ring service when the activity is destroyed without leaving or closing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }
}
