/*
 * Both callbacks leave the room after setting `isManualLeave`, so onDestroy does not leave again;
 * when free time is used up, the remaining seconds drop to zero and the leave waits for the
 * countdown dialog.
 */
package cn.tallavik.elderly.library.ui.activity

internal class FreeTimeUsedUpHandler(
    private val activity: BaseChatRoomActivity<*>,
) : Function0<Unit> {
    override fun invoke() {
        activity.getViewModel().setRemainSecondVisible(0)
        // 通话结束倒计时弹窗
        activity.getDialogHelper().showCountDownDialog(
            activity,
            "已达免费时长上限，通话已经结束"
        ) {
            // 主动离开房间
            activity.isManualLeave = true
            // Runs only once the countdown dialog calls back.
            activity.leaveRoom()
        }
    }
}

internal class ManualLeave(
    private val activity: BaseChatRoomActivity<*>,
) : Function0<Unit> {
    override fun invoke() {
        activity.isManualLeave = true
        activity.leaveRoom()
    }
}
