// Stand-in for ShapeView's layouts (com.hjq.shape.layout): the AndroidX/framework layouts with a
// shapeDrawableBuilder that paints their background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * In the stub nothing is painted until intoBackground is called, while the library's shape layouts
 * read their shape_ layout attributes and set the background in the constructor.
 */
open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}

open class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}
