/*
 * Free-time callbacks typed as one-argument functions for a chat room activity. The first casts
 * its argument to Boolean and, when it is true, shows a warning popup that touch-outside and back
 * cannot close. The second casts its argument to Int and passes it to the view model as the
 * remaining seconds.
 */
package cn.tallavik.elderly.library.ui.activity

import cn.tallavik.elderly.library.toolkit.ext.TextExUtils
import cn.tallavik.elderly.library.ui.dialog.common.MeetingSingleButtonPopupView
import com.lxj.xpopup.XPopup

internal class FreeTimeLowNotice(
    private val activity: BaseChatRoomActivity<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A value that is not a Boolean makes this cast throw ClassCastException.
        p1 as Boolean
        if (p1) {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    MeetingSingleButtonPopupView(activity)
                        .apply {
                            titleText = "温馨提示"
                            contentText = "通话剩余免费时长已不足1分钟"
                            if (TextExUtils.isNotNullOrEmpty("知道了")) {
                                confirmText = "知道了"
                            }
                            onClickConfirm = {
                            }
                        }
                )
                .show()
        }
    }
}

internal class RemainSecondsUpdate(
    private val activity: BaseChatRoomActivity<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A non-Int argument makes this cast throw.
        p1 as Int
        activity.getViewModel().setRemainSecondVisible(p1)
    }
}
