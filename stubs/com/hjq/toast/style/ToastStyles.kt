// Stand-in for Toaster's styles (com.hjq.toast.style): a black rounded text toast and a wrapper
// that places another style's view at a screen position.
package com.hjq.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

open class BlackToastStyle : IToastStyle<TextView> {
    override fun createView(context: Context): TextView {
        val dm = context.resources.displayMetrics
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm).toInt()
        return TextView(context).apply {
            id = android.R.id.message
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(dp(24f), dp(16f), dp(24f), dp(16f))
            background = GradientDrawable().apply {
                setColor(0xB3000000.toInt())
                cornerRadius = dp(10f).toFloat()
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}

open class LocationToastStyle @JvmOverloads constructor(
    private val style: IToastStyle<*>,
    private val gravity: Int = Gravity.CENTER,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0,
) : IToastStyle<View> {
    override fun createView(context: Context): View = style.createView(context)
    override fun getGravity(): Int = gravity
    override fun getXOffset(): Int = xOffset
    override fun getYOffset(): Int = yOffset
}
