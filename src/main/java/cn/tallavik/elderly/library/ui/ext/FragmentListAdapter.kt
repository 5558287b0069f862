/*
 * Feeds a fixed list of fragments to ViewPager2. The adapter returns the fragment at each position
 * and uses the list size as the page count. bindFragment copies the given list and installs a new
 * adapter.
 */
package cn.tallavik.elderly.library.ui.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * 默认扩展Fragment处理的Adapter适配器
 *
 * @param fm FragmentManager
 * @param lifecycle Lifecycle
 * @param fragments ArrayList<Fragment>
 */
class FragmentListAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(
    fm,
    lifecycle
) {
    /**
     * Returns the stored instance rather than building a new one. The position must be in 0 until
     * size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
}

/**
 * 绑定Fragment列表到ViewPager2
 */
fun ViewPager2.bindFragment(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) {
    // The list is copied, so later edits to the caller's list do not change the pages.
    adapter = FragmentListAdapter(fm, lifecycle, ArrayList(fragments))
}
