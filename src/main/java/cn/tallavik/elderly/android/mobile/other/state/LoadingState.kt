/*
 * Waiting step of the relation-state flow. Only loading does work; success and failure are empty.
 * loading inflates the wait-for-reply layout into the FrameLayout and fills its title and content
 * from the StateBean. It wires the confirm view to the bean's callback, then slides the layout in
 * from the right edge.
 */
package cn.tallavik.elderly.android.mobile.other.state

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.LayoutWaitDeviceReplyBinding
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext.StateBean

class LoadingState : RelationState {

    @SuppressLint("SetTextI18n")
    override fun loading(parent: FrameLayout, bean: StateBean) {
        DataBindingUtil.inflate<LayoutWaitDeviceReplyBinding>(LayoutInflater.from(parent.context),R.layout.layout_wait_device_reply,parent,true).run {
            this@run.tvWaitTitle.text = bean.title
            this@run.tvBindContent.text = bean.content
            this@run.tvConfirm.setOnClickListener {
                bean.callback.invoke()
            }
            // Inflation with attachToRoot true already attached the root to parent, so it is
            // removed first and then added back below.
            if (root.parent != null) {
                (root.parent as ViewGroup).removeView(root)
            }

            // Starting at the parent's width puts the view just off its right edge. A 1080px
            // parent starts at 1080 and animates to 0 over 500 ms. If parent has not been laid out
            // yet, its width is 0 and no slide is seen.
            val screenWidth = parent.width.toFloat()
            root.translationX = screenWidth
            parent.addView(root)
            root.animate()
                .translationX(0f)
                .setDuration(500)
                .start()
        }
    }

    override fun success(parent: FrameLayout, text: String, callback: () -> Unit) {
    }

    override fun failure(parent: FrameLayout, text: String, onRebind: () -> Unit, onCancel: () -> Unit) {
    }
}
