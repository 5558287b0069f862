// Stand-in for DslTabLayout's com.angcyo.tablayout.delegate2.ViewPager2Delegate: keeps a
// DslTabLayout and a ViewPager2 on the same index in both directions.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import kotlin.math.abs

class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout,
    val forceSmoothScroll: Boolean? = null,
) {
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            dslTabLayout.setCurrentItem(position, notify = true, fromUser = false)
        }
    }

    /** Called by the tab layout when its selection changes. */
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int) {
        if (viewPager.currentItem != toIndex) {
            viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout, forceSmoothScroll: Boolean? = null): ViewPager2Delegate {
            dslTabLayout.viewPagerDelegate?.let { it.viewPager.unregisterOnPageChangeCallback(it.pageCallback) }
            val delegate = ViewPager2Delegate(viewPager, dslTabLayout, forceSmoothScroll)
            dslTabLayout.viewPagerDelegate = delegate
            viewPager.registerOnPageChangeCallback(delegate.pageCallback)
            dslTabLayout.setCurrentItem(viewPager.currentItem, notify = false)
            return delegate
        }
    }
}
