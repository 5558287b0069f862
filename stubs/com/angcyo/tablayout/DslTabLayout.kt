// Stand-in for DslTabLayout (com.angcyo.tablayout): a horizontal LinearLayout whose children are
// the tabs. A tap selects a tab; the selected tab is drawn bold and dark with an indicator bar
// under it, tabs can carry a badge (dot or text), and selection changes go to the
// DslTabLayoutConfig callback and to an installed ViewPager2Delegate.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

/**
 * Unlike the library's DslTabLayout, a ViewGroup that measures its tabs itself and scrolls them
 * when they overflow, this stub is a LinearLayout that never scrolls: needScroll only reports
 * overflow.
 */
open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    val tabIndicator = DslTabIndicator(this)
    val dslSelector = DslSelector(this)
    var tabLayoutConfig: DslTabLayoutConfig? = null

    /** Every tab gets the same width (weight 1). */
    var itemIsEquWidth: Boolean = false
        set(value) {
            field = value
            for (i in 0 until childCount) applyItemParams(getChildAt(i))
            requestLayout()
        }

    /** True when the tabs together are wider than the layout. */
    val needScroll: Boolean
        get() {
            var total = 0
            for (i in 0 until childCount) total += getChildAt(i).measuredWidth
            return total > measuredWidth - paddingLeft - paddingRight
        }

    var currentItemIndex: Int = -1
        private set

    val currentItemView: View?
        get() = if (currentItemIndex in 0 until childCount) getChildAt(currentItemIndex) else null

    internal var viewPagerDelegate: ViewPager2Delegate? = null
    private val badges = mutableMapOf<Int, TabBadgeConfig>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setWillNotDraw(false)
    }

    private fun applyItemParams(child: View) {
        val lp = child.layoutParams as? LayoutParams ?: return
        lp.height = LayoutParams.MATCH_PARENT
        if (itemIsEquWidth) {
            lp.width = 0
            lp.weight = 1f
        } else {
            lp.weight = 0f
            if (lp.width == 0) lp.width = LayoutParams.WRAP_CONTENT
        }
        child.layoutParams = lp
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        applyItemParams(child)
        if (child is TextView && child.paddingLeft == 0 && child.paddingRight == 0) {
            child.setPadding(dp(12f), child.paddingTop, dp(12f), child.paddingBottom)
        }
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        if (currentItemIndex < 0) currentItemIndex = 0
        dslSelector.updateStyle()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        badges.keys.filter { it >= childCount }.forEach { badges.remove(it) }
        if (currentItemIndex >= childCount) currentItemIndex = childCount - 1
        dslSelector.updateStyle()
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        val reselect = from == index
        // As in the library, only a tap re-selects the current tab; setting it again (the pager's
        // onPageSelected after a tap) does nothing, so the selection callback is not run twice.
        if (reselect && !fromUser) return
        currentItemIndex = index
        dslSelector.updateStyle()
        if (notify) {
            tabLayoutConfig?.onSelectIndexChange?.invoke(from, listOf(index), reselect, fromUser)
        }
        if (!reselect) viewPagerDelegate?.onSetCurrentItem(from, index)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        if (tabLayoutConfig == null) tabLayoutConfig = DslTabLayoutConfig(this)
        tabLayoutConfig?.config()
        dslSelector.updateStyle()
    }

    fun updateTabBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        val badge = badges.getOrPut(index) { TabBadgeConfig(badgeCircleRadius = dp(4f), badgeTextSize = dp(10f).toFloat()) }
        badge.config()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        currentItemView?.let { tab ->
            val width = if (tabIndicator.indicatorWidth > 0) tabIndicator.indicatorWidth else tab.width
            val cx = (tab.left + tab.right) / 2f
            val bottom = height - paddingBottom.toFloat()
            paint.color = tabIndicator.indicatorColor
            val h = tabIndicator.indicatorHeight.toFloat()
            canvas.drawRoundRect(RectF(cx - width / 2f, bottom - h, cx + width / 2f, bottom), h / 2, h / 2, paint)
        }
        for ((index, badge) in badges) {
            val text = badge.badgeText ?: continue
            val tab = getChildAt(index) ?: continue
            val r = badge.badgeCircleRadius.toFloat()
            if (r <= 0f && text.isEmpty()) continue
            val cx = if (badge.badgeGravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.START)
                tab.left + r + badge.badgeCircleOffsetX
            else tab.right - r - badge.badgeCircleOffsetX
            val cy = tab.top + r + badge.badgeCircleOffsetY
            paint.color = badge.badgeSolidColor
            if (text.isEmpty()) {
                canvas.drawCircle(cx, cy, r, paint)
            } else {
                paint.textSize = badge.badgeTextSize
                val half = maxOf(paint.measureText(text) / 2 + r / 2, r)
                canvas.drawRoundRect(RectF(cx - half, cy - r, cx + half, cy + r), r, r, paint)
                paint.color = badge.badgeTextColor
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
            }
        }
    }
}

/** The bar under the selected tab; indicatorWidth 0 means as wide as the tab. */
class DslTabIndicator(private val tabLayout: DslTabLayout) {
    var indicatorWidth: Int = 0
        set(value) {
            field = value
            tabLayout.invalidate()
        }
    var indicatorHeight: Int = tabLayout.dp(3f)
    var indicatorColor: Int = TypedValue().let {
        if (tabLayout.context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) && it.type >= TypedValue.TYPE_FIRST_COLOR_INT)
            it.data else 0xFF2F7CF6.toInt()
    }
}

/** Marks the selected tab and styles the tabs' texts. */
class DslSelector(private val tabLayout: DslTabLayout) {
    var selectColor: Int = 0xFF333333.toInt()
    var deselectColor: Int = 0xFF999999.toInt()

    fun updateStyle() {
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i)
            val selected = i == tabLayout.currentItemIndex
            child.isSelected = selected
            if (child is TextView) {
                child.setTextColor(if (selected) selectColor else deselectColor)
                child.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        tabLayout.invalidate()
    }
}

/** Selection callback: fromIndex, selected indexes, whether it was reselected, whether by a tap. */
open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}

/** A tab's badge: null badgeText hides it, "" draws a dot, other text a rounded label. */
class TabBadgeConfig(
    var badgeText: String? = null,
    var badgeSolidColor: Int = Color.RED,
    var badgeTextColor: Int = Color.WHITE,
    var badgeTextSize: Float = 24f,
    var badgeCircleRadius: Int = 8,
    var badgeGravity: Int = Gravity.END,
    var badgeCircleOffsetX: Int = 0,
    var badgeCircleOffsetY: Int = 0,
)
