/*
 * Gives empty onShow and onDismiss handlers; it is open, so a subclass overrides only what it
 * needs.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

open class MyPopupCallback : XPopupCallback {
  override fun onShow(popupView: BasePopupView?) {
  }

  override fun onDismiss(popupView: BasePopupView?) {
  }
}
