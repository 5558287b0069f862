// Stand-in for ShapeView's com.hjq.shape.builder.ShapeDrawableBuilder: collects fill colours of a
// shape view and builds its background as a GradientDrawable (pressed colour as a state list).
package com.hjq.shape.builder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    var mSolidColor: Int = 0
    var mSolidPressedColor: Int? = null
    var mSolidGradientColors: IntArray? = null
    var mRadius: Float = 0f

    init {
        // Starts from the background the layout gave the view, so corners and colour stay.
        when (val bg = view.background) {
            is GradientDrawable -> {
                mRadius = bg.cornerRadius
                bg.color?.let { mSolidColor = it.defaultColor }
            }
            is ColorDrawable -> mSolidColor = bg.color
        }
    }

    fun setSolidColor(color: Int): ShapeDrawableBuilder = apply { mSolidColor = color }

    fun setSolidPressedColor(color: Int?): ShapeDrawableBuilder = apply { mSolidPressedColor = color }

    fun setSolidGradientColors(colors: IntArray?): ShapeDrawableBuilder = apply { mSolidGradientColors = colors }

    private fun shape(color: Int): GradientDrawable = GradientDrawable().apply {
        cornerRadius = mRadius
        val gradient = mSolidGradientColors
        if (gradient != null && gradient.size >= 2) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = gradient
        } else {
            setColor(color)
        }
    }

    fun buildBackgroundDrawable(): Drawable {
        val pressed = mSolidPressedColor ?: return shape(mSolidColor)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressed))
            addState(intArrayOf(), shape(mSolidColor))
        }
    }

    fun intoBackground() {
        view.background = buildBackgroundDrawable()
    }
}
