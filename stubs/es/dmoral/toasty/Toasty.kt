// Stand-in for Toasty (es.dmoral.toasty.Toasty): the shared look settings the app copies from
// Toasty.Config at start-up.
package es.dmoral.toasty

import android.graphics.Typeface

object Toasty {
    @JvmStatic var currentTypeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    @JvmStatic var textSize: Int = 16
    @JvmStatic var tintIcon: Boolean = true
    @JvmStatic var xOffset: Int = 0
    @JvmStatic var yOffset: Int = 0

    /** A settings holder; its values start from the ones Toasty currently uses. */
    class Config private constructor() {
        var typeface: Typeface = currentTypeface
        var textSize: Int = Toasty.textSize
        var tintIcon: Boolean = Toasty.tintIcon
        var xOffset: Int = Toasty.xOffset
        var yOffset: Int = Toasty.yOffset

        companion object {
            @JvmStatic
            fun getInstance(): Config = Config()
        }
    }
}
