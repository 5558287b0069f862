/*
 * Light title-bar style whose overrides the bar library calls to build the left, title and right
 * views and to size, color and pad them. Side views are press-alpha text views with null
 * backgrounds. The title is a plain AppCompatTextView. Every dimension is read from resources on
 * each call, so values follow the current Context's configuration.
 */
package cn.tallavik.elderly.android.mobile.other

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.ui.widget.PressAlphaTextView
import com.hjq.bar.style.LightBarStyle

/**
 * ================================================
 * 标题栏样式
 * ================================================
 */
class TitleBarStyle : LightBarStyle() {

    override fun newLeftView(context: Context): TextView {
        return PressAlphaTextView(context)
    }

    override fun getLeftTitleBackground(context: Context): Drawable? = null

    override fun getLeftIconPadding(context: Context): Int {
        // getDimension returns pixels as a float and toInt truncates, so at a density of 2.75 a
        // 2dp value of 5.5 becomes 5.
        return context.resources.getDimension(R.dimen.dp_2).toInt()
    }

    override fun newRightView(context: Context): TextView {
        return PressAlphaTextView(context)
    }

    override fun getRightTitleBackground(context: Context): Drawable? = null

    override fun getRightIconPadding(context: Context): Int {
        return context.resources.getDimension(R.dimen.dp_2).toInt()
    }

    override fun newTitleView(context: Context): TextView {
        return AppCompatTextView(context)
    }

    override fun getTitleBarBackground(context: Context): ColorDrawable {
        // The bar color is resolved from the Context on each call, so a themed or night Context
        // can yield a different color.
        return ColorDrawable(context.getColor(R.color.common_primary_color))
    }

    override fun getTitleColor(context: Context): ColorStateList {
        return ColorStateList.valueOf(context.getColor(R.color.color_333333))
    }

    override fun getTitleSize(context: Context): Float {
        // The size comes back already converted to pixels by getDimension, not in sp units.
        return context.resources.getDimension(R.dimen.sp_16)
    }

    override fun getTitleIconPadding(context: Context): Int {
        return context.resources.getDimension(R.dimen.dp_2).toInt()
    }

    override fun getBackButtonDrawable(context: Context): Drawable? {
        // Context.getDrawable is nullable, which matches the nullable return type here.
        return context.getDrawable(R.drawable.ic_back_black)
    }

    override fun getRightTitleSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.sp_14)
    }

    override fun getLeftTitleSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.sp_14)
    }

    override fun getChildVerticalPadding(context: Context): Int {
        // Child vertical padding is truncated to whole pixels in the same way as the icon
        // paddings.
        return context.resources.getDimension(R.dimen.dp_14).toInt()
    }
}
