/*
 * show() starts a coroutine in the popup's lifecycle scope that waits a second, decrements count,
 * rewrites the button label and dismisses once count reaches 0. A tap on the button dismisses
 * first and then runs onClickConfirm. dismiss() and destroy() set count to -1, so the loop exits
 * at its next check instead of dismissing again.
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

/**
 * HD-layout countdown notice, like MeetingTipPopupView.
 */
@SuppressLint("ViewConstructor")
class MeetingTipPopupViewHD(context: Context) : CenterPopupView(context) {
  var titleText: String? = context.getString(R.string.common_dialog_title)
  var contentText: String = ""
  var confirmText: String = context.getString(R.string.common_confirm_text)
  var onClickConfirm: (() -> Unit)? = null
  /**
   * Starting at 6 gives ticks labelled 5s down to 0s, with dismissal about 6 s after show(). It is
   * never reset, so a second show() on the same instance finds -1 and skips the countdown.
   */
  var count = 6

  override fun destroy() {
    super.destroy()
    count = -1
  }

  override fun dismiss() {
    super.dismiss()
    count = -1
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_center_single_confirm_hd
  }

  override fun getMaxHeight(): Int {
    return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
  }

  override fun getPopupWidth(): Int {
    return if (context.landscape()) (ScreenUtil.getScreenHeight(context) * 0.5).toInt() else (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
  }

  /**
   * The texts are read here only once, so assign them before the first show().
   */
  override fun onCreate() {
    findViewById<TextView>(R.id.tv_dialog_title)?.text = titleText
    findViewById<TextView>(R.id.tv_dialog_content)?.apply {
      text = contentText
    }
    findViewById<TextView>(R.id.btn_confirm_dialog)?.apply {
      text = "$confirmText ( 5s )"
      click(750L) {
        dismiss()
        onClickConfirm?.invoke()
      }
    }
  }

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

}
