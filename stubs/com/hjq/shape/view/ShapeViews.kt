// Stand-in for ShapeView's views (com.hjq.shape.view): the AndroidX views with a
// shapeDrawableBuilder that paints their background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * The stub's views paint nothing until intoBackground is called, while the library's shape views
 * read their shape_ layout attributes and set the background during construction.
 */
open class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle) :
    AppCompatButton(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}
