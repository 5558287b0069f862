/*
 * Relation state in which all three callbacks are empty, so handing it to a caller leaves the
 * FrameLayout unchanged at every step.
 */
package cn.tallavik.elderly.android.mobile.other.state

import android.widget.FrameLayout
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext.StateBean

class ReadPrivacyState : RelationState {

    override fun loading(parent: FrameLayout, bean: StateBean) {
    }

    override fun success(parent: FrameLayout, text: String, callback: () -> Unit) {
    }

    override fun failure(parent: FrameLayout, text: String, onRebind: () -> Unit, onCancel: () -> Unit) {
    }
}
