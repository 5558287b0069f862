/*
 * A ViewPager adapter on FragmentStatePagerAdapter that holds no fragments. Both getCount and
 * getItem throw NullPointerException when called.
 */
package cn.tallavik.elderly.library.ui.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 基于 FragmentStatePagerAdapter 的 ViewPager 适配器，getCount 未实现，调用即抛出异常
 */
class PagerCountAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm){
    override fun getCount(): Int {
        throw NullPointerException()
    }

    override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }
}
