/*
 * Declares a singleton object that has no members.
 */
package cn.tallavik.elderly.library.toolkit.other

object AppConfig
