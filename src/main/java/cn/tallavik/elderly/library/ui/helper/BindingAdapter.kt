/*
 * Declares a singleton object that has no members or behavior.
 */
package cn.tallavik.elderly.library.ui.helper

object BindingAdapter
