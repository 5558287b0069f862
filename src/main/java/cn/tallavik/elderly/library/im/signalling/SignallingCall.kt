/*
 * Declares an empty interface with no members.
 */
package cn.tallavik.elderly.library.im.signalling

interface SignallingCall
