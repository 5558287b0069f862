/*
 * Declares a pager-change listener for CustomPagerGridLayoutManager that overrides none of its
 * members.
 */
package cn.tallavik.elderly.android.mobile.adapter.viewholder

import cn.tallavik.elderly.library.ui.widget.layoutmanager.CustomPagerGridLayoutManager

class RemoteViewHolderPagerListener : CustomPagerGridLayoutManager.PagerChangedListener {
}
