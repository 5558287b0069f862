/*
 * Shows the countdown notice on an activity, destroyed on dismissal and tied to the activity's
 * lifecycle. Back press and outside touches cannot close it, so only the button tap or the timer
 * end it.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import androidx.appcompat.app.AppCompatActivity

import cn.tallavik.elderly.library.toolkit.ext.TextExUtils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object MobileDialogKit : DialogKit {


  fun showCountDownDialog(
    context: AppCompatActivity,
    contentText: String,
    onClickConfirm: (() -> Unit)? = null
  ) {
    val popupInfo = XPopup.Builder(context).popupInfo.apply {
      isDestroyOnDismiss = true
      hostLifecycle = context.lifecycle
      isDismissOnBackPressed = false
      isDismissOnTouchOutside = false
      xPopupCallback = object : SimpleCallback() {
        // This runs the caller's callback on dismissal, so it fires both for a tap and for the
        // timer running out.
        override fun onDismiss(popupView: BasePopupView?) {
          onClickConfirm?.invoke()
        }
      }
    }
    MeetingTipPopupView(context).apply {
      this.contentText = contentText
      if (TextExUtils.isNotNullOrEmpty("知道了")) {
        confirmText = "知道了"
      }
      // The tap only dismisses; the caller's code is reached through onDismiss.
      this.onClickConfirm = {
        dismiss()
      }
      this.popupInfo = popupInfo
      show()
    }
  }


}
