/*
 * Rejects the invite carried by a busy-call popup by passing its stored call info to the group
 * call instance.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.library.im.GroupCall

/**
 * 拒绝忙线弹窗（CallOnBusyPopupView）所带的邀请。
 */
internal suspend fun rejectLeftInviteCoroutine(callOnBusyPopupView: CallOnBusyPopupView) {
    GroupCall.instance().rejectInvite(callOnBusyPopupView.callInfo)
}
