/*
 * Shows the current device's groups in a list the user can reorder by dragging, and saves the new
 * order after each drag. QuickDragAndSwipe moves rows inside groupAdapter's list through
 * setDataCallback. When a drag ends, the adapter's teamIds, in their current order, go to
 * GroupDataRepository.sortingGroupList, and success sets RESULT_OK so the caller can see the order
 * changed. requestMyGroups fills the list at start and on every pull-to-refresh, and the toolbar
 * action opens a chooser dialog whose choice launches GroupCreateActivity.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.MyGroups
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.DeviceGroupsSortingAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceGroupsSortingBinding
import cn.tallavik.elderly.library.ui.ext.initCommonToolBar
import cn.tallavik.elderly.library.ui.repository.GroupDataRepository
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener

class DeviceGroupsSortingActivity : AppBaseActivity<ActivityDeviceGroupsSortingBinding>(
    R.layout.activity_device_groups_sorting) {
    /**
     * Only drag flags are set on this helper, allowing moves up, down, left and right.
     */
    val quickDragAndSwipe = QuickDragAndSwipe().apply {
        setDragMoveFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
    }

    /**
     * The items list of this adapter is the order that gets saved when a drag ends.
     */
    val groupAdapter by lazy {
        DeviceGroupsSortingAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCommonToolBar(binding.toolbar) {
            val chooseCreateDialog = ChooseCreateDialogFragment()
            chooseCreateDialog.show(supportFragmentManager, "chooseCreate")
            // Every branch ends at startActivity, so the choice only decides which title extra
            // GroupCreateActivity receives; NOTHING adds none.
            chooseCreateDialog.groupItemChoseListener = { item ->
                val intent = Intent(this@DeviceGroupsSortingActivity,
                    GroupCreateActivity::class.java)
                when (item) {
                    ItemClick.CREATE_TEAM_GROUP -> intent.putExtra("GroupCreateTitle",
                        "新建群组")
                    ItemClick.CREATE_MACHINE_GROUP -> intent.putExtra("GroupCreateTitle",
                        "添加设备")
                    ItemClick.NOTHING -> {
                    }
                }
                startActivity(intent)
            }
        }

        binding.rvMyGroups.apply {
            adapter = groupAdapter
            // Attaching the helper here enables the touch drags; setDataCallback below is what
            // lets a move reorder the adapter's items.
            quickDragAndSwipe.attachToRecyclerView(this)
        }
        quickDragAndSwipe.setDataCallback(groupAdapter)
            .setItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

                override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {}

                // 拖动结束后保存群组排序
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    // Sends the full teamId list in on-screen order after every drag, not just the
                    // moved item; dragging the third of [a, b, c] to the top sends [c, a, b]. A
                    // failure without desc falls back to the fixed message.
                    GroupDataRepository.sortingGroupList<Any>(UserDataManager.currentDeviceId, groupAdapter.items.map { it.teamId }) {
                        ok { setResult(RESULT_OK) }
                        fail { S.toastError(this@DeviceGroupsSortingActivity, it.desc ?: "操作失败") }
                    }
                }
            })

        binding.refreshLayout.setOnRefreshListener {
            requestMyGroups()
        }

        // Loads once at start; the refresh listener above repeats the same request on each pull.
        requestMyGroups()
    }

    fun requestMyGroups() {
        GroupDataRepository.requestMyGroups<MyGroups>(true, UserDataManager.currentDeviceId) {
            ok { result ->
                val data = result?.data
                // The empty-state view is set before submitList, so an empty list shows the empty
                // title text instead of a blank area.
                if (data != null) {
                    binding.refreshLayout.finishRefresh()
                    groupAdapter.setStateViewLayout(this@DeviceGroupsSortingActivity,
                        R.layout.layout_message_empty_view)
                    groupAdapter.stateView?.findViewById<TextView>(R.id.tv_empty_title)?.text =
                        "暂无分组"
                    groupAdapter.submitList(data.getList())
                }
            }
            fail {
                if (it.desc != null) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    companion object
}
