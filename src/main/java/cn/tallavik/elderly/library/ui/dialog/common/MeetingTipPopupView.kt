/*
 * Shows a centered notice that closes itself after a countdown, or when its button is tapped,
 * which also runs onClickConfirm. show() launches a coroutine in the popup's lifecycle scope that
 * lowers count once a second and rewrites the button label. dismiss() and destroy() set count to
 * -1, which ends that loop at its next check. The texts are copied in onCreate, so set them before
 * showing.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class MeetingTipPopupView(context: Context) : CenterPopupView(context) {
  var titleText: String? = context.getString(R.string.common_dialog_title)
  var contentText: String = ""
  var confirmText: String = context.getString(R.string.common_confirm_text)

  override fun destroy() {
    super.destroy()
    count = -1
  }

  override fun dismiss() {
    super.dismiss()
    count = -1
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_center_single_confirm
  }

  override fun getMaxHeight(): Int {
    return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
  }

  override fun getPopupWidth(): Int {
    return if (context.landscape()) (ScreenUtil.getScreenHeight(context) * 0.5).toInt() else (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
  }

  override fun onCreate() {
    findViewById<TextView>(R.id.tv_dialog_title)?.text = titleText
    findViewById<TextView>(R.id.tv_dialog_content)?.apply {
      text = contentText.toString()
    }
    findViewById<TextView>(R.id.btn_confirm_dialog)?.apply {
      text = "$confirmText ( 5s )"
      click(750L) {
        dismiss()
        onClickConfirm?.invoke()
      }
    }
  }

  /**
   * Starting at 6, each tick waits 1 s and then decrements, so the label steps from 5s to 0s and
   * dismissal comes about 6 s after show(). The count is never reset, so showing the same instance
   * again after dismissal runs no countdown.
   */
  var count = 6
  override fun show(): BasePopupView {
    // Counts down once a second and dismisses at zero; a negative count stops it
    lifecycleScope.launch {
      while (count > -1) {
        if (count == 0) {
          dismiss()
          break
        }
        delay(1000)
        count--
        findViewById<TextView>(R.id.btn_confirm_dialog)?.text = "知道了 ( $count" + "s )"
      }
    }
    return super.show()
  }

  var onClickConfirm: (() -> Unit)? = null

}
