/*
 * Wraps the NIM client login for the app. checkLoginStatusValid falls back to login with the
 * stored user's IM credentials. On success, login installs the notification, message, team,
 * friend, login-state and signalling listeners before reporting true. Custom notifications are
 * parsed as SystemMessage JSON and posted on EventBus, while the other observers only log. The
 * listener fields hold the instances currently registered so a later login or logout can remove
 * them, and logout removes the login, team and friend ones once the service confirms it.
 */
package cn.tallavik.elderly.library.im

import android.util.Log
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.SystemMessage
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.im.listener.FriendListener
import cn.tallavik.elderly.library.im.listener.SignallingListener
import cn.tallavik.elderly.library.im.listener.TeamListener
import cn.tallavik.elderly.library.im.send.MessageSender
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.notification.V2NIMBroadcastNotification
import com.netease.nimlib.sdk.v2.notification.V2NIMCustomNotification
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationListener
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationService
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import org.greenrobot.eventbus.EventBus

object IMKit {

    private const val TAG = "IMKit"

    /**
     * Each field holds the instance last registered with its service, or null before the first
     * successful login. Login swaps these instances and logout removes them.
     */
    private var accountLoginStateListener: AccountLoginListener? = null
    private var teamListener: TeamListener? = null
    private var friendListener: FriendListener? = null

    val messageSender = MessageSender

    /**
     * One shared listener object, added to the notification service on each successful login.
     * Broadcast notifications are only logged.
     */
    private val notificationListener = object : V2NIMNotificationListener {
        override fun onReceiveBroadcastNotifications(broadcastNotifications: List<V2NIMBroadcastNotification>?) {
            broadcastNotifications?.forEach {
                S.log(TAG, "onReceiveBroadcastNotifications ${it.content}")
            }
        }

        override fun onReceiveCustomNotifications(customNotifications: List<V2NIMCustomNotification>?) {
            customNotifications?.forEach {
                // An entry whose content does not parse to a SystemMessage, so that fromJson
                // yields null, is logged but not posted.
                S.log(TAG, "onReceiveCustomNotifications ${it.content}")
                // 自定义通知内容按系统消息 JSON 解析后分发
                GsonUtils.fromJson(it.content, SystemMessage::class.java)?.let { message ->
                    EventBus.getDefault().post(SystemNotificationEvent(message))
                }
            }
        }
    }

    /**
     * Calls function(true) at once when already logged in. Otherwise it logs in with the stored IM
     * account and token. If no user info is stored, function(false) is called.
     */
    fun checkLoginStatusValid(function: (Boolean) -> Unit) {
        // Any status other than LOGINED leads to a login attempt with the stored credentials, and
        // the callback's answer then comes from login's result.
        if (NIMClient.getService(V2NIMLoginService::class.java).loginStatus == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
            function(true)
        } else {
            S.log(TAG, "IM 未登录")
            // With no stored user info, the elvis branch reports false without contacting the
            // service. imAccId and imToken are passed through as they are.
            UserDataManager.getUserInfo()?.let {
                login(it.imAccId, it.imToken, function)
            } ?: function(false)
        }
    }

    fun login(account: String?, token: String?, loginResult: (Boolean) -> Unit) {
        // When already logged in, this returns at once and loginResult is not invoked.
        // checkLoginStatusValid checks the same status first and answers true itself.
        if (NIMClient.getService(V2NIMLoginService::class.java).loginStatus == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
            return
        }
        Log.d(TAG, "IM 登录 account = $account")
        // The third argument is passed as null. The first lambda runs on success and the second on
        // failure, which logs the error's desc before reporting false.
        NIMClient.getService(V2NIMLoginService::class.java).login(account, token, null, {
            Log.d(TAG, "IM  登录成功")
            // 获取免打扰配置
            val pushNoDisturbConfig = NIMClient.getService(MixPushService::class.java).pushNoDisturbConfig
            S.log(
                TAG,
                "免打扰配置-> isOpen: ${pushNoDisturbConfig.isOpen}, startTime: ${pushNoDisturbConfig.startTimeString}, endTime: ${pushNoDisturbConfig.stopTimeString}"
            )

            NIMClient.getService(V2NIMNotificationService::class.java)
                .addNotificationListener(notificationListener)

            // These three observers are registered with true on every successful login and only
            // log what they receive.
            NIMClient.getService(SystemMessageObserver::class.java)
                .observeReceiveSystemMsg({
                    S.log(TAG, "收到内置系统通知-> ${it?.content}")
                }, true)

            NIMClient.getService(MsgServiceObserve::class.java)
                .observeCustomNotification({
                    S.log(TAG, "收到自定义系统通知-> ${it?.content}")
                }, true)

            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(Observer<List<IMMessage>> { list ->
                    list.forEach {
                        S.log(TAG, "收到消息-> ${it.fromAccount} : ${it.content}")
                    }
                }, true)

            // Removing the previous instance before creating a new one keeps a single team
            // listener registered even when login succeeds more than once. The friend, login-state
            // and signalling blocks below follow the same pattern.
            teamListener?.let {
                NIMClient.getService(V2NIMTeamService::class.java)
                    .removeTeamListener(it)
            }
            teamListener = TeamListener()
            NIMClient.getService(V2NIMTeamService::class.java)
                .addTeamListener(teamListener)

            friendListener?.let {
                NIMClient.getService(V2NIMFriendService::class.java)
                    .removeFriendListener(it)
            }
            friendListener = FriendListener()
            NIMClient.getService(V2NIMFriendService::class.java)
                .addFriendListener(friendListener)

            // 注册登录状态监听
            accountLoginStateListener?.let {
                NIMClient.getService(V2NIMLoginService::class.java).removeLoginListener(it)
            }
            accountLoginStateListener = AccountLoginListener()
            NIMClient.getService(V2NIMLoginService::class.java)
                .addLoginListener(accountLoginStateListener)
            // 注册信令监听
            val signallingService = GroupCall.instance()
            signallingService.signallingListener?.let {
                signallingService.signallingService
                    .removeSignallingListener(it)
            }
            signallingService.signallingListener = SignallingListener()
            signallingService.signallingService
                .addSignallingListener(signallingService.signallingListener)

            // The caller hears true only after every listener above is in place.
            loginResult(true)
        }, {
            Log.d(TAG, "失败 ${it.desc}")
            loginResult(false)
        })
    }

    //退出登录
    fun logout() {
        // Listeners are removed only in the success callback, and the failure callback is empty,
        // so after a failed logout they stay registered. The fields keep their references, so the
        // next login removes them before adding new ones.
        NIMClient.getService(V2NIMLoginService::class.java).logout({

            // 取消登录状态监听
            accountLoginStateListener?.let {
                NIMClient.getService(V2NIMLoginService::class.java).removeLoginListener(it)
            }
            // 取消群组监听
            teamListener?.let {
                NIMClient.getService(V2NIMTeamService::class.java)
                    .removeTeamListener(it)
            }
            //取消好友监听
            friendListener?.let {
                NIMClient.getService(V2NIMFriendService::class.java)
                    .removeFriendListener(it)
            }
        }, {
        })
    }
}
