/*
 * Contract for one step of the relation flow, drawing into a FrameLayout on loading, success or
 * failure; the implementations shown each fill one method or none.
 */
package cn.tallavik.elderly.android.mobile.other.state

import android.widget.FrameLayout
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext.StateBean

interface RelationState {

    fun loading(parent: FrameLayout, bean: StateBean)

    fun success(parent: FrameLayout, text: String, callback: () -> Unit)

    fun failure(parent: FrameLayout, text: String, onRebind: () -> Unit, onCancel: () -> Unit)
}
