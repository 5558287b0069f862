/*
 * Centered confirm dialog on XPopup's CenterPopupView, laid out for focus navigation. While it is
 * open, whichever view gains focus gets a stroke drawable as its foreground, and the view losing
 * focus has its foreground cleared. Text properties are copied into the layout once in onCreate,
 * and each button dismisses the popup.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.databinding.PopupCenterConfirmHdBinding

import com.drake.spannable.movement.ClickableMovementMethod
import com.lxj.xpopup.core.CenterPopupView

class ConfirmCenterPopupViewHD(context: Context) : CenterPopupView(context) {

    var titleText: String? = context.getString(R.string.common_dialog_title)
    var contentText: String = ""
    var confirmText = context.getString(R.string.common_confirm_text)
    var cancelText = context.getString(R.string.common_cancel_text)

    private lateinit var binding: PopupCenterConfirmHdBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_center_confirm_hd
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
    }

    override fun getPopupWidth(): Int {
        // Landscape uses 28% of the screen width (1920 px gives 537 px after truncation), and
        // portrait uses 85%.
        val screenWidth = ScreenUtil.getScreenWidth(context)
        return if (context.landscape()) {
            (screenWidth * 0.28).toInt()
        } else {
            (screenWidth * 0.85f).toInt()
        }
    }

    override fun onCreate() {
        // 焦点变化时为获得焦点的控件显示描边
        val focusDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.stroke_shape_theme_color_transparent_5dp,
            null
        )
        // The listener hangs on the whole view tree, so it fires for any focus change there and
        // sets the foreground to null on the old view, whatever that view had before.
        popupImplView.viewTreeObserver?.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            oldFocus?.foreground = null
            newFocus?.foreground = focusDrawable
        }

        binding = PopupCenterConfirmHdBinding.bind(popupImplView)

        binding.apply {
            // 标题
            tvDialogTitle.text = titleText
            // 内容
            tvDialogContent.movementMethod = ClickableMovementMethod()
            tvDialogContent.text = contentText
            // These must follow the movementMethod assignment, because a TextView with a movement
            // method makes itself focusable again; clearing both keeps focus on the buttons rather
            // than the text.
            tvDialogContent.isFocusable = false
            tvDialogContent.isFocusableInTouchMode = false
            // 确认
            btnConfirmDialog.text = confirmText
            btnConfirmDialog.click(750L) {
                dismissWith { }
            }
            // 取消
            btnCancelDialog.text = cancelText
            btnCancelDialog.click(750L) {
                dismissWith { }
            }
            // An empty text hides that button entirely.
            btnCancelDialog.isVisible = cancelText.isNotEmpty()
            btnConfirmDialog.isVisible = confirmText.isNotEmpty()
        }
    }

}
