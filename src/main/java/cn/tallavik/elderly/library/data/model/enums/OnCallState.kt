/*
 * Call states whose status field, Gson name and entry name are the same text, so a JSON value and
 * status always agree.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OnCallState(val status: String) : Parcelable {

    @SerializedName("IDLE")
    IDLE("IDLE"),

    @SerializedName("BUSY")
    BUSY("BUSY"),

    @SerializedName("ON_CALL")
    ON_CALL("ON_CALL")

}
