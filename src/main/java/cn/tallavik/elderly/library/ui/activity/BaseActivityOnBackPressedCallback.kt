/*
 * Back callback that asks the activity whether to pass the press on. If yes, it disables itself,
 * re-dispatches so the next callback or the default handling runs, then re-enables itself. If no,
 * the press is consumed here.
 */
package cn.tallavik.elderly.library.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import cn.tallavik.elderly.library.toolkit.S

class BaseActivityOnBackPressedCallback<VB : ViewDataBinding>(
    private val activity: BaseActivity<VB>,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        // 如果不拦截返回事件
        if (activity.handleOnBackPressedEvent()) {
            S.innerLog("handleOnBackPressed -> 禁止拦截返回事件，继续传递")
            // 是否设置主动移除自己的回调，避免循环调用到自己
            if (activity.onBackPressedDispatcher.hasEnabledCallbacks()) {
                // It is enabled again once the event has been passed on.
                activity.onBackPressedCallback.isEnabled = false
            }
            // 继续传递返回事件
            activity.onBackPressedDispatcher.onBackPressed()
            // Re-enabled afterwards so the next back press reaches this callback again.
            activity.onBackPressedCallback.isEnabled = true
        }
    }
}
