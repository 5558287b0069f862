/*
 * Shows a centered notice with a single button: a tap dismisses the popup and then runs
 * onClickConfirm, if one is set. The title, content and label are copied into the layout once, in
 * onCreate, so later changes to them are not shown. The width follows the orientation and the
 * height is capped at 70% of screen height.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.toolkit.view.landscape
import cn.tallavik.elderly.library.ui.R

import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class MeetingSingleButtonPopupView(context: Context) : CenterPopupView(context) {
  var titleText: String? = context.getString(R.string.common_dialog_title)
  var contentText: String = ""
  var confirmText: String = context.getString(R.string.common_confirm_text)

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
      text = contentText
    }
    findViewById<TextView>(R.id.btn_confirm_dialog)?.apply {
      text = confirmText
      click(750L) {
        dismiss()
        // This runs after dismiss() and reads the property at tap time, so a callback assigned
        // after show() still takes effect.
        onClickConfirm?.invoke()
      }
    }
  }

  var onClickConfirm: (() -> Unit)? = null

}
