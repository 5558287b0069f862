/*
 * Failure step of the relation-state flow. Only failure does work; loading and success are empty.
 * failure inflates the bind-failure layout into the given FrameLayout, puts the text on the rebind
 * view and forwards rebind and cancel clicks to the caller's two callbacks.
 */
package cn.tallavik.elderly.android.mobile.other.state

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.LayoutDeviceBindFailureBinding
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext.StateBean
import cn.tallavik.elderly.library.toolkit.view.click

class FailureState : RelationState {

    override fun loading(parent: FrameLayout, bean: StateBean) {
    }

    override fun success(parent: FrameLayout, text: String, callback: () -> Unit) {
    }

    @SuppressLint("SetTextI18n")
    override fun failure(parent: FrameLayout, text: String, onRebind: () -> Unit, onCancel: () -> Unit) {
        // With attachToRoot true, inflation already adds the layout's root to parent, and run
        // exposes the binding as this.
        DataBindingUtil.inflate<LayoutDeviceBindFailureBinding>(LayoutInflater.from(parent.context),R.layout.layout_device_bind_failure,parent,true).run {
            this@run.tvRebind.text = text
            this@run.tvRebind.click {
                onRebind.invoke()
            }
            this@run.tvCancel.click {
                onCancel.invoke()
            }
            // Because the root is already attached to parent here, it is detached and then added
            // again, which leaves it as parent's last child.
            if (root.parent != null) {
                (root.parent as ViewGroup).removeView(root)
            }
            parent.addView(root)
        }
    }
}
