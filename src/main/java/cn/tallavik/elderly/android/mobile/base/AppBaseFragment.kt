/*
 * Project base fragment that returns null from both event hooks; the global hook is final, while
 * onMessageEvent stays overridable for subclasses.
 */
package cn.tallavik.elderly.android.mobile.base

import androidx.databinding.ViewDataBinding
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.ui.fragment.BaseFragment

/**
 * 项目基础 Fragment
 */
@Suppress("UNUSED")
abstract class AppBaseFragment<VB : ViewDataBinding> : BaseFragment<VB>() {
    final override fun onGlobalEvent(): MessageEvent? {
        return null
    }

    override fun onMessageEvent(): MessageEvent? {
        return null
    }
}
