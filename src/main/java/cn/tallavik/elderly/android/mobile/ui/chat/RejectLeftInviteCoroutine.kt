package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.library.im.GroupCall

/**
 * CallOnBusyPopupView onClickCancel 中原 launch { } 块（拒绝邀请）。
 */
internal suspend fun rejectLeftInviteCoroutine(callOnBusyPopupView: CallOnBusyPopupView) {
    // Rejects the call held by the popup. The popup itself is not dismissed here.
    GroupCall.instance().rejectInvite(callOnBusyPopupView.callInfo)
}
