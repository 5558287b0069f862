/*
 * Replaces the image in an AppCompatImageView with a blurred copy. The current drawable becomes a
 * Bitmap, which is copied into a RenderScript allocation and run through ScriptIntrinsicBlur at
 * radius 25. The result is copied into a new bitmap of the same size and config and set on the
 * view, and the RenderScript context is destroyed afterwards.
 */
package cn.tallavik.elderly.library.toolkit.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

@Suppress("DEPRECATION")
fun AppCompatImageView.applyBlur(context: Context) {

    val drawable: BitmapDrawable
    val image: Bitmap = when (val d = this.drawable) {
        is VectorDrawable -> {
            d.toBitmap()
        }

        is BitmapDrawable -> {
            d.bitmap
        }

        is GradientDrawable -> {
            d.toBitmap()
        }

        else -> {
            // Any other drawable is cast to BitmapDrawable, so the call throws if the view has no
            // drawable or one of another type.
            drawable = this.drawable as BitmapDrawable
            drawable.bitmap
        }
    }

    //第一步 创建RenderScript
    val renderScript = RenderScript.create(context)
    //创建模糊工具ScriptIntrinsicBlur
    val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(
        renderScript,
        Element.U8_4(renderScript)
    )
    //将需要进行高斯模糊的bitmap写入RenderScript
    val allocationIn = Allocation.createFromBitmap(renderScript, image)
    // The output allocation takes the input's type, so its size and pixel format match the source
    // bitmap.
    val allocationOut = Allocation.createTyped(renderScript, allocationIn.type)

    //设置模糊半径 0-25之间
    scriptIntrinsicBlur.setRadius(25f)
    //设置需要高斯模糊的数据
    scriptIntrinsicBlur.setInput(allocationIn)
    //输出处理后的数据
    scriptIntrinsicBlur.forEach(allocationOut)

    //读取模糊后数据 并展示
    val bitmapOut = Bitmap.createBitmap(image.width, image.height, image.config)
    allocationOut.copyTo(bitmapOut)

    setImageBitmap(bitmapOut)

    // destroy
    renderScript.destroy()

}
