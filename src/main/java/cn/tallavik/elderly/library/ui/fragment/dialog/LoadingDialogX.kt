/*
 * Plain Dialog subclass that only passes its context and theme through.
 */
package cn.tallavik.elderly.library.ui.fragment.dialog

import android.app.Dialog
import android.content.Context

class LoadingDialogX constructor(context: Context, theme: Int): Dialog(context, theme) {

}
