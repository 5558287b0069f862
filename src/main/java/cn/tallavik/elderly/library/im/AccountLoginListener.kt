/*
 * Receives login-state callbacks from the NIM V2 login service. Being kicked offline and a failed
 * login both become an IMAccountKickEvent on the default EventBus. Client changes and status
 * updates are only logged. IMKit registers a fresh instance after each successful login.
 */
package cn.tallavik.elderly.library.im

import cn.tallavik.elderly.library.im.event.IMAccountKickEvent
import cn.tallavik.elderly.library.toolkit.S
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient
import org.greenrobot.eventbus.EventBus

private const val TAG = "IMKit"

class AccountLoginListener : V2NIMLoginListener {
    override fun onKickedOffline(detail: V2NIMKickedOfflineDetail?) {
        EventBus.getDefault().post(IMAccountKickEvent(detail?.reasonDesc))
        S.log(TAG, "onKickedOffline ${detail?.reasonDesc}")
    }

    override fun onLoginClientChanged(
        change: V2NIMLoginClientChange?,
        clients: MutableList<V2NIMLoginClient>?
    ) {
        S.log(TAG, "onLoginClientChanged ${change?.value}")
    }

    /**
     * A failed login posts the same kick event as onKickedOffline, carrying the error description
     * instead of a kick reason. Either text may be null, since both come through safe calls.
     */
    override fun onLoginFailed(error: V2NIMError?) {
        S.log(TAG, "onLoginFailed ${error?.desc}")
        EventBus.getDefault().post(IMAccountKickEvent(error?.desc))
    }

    override fun onLoginStatus(status: V2NIMLoginStatus?) {
        S.log(TAG, "onLoginStatus ${status?.value}")
    }
}
