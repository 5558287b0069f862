/*
 * Immutable holder for a mute flag, unmuted by default.
 */
package cn.tallavik.elderly.android.mobile.adapter

data class AudioStatus(
    val mute: Boolean = false
)
