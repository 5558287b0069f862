package cn.tallavik.elderly.library.ui.dialog.common

import com.lxj.xpopup.interfaces.SimpleCallback

class CountDownDialogCallback : SimpleCallback() {

    /**
     * Called on every dismiss of a popup using this callback.
     */
    override fun onDismiss() {
        super.onDismiss()
    }


}
