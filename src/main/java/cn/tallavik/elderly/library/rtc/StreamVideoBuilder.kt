/*
 * Declares StreamVideoBuilder as a class with no members.
 */
package cn.tallavik.elderly.library.rtc

class StreamVideoBuilder {
}
