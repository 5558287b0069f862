/*
 * Shows a centered notice in the HD layout with a single button that only closes it. The title,
 * content and button label are copied into the layout once, in onCreate, so set them before the
 * popup is first shown. The size comes from the screen: the height is capped at 70% of screen
 * height, and in portrait the width is 85% of screen width, for example 918 px on a 1080 px wide
 * screen.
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
class MeetingSingleButtonHDPopupView(context: Context) : CenterPopupView(context) {
  var titleText: String? = context.getString(R.string.common_dialog_title)
  var contentText: String = ""
  var confirmText: String = context.getString(R.string.common_confirm_text)

  override fun getImplLayoutId(): Int {
    return R.layout.popup_center_single_confirm_hd
  }

  override fun getMaxHeight(): Int {
    return (ScreenUtil.getScreenHeight(context) * 0.7).toInt()
  }

  override fun getPopupWidth(): Int {
    // In landscape the width is half the screen height, so a 1080 px height gives 540 px.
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
      }
    }
  }

}
