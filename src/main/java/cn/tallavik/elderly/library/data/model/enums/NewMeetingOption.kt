/*
 * Holds two nullable flags for joining a meeting with video or audio. Both default to false, and
 * the class is Parcelable.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewMeetingOption(
    private var isNeedOpenVideo: Boolean? = false, // 是以视频方式加入会议
    private var isNeedOpenAudio: Boolean? = false, // 是以音频方式加入会议
) : Parcelable {

    companion object

}
