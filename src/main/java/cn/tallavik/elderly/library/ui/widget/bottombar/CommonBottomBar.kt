/*
 * Abstract RecyclerView base for bottom bars that also acts as a lifecycle observer. It holds
 * click callbacks for first-level, second-level and child items for subclasses or callers to
 * invoke, and reports visibility changes to one registered listener. The start and destroy
 * lifecycle hooks are sealed as no-ops, while notifyItemSelectState is left for each subclass to
 * implement.
 */
package cn.tallavik.elderly.library.ui.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.library.data.model.bean.MeetingActionBarOption

abstract class CommonBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * One listener slot: setOnBottomBarVisibleChanged replaces any earlier listener, and while it
     * is null, visibility changes go unreported.
     */
    private var onBottomBarVisibleChanged: OnBottomBarVisibleChanged? = null

    /**
     * The callback takes no arguments, so a listener must query the bar itself to learn its new
     * visibility.
     */
    interface OnBottomBarVisibleChanged {
        fun onChanged()
    }

    /**
     * 第一级 item 事件
     */
    var onItemClickEvent: ((it: View, data: MeetingActionBarOption, position: Int) -> Unit)? =
        null

    /**
     * 第二级 item 事件
     */
    var onSubItemClickEvent: ((it: View, data: MeetingActionBarOption, position: Int) -> Unit)? =
        null

    /**
     * 第三级 item 子控件事件
     */
    protected var childClickEvent: ((view: View, subView: View, data: MeetingActionBarOptionType) -> Unit)? =
        null

    fun setOnBottomBarVisibleChanged(
        onBottomBarVisibleChanged: OnBottomBarVisibleChanged
    ) {
        this.onBottomBarVisibleChanged = onBottomBarVisibleChanged
    }

    /**
     * 给外部添加第一级按钮的点击事件
     */
    fun setOnItemClickListener(event: (it: View, data: MeetingActionBarOption, position: Int) -> Unit) {
        onItemClickEvent = event
    }

    /**
     * 给外部添加第三级按钮的点击事件
     */
    fun setOnItemChildClickListener(event: (view: View, subView: View, data: MeetingActionBarOptionType) -> Unit) {
        // The child callback is protected, so outside code can set it only through this method.
        childClickEvent = event
    }

    /**
     * 通知更新
     */
    abstract fun notifyItemSelectState()

    /**
     * Final, so subclasses cannot change it. Android also calls this when an ancestor's visibility
     * changes, so the listener can fire while the bar's own flag stays the same. The listener
     * fires for VISIBLE, INVISIBLE and GONE alike.
     */
    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> onBottomBarVisibleChanged?.onChanged()

            View.INVISIBLE,
            View.GONE -> onBottomBarVisibleChanged?.onChanged()
        }
    }


    /**
     * Final no-ops, so subclasses cannot react to start or destroy through these overrides; the
     * other DefaultLifecycleObserver callbacks remain overridable.
     */
    final override fun onDestroy(owner: LifecycleOwner) {}

    final override fun onStart(owner: LifecycleOwner) {}

}
