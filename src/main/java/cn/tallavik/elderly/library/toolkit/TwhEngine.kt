/*
 * Declares TwhEngine as a singleton object with no members.
 */
package cn.tallavik.elderly.library.toolkit

object TwhEngine
