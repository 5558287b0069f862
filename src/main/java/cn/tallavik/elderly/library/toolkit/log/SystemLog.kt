/*
 * Declares an empty singleton with no members or behaviour.
 */
package cn.tallavik.elderly.library.toolkit.log

object SystemLog
