/*
 * Wraps a popup as a function that dismisses it.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import com.lxj.xpopup.core.BasePopupView

class PopupDismissAction(private val view: BasePopupView) : () -> Unit {

    override fun invoke() {
        view.dismiss()
    }

}
