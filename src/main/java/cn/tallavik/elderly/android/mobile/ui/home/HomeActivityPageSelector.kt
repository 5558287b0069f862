/*
 * Moves the home pager to the first selected index whenever the tab callback fires, and ignores
 * both boolean flags.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import cn.tallavik.elderly.android.mobile.databinding.ActivityHomeBinding

import kotlin.math.abs

internal class HomeActivityPageSelector(val activity: HomeActivity) : Function4<Int, List<Int>, Boolean, Boolean, Unit> {
  public override fun invoke(position: Int, selectList: List<Int>, positonOffset: Boolean, isUserOperate: Boolean) {
    // An empty list throws NoSuchElementException. Moving from 2 to 3 scrolls smoothly, while
    // moving from 0 to 3 jumps.
    val selectPosition: Int = selectList.first()
    // Smooth scrolling only when moving to an adjacent page.
    activity.binding.layoutHome.viewPager.setCurrentItem(selectPosition, abs(position - selectPosition) == 1)
  }
}
