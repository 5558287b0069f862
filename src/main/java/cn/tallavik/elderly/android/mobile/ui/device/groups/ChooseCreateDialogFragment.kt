package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * What the user picked in [ChooseCreateDialogFragment]; NOTHING when the dialog was cancelled.
 */
enum class ItemClick {
    CREATE_TEAM_GROUP, CREATE_MACHINE_GROUP, NOTHING
}

/**
 * Asks whether to create a new group or add a device; the choice goes to groupItemChoseListener.
 */
class ChooseCreateDialogFragment : DialogFragment() {

    var groupItemChoseListener: (ItemClick) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("新建群组", "添加设备")) { _, which ->
                groupItemChoseListener(if (which == 0) ItemClick.CREATE_TEAM_GROUP else ItemClick.CREATE_MACHINE_GROUP)
            }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        groupItemChoseListener(ItemClick.NOTHING)
    }
}
