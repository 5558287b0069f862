/*
 * Declares an empty singleton object with no members.
 */
package cn.tallavik.elderly.library.toolkit.utils

object QrCode {
}
