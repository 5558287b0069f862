package cn.tallavik.elderly.android.mobile.other.state

import android.widget.FrameLayout
import cn.tallavik.elderly.library.toolkit.S

/**
 * Holds the state views of the bind/invite result pages inside [parent]; each call switches the
 * current state and lets it draw.
 */
class RelationStateContext(val parent: FrameLayout) {

    val loadingState = LoadingState()
    val failureState = FailureState()
    val readPrivacyState = ReadPrivacyState()

    var currentState: RelationState? = null

    /**
     * 等待确认：标题、内容、图标，确认按钮执行 [rightAction]
     */
    fun loading(title: String, content: String, iconRes: Int, rightAction: () -> Unit) {
        parent.removeAllViews()
        currentState = loadingState
        loadingState.loading(parent, StateBean(title, content, rightAction, iconRes))
    }

    /**
     * 成功：没有成功页，提示 [actionText] 后执行 [rightAction]
     */
    fun success(actionText: String, rightAction: () -> Unit) {
        currentState?.success(parent, actionText, rightAction)
        S.toastSuccess(parent.context, actionText)
        rightAction()
    }

    /**
     * 失败：[actionText] 为重试按钮文字
     */
    fun failure(actionText: String, onRebind: () -> Unit, rightAction: () -> Unit) {
        parent.removeAllViews()
        currentState = failureState
        failureState.failure(parent, actionText, onRebind, rightAction)
    }

    data class StateBean(val title: String, val content: String, val callback: () -> Unit, val iconRes: Int = 0)
}
