/*
 * Reads pixel sizes from the context's current display metrics and converts dp to pixels.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.content.Context
import android.util.Size
import android.util.TypedValue

/**
 * @desc 屏幕尺寸与单位换算 (pixels of the current display metrics)
 */
object ScreenUtil {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenSize(context: Context): Size = Size(getScreenWidth(context), getScreenHeight(context))

    /**
     * The dp value is scaled by density; for example, 10 dp at density 2.0 gives 20.0 px, left
     * unrounded.
     */
    @JvmStatic
    fun dp2Px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
