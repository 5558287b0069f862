/*
 * Declares an empty interface with no members to implement.
 */
package cn.tallavik.elderly.library.im.listener

interface MySignallingListener
