/*
 * Lists the chat call media types, each with a wire string and a Chinese label.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ChatCallType(val type: String, val tag: String) : Parcelable{

    /**
     * The serialized name is "AUDIO" rather than the constant name, so JSON "AUDIO" maps here.
     */
    @SerializedName("AUDIO")
    CALL_TYPE_AUDIO("AUDIO", "音频"),

    @SerializedName("VIDEO")
    CALL_TYPE_VIDEO("VIDEO", "视频")
    ;
}
