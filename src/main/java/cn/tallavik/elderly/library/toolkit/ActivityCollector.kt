/*
 * Process-wide singleton exposing one mutable list of Activity objects for other code to fill and
 * read.
 */
package cn.tallavik.elderly.library.toolkit

import android.app.Activity

object ActivityCollector {
    val activities: ArrayList<Activity> = ArrayList()
}
