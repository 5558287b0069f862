/*
 * Feeds a fixed list of pre-built fragments to ViewPager2. Each fragment's hashCode serves as its
 * item id, and containsItem checks ids against the current list, so FragmentStateAdapter can tell
 * which pages still exist after the list changes.
 */
package cn.tallavik.elderly.android.mobile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.tallavik.elderly.android.mobile.ui.home.GroupMemberListFragment

class MyPagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragments: ArrayList<GroupMemberListFragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun containsItem(itemId: Long): Boolean {
        var result = false
        // A linear scan that keeps going after a match. The result is true if any fragment's hash
        // equals itemId.
        fragments.forEach {
            if (itemId == it.hashCode().toLong()) {
                result = true
            }
        }
        return result
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Must use the same hashCode-to-Long scheme as containsItem, or pages are treated as removed.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

}
