/*
 * Names message kinds with a Chinese label. Only the first three entries have Gson names, "0" to
 * "2", and these are one lower than the MessageQueryType codes.
 */
package cn.tallavik.elderly.library.data.model.enums

import com.google.gson.annotations.SerializedName

enum class MessageType(val desc: String) {

    /**
     * 系统消息
     */
    @SerializedName("0")
    SYSTEM("系统消息"),

    /**
     * 验证消息
     */
    @SerializedName("1")
    VERIFY("验证消息"),

    /**
     * 通话消息
     */
    @SerializedName("2")
    CALL("通话消息"),

    /**
     * With no SerializedName, Gson reads and writes this entry by its own name, TRANSFER_APPLY.
     */
    TRANSFER_APPLY("转让申请"),

    ADD_FRIENDS("好友申请"),

    FRIEND_CANCEL("好友解除"),

    /**
     * 默认消息
     */
    DEFAULT("默认消息"),

}
