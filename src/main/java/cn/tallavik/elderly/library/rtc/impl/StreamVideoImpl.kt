/*
 * Implements StreamVideo with an empty body; the interface requires no members.
 */
package cn.tallavik.elderly.library.rtc.impl

import cn.tallavik.elderly.library.rtc.StreamVideo

class StreamVideoImpl : StreamVideo {}
