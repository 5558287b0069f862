/*
 * Platform Dialog that applies a caller-chosen theme and adds nothing else.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.app.Dialog
import android.content.Context

class SimpleLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
