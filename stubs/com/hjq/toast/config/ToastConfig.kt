// Stand-in for Toaster's config interfaces (com.hjq.toast.config): how a toast is shown, what it
// looks like, and who may stop it.
package com.hjq.toast.config

import android.content.Context
import android.view.Gravity
import android.view.View
import com.hjq.toast.ToastParams

interface IToastStrategy {
    fun computeShowDuration(text: CharSequence?): Int
    fun showToast(params: ToastParams)
}

interface IToastStyle<V : View> {
    fun createView(context: Context): V
    fun getGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    fun getXOffset(): Int = 0
    fun getYOffset(): Int = 0
}

interface IToastInterceptor {
    /** true stops the toast from showing. */
    fun intercept(params: ToastParams): Boolean
}
