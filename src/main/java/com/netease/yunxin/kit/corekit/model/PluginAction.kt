/*
 * Describes one pluggable menu action: a fixed action key, a mutable title and drawable icon, and
 * a bean of type T that the click listener receives back.
 */
package com.netease.yunxin.kit.corekit.model

import android.view.View
import androidx.annotation.DrawableRes

class PluginAction<T>(
    val action: String,
    var title: String,
    @DrawableRes var icon: Int,
    var actionClickListener: OnClickListener<T>? = null,var bean: T
) {


    /**
     * Leaves the click listener null so it can be set later through the mutable property.
     */
    constructor(
        action: String,
        title: String,
        @DrawableRes icon: Int,
        bean:T,
    ) : this(action, title, icon, null,bean)

    /**
     * item click callback
     */
    interface OnClickListener<T> {
        /**
         * item click callback
         */
        fun onClick(view: View?,bean: T?)
    }
}
