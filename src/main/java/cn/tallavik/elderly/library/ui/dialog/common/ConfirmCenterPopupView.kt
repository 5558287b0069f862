/*
 * Centered confirm dialog on XPopup's CenterPopupView. Callers set the public text and callback
 * properties before showing it, and onCreate copies them into the bound layout once, so later
 * changes do not reach the views. Each button dismisses the popup first and runs its callback only
 * after the dismissal completes.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.content.Context
import android.text.SpannableString

import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.PopupCenterConfirmBinding

import com.drake.spannable.movement.ClickableMovementMethod
import com.lxj.xpopup.core.CenterPopupView

class ConfirmCenterPopupView(context: Context) : CenterPopupView(context) {

    var titleText: String? = context.getString(R.string.common_dialog_title)
    var contentText: CharSequence = ""
    var span: SpannableString? = null
    var confirmText = context.getString(R.string.common_confirm_text)
    var cancelText = context.getString(R.string.common_cancel_text)
    var onClickConfirm: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null

    private lateinit var binding: PopupCenterConfirmBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_center_confirm
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 70% of the screen height, so long content stays within that bound.
        return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
    }

    override fun getPopupWidth(): Int {
        // Landscape width comes from the screen height (half of it), not the width; in portrait,
        // an 85% share of a 1080 px width gives 918 px.
        return if (context.landscape()) {
            (ScreenUtil.getScreenHeight(context) * 0.5).toInt()
        } else {
            (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
        }
    }

    override fun onCreate() {
        binding = PopupCenterConfirmBinding.bind(popupImplView)

        binding.apply {
            // 标题
            tvDialogTitle.text = titleText
            // 内容
            tvDialogContent.movementMethod = ClickableMovementMethod()
            // A non-null span takes precedence over contentText, and ClickableMovementMethod lets
            // its clickable spans receive taps.
            tvDialogContent.text = span ?: contentText
            // 确认
            btnConfirmDialog.text = confirmText
            btnConfirmDialog.click(750L) {
                // The confirm callback runs inside the dismissWith block, after the popup has
                // closed.
                dismissWith {
                    onClickConfirm?.invoke()
                }
            }
            // 取消
            layoutCancel.isVisible = cancelText.isNotEmpty()
            // An empty text hides that button's container, and the divider shows only when both
            // containers are visible; for example, an empty cancelText leaves only the confirm
            // button and no divider.
            layoutConfirm.isVisible = confirmText.isNotEmpty()
            btnDivider.isVisible = !(layoutCancel.isGone || layoutConfirm.isGone)
            btnCancelDialog.text = cancelText
            btnCancelDialog.click(750L) {
                dismissWith {
                    onClickCancel?.invoke()
                }
            }
        }
    }

    /**
     * Same effect as assigning contentText, and it only shows if called before onCreate.
     */
    fun setContentText(content: String) {
        contentText = content
    }
}
