package cn.tallavik.elderly.android.mobile.ui.device.groups

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import cn.tallavik.elderly.android.mobile.ui.dialog.ModifyNameDialogFragment
import kotlinx.coroutines.launch

/**
 * Group rename: the name input dialog titled [title] and filled with [name]; the confirmed name is
 * handed to [callback]. A [maxLength] of -1 sets no length limit.
 */
object GroupModifyNameActivity {

    fun start(
        scope: LifecycleCoroutineScope,
        activity: FragmentActivity,
        maxLength: Int,
        name: String,
        title: String,
        callback: (String) -> Unit
    ) {
        scope.launch {
            val dialog = ModifyNameDialogFragment.newInstance(
                ModifyNameDialogFragment.InputDialogConfig(
                    title = title,
                    content = name,
                    maxLength = maxLength.takeIf { it > 0 }
                )
            )
            dialog.modifyCallback = callback
            dialog.show(activity.supportFragmentManager, "tag_fragment_modify_group_name")
        }
    }
}
