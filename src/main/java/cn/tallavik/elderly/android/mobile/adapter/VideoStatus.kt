/*
 * Payload for a member tile's video state. MemberAdapter refreshes the video view when it receives
 * one.
 */
package cn.tallavik.elderly.android.mobile.adapter

data class VideoStatus(val mute: Boolean)
