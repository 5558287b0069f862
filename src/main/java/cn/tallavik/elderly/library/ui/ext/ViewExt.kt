/*
 * Small view helpers: a shared ACTION_UP event, page-indicator setup, and Glide loaders for image
 * views. Each loader first checks isValidGlideContext and skips the load when the context is a
 * finishing or destroyed activity. The loaders that take a string or resource id use the app logo
 * as both placeholder and error image, so a null or failing source still ends on the logo.
 */
package cn.tallavik.elderly.library.ui.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import me.relex.circleindicator.CircleIndicator3

/**
 * 预先创建的抬起事件
 */
val actionUp: MotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0F, 0F, 0)

/**
 * CircleIndicator扩展函数
 * @receiver CircleIndicator3
 * @param page Int
 */
fun CircleIndicator3.create(page: Int) {
    S.log("onLayoutChanged 下标数量 page = $page 0")

    // A single page hides the indicator but keeps its space. Any other count, including 0, builds
    // that many dots with position 0 selected.
    if (page == 1) {
        this.visibility = View.INVISIBLE
    } else {
        this.visibility = View.VISIBLE
        createIndicators(page, 0)
    }
}

/**
 * 判断Context是否可用于Glide加载（Activity未销毁且未结束）
 * @receiver Context
 */
internal fun Context.isValidGlideContext(): Boolean {
    if (this is Activity) {
        // An activity that is finishing or destroyed returns false; any other Context returns
        // true.
        return !(isDestroyed || isFinishing)
    }
    return true
}

/**
 * Glide Load for ImageView扩展函数
 * @receiver ImageView
 * @param int Int
 */
fun ImageView.load(@DrawableRes int: Int?) {
    if (context.isValidGlideContext()) {
        // A null resource id still ends on the logo.
        Glide.with(context)
            .load(int)
            .placeholder(R.drawable.icon_default_app_logo)
            .error(R.drawable.icon_default_app_logo)
            .into(this)
    }
}

fun ImageView.loadCircle(str: String?) {
    if (context.isValidGlideContext()) {
        // Same as loadOrigin, but the image is clipped to a circle.
        Glide.with(context)
            .load(str)
            .circleCrop()
            .placeholder(R.drawable.icon_default_app_logo)
            .error(R.drawable.icon_default_app_logo)
            .into(this)
    }
}

fun ImageView.loadOrigin(str: String?) {
    if (context.isValidGlideContext()) {
        Glide.with(context)
            .load(str)
            .placeholder(R.drawable.icon_default_app_logo)
            .error(R.drawable.icon_default_app_logo)
            .into(this)
    }
}

fun TextView.setDrawable(int: Int) {
    val drawable = context.getDrawable(int)
    // setCompoundDrawables draws using the drawable's own bounds, so they are set to its intrinsic
    // size first. The drawable goes on the left, and any other compound drawables are cleared.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    this.setCompoundDrawables(drawable, null, null, null)
}

fun AppCompatImageView.loadOrigin(str: String?, listener: RequestListener<Bitmap>) {
    if (context.isValidGlideContext()) {
        // Loads a bitmap so the listener sees the Bitmap outcome. If the listener returns true,
        // Glide does not set the image itself.
        Glide.with(context)
            .asBitmap()
            .load(str)
            .placeholder(R.drawable.icon_default_app_logo)
            .error(R.drawable.icon_default_app_logo)
            .listener(listener)
            .into(this)
    }
}
