/*
 * Lists three message categories used as query filters, each with an Int code that matches its
 * Gson JSON value.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes each entry Parcelable, so it can be passed through a Bundle.
 */
@Parcelize
enum class MessageQueryType(val type: Int) : Parcelable {

    /**
     * 系统消息
     */
    @SerializedName("1")
    MESSAGE_TYPE_SYSTEM(1),

    /**
     * 验证消息
     */
    @SerializedName("2")
    MESSAGE_TYPE_VERIFY(2),

    /**
     * 通话消息
     */
    @SerializedName("3")
    MESSAGE_TYPE_CALL(3),

}
