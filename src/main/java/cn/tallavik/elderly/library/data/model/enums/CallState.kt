/*
 * Lists the call availability states, each with a Chinese label and an ARGB colour parsed when the
 * enum loads.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CallState(val desc: String , val color: Int) : Parcelable {

    /**
     * Alpha 00 makes this colour fully transparent.
     */
    IDLE("空闲中", Color.parseColor("#00000000")),

    BUSY("忙线中", Color.parseColor("#E6DF595B")),

    ON_CALL("通话中", Color.parseColor("#E611B564")),
    ;
}
