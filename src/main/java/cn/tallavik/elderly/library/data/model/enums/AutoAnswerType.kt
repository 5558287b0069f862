/*
 * Lists the auto-answer choices, each with a Chinese tip and a delay in seconds.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * In seconds, -1 marks NEVER, 0 answers at once, and positive values give the delay. The two
 * AUTO_ANSWER_DELAY constants have no SerializedName, so Gson uses their constant names.
 */
@Parcelize
enum class AutoAnswerType(var tips: String, var seconds: Int ) : Parcelable {

    /**
     * 禁止自动接听
     */
    @SerializedName("NEVER")
    NEVER("禁止自动接听", -1),

    /**
     * 立即接听
     */
    @SerializedName("IMMEDIATELY")
    IMMEDIATELY("立即接听", 0),

    /**
     * 10秒后自动接听
     */
    @SerializedName("SECONDS_10")
    SECONDS_10("10秒后自动接听", 10),

    /**
     * 20秒后自动接听
     */
    @SerializedName("SECONDS_20")
    SECONDS_20("20秒后自动接听", 20),


    /**
     * 5秒后自动结束
     */
    AUTO_ANSWER_DELAY_SECOND_5("5秒后自动结束", 5),


    /**
     * 60秒后自动结束
     */
    AUTO_ANSWER_DELAY_SECOND_60("60秒后自动结束", 60),


    ;
}
