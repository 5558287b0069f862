/*
 * Immutable holder for a single integer volume level, zero by default.
 */
package cn.tallavik.elderly.android.mobile.adapter

data class AudioVolume(
    val volume: Int = 0
)
