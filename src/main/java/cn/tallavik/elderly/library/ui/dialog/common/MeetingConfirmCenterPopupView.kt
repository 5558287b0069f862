/*
 * Shows a centred confirmation popup with a title, a text line, a checkbox and confirm and cancel
 * buttons, sized against the screen. Callers set the text fields and callbacks before the popup is
 * created, because onCreate copies them into the views once, so later changes are not shown. Each
 * button dismisses the popup and only then runs its callback, with confirm receiving the checkbox
 * state.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.content.Context
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.PopupCenterMeetingConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 会议-二次确认提示弹窗 - 居中显示版
 *
 */
class MeetingConfirmCenterPopupView(context: Context) : CenterPopupView(context) {

    var titleText: String? = context.getString(R.string.common_dialog_title)
    /**
     * Label of the checkbox, not the text line above it.
     */
    var contentText: String = ""
    var topContentText: String = ""
    var confirmText: String = context.getString(R.string.common_confirm_text)
    var cancelText: String = context.getString(R.string.common_cancel_text)

    /**
     * Receives whether the checkbox was ticked when confirm was pressed.
     */
    var onClickConfirm: ((isChecked: Boolean) -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null

    private lateinit var binding: PopupCenterMeetingConfirmBinding

    override fun getImplLayoutId(): Int = R.layout.popup_center_meeting_confirm

    override fun getMaxHeight(): Int {
        // Caps the height at 70% of the screen height, e.g. 2400 px gives 1680 px.
        return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
    }

    override fun getPopupWidth(): Int {
        // Portrait takes 85% of the screen width, e.g. 1080 px gives 918 px; landscape takes half
        // the screen height instead.
        val width = if (context.landscape()) {
            (ScreenUtil.getScreenHeight(context) * 0.5).toInt()
        } else {
            (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
        }
        return width
    }

    override fun onCreate() {
        binding = PopupCenterMeetingConfirmBinding.bind(popupImplView)
        binding.tvDialogTitle.text = titleText
        binding.ckDialogContent.text = contentText
        binding.tvDialogContent.text = topContentText
        binding.btnConfirmDialog.apply {
            text = confirmText
            click {
                dismissWith {
                    // Runs inside dismissWith, so the callback fires after the popup is dismissed,
                    // not at the tap itself.
                    onClickConfirm?.invoke(binding.ckDialogContent.isChecked)
                }
            }
        }
        binding.btnCancelDialog.apply {
            text = cancelText
            click {
                dismissWith {
                    onClickCancel?.invoke()
                }
            }
        }
    }
}
