package cn.tallavik.elderly.library.ui.activity

import cn.tallavik.elderly.library.toolkit.ext.TextExUtils
import cn.tallavik.elderly.library.ui.dialog.common.MeetingSingleButtonPopupView
import com.lxj.xpopup.XPopup

/**
 * Same popup as the remaining-time observer in initViewModel: true shows a notice that touch and
 * back cannot dismiss.
 */
internal class BaseChatRoomActivityLambda0(
    private val activity: BaseChatRoomActivity<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1
        // Any value other than a Boolean throws ClassCastException here.
        it as Boolean
        if (it) {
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

internal class BaseChatRoomActivityLambda1(
    private val activity: BaseChatRoomActivity<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1
        // The value must be an Int; it is passed on unchanged.
        it as Int
        activity.getViewModel().setRemainSecondVisible(it)
    }
}
