package cn.tallavik.elderly.library.ui.dialog.common

import com.lxj.xpopup.interfaces.SimpleCallback

class CountDownDialogCallback : SimpleCallback() {

    /**
     * Every dismiss of a popup using this callback throws NullPointerException.
     */
    override fun onDismiss() {
        throw NullPointerException()
    }


}
