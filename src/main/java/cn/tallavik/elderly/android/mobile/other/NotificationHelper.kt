/*
 * Declares a singleton object that has no members or state.
 */
package cn.tallavik.elderly.android.mobile.other

object NotificationHelper
