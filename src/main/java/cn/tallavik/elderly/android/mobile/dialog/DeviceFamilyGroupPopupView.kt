/*
 * Attached popup that lists family groups and, only for device admins, shows entries that open the
 * device contacts screen or the group management screen. The host passes groups in through
 * setGroupList and reacts to row taps through onItemClick, which receives the tapped position. The
 * list is kept in groups so that onCreate can hand it to the adapter it creates there, and later
 * calls push it straight to that adapter. Height is capped by popupViewHeight and width is half
 * the screen.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.DeviceGroupMoreAdapter
import cn.tallavik.elderly.android.mobile.databinding.DialogFamilyGroupMoreBinding
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsActivity
import cn.tallavik.elderly.android.mobile.ui.device.groups.MyDeviceGroupsActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.toolkit.view.click
import com.lxj.xpopup.core.AttachPopupView

class DeviceFamilyGroupPopupView(context: Context) : AttachPopupView(context) {


    /**
     * Returned as the popup's maximum height, so the host must set it before showing; it starts at
     * 0.
     */
    var popupViewHeight = 0

    var deviceGroupMoreAdapter: DeviceGroupMoreAdapter? = null

    var onItemClick: (position: Int) -> Unit = { _ -> }

    private var binding: DialogFamilyGroupMoreBinding? = null

    var groups: MutableList<Group> = mutableListOf()

    override fun getMaxHeight(): Int {
        return popupViewHeight
    }

    override fun getPopupWidth(): Int {
        // For example, a 1080 px wide screen gives a 540 px popup.
        return ScreenUtil.getScreenWidth(context) / 2
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_family_group_more
    }

    /**
     * Before onCreate, the adapter and binding are still null, so only groups is stored and
     * onCreate submits it later; after onCreate, the list goes straight to the adapter and admin
     * visibility is checked again.
     */
    fun setGroupList(group: MutableList<Group>) {
        groups = group
        deviceGroupMoreAdapter?.submitList(group)
        val isAdmin = UserDataManager.isDeviceAdmin()
        binding?.tvMyGroup?.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding?.tvDeviceContacts?.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }

    override fun onCreate() {
        binding = DialogFamilyGroupMoreBinding.bind(getPopupImplView())
        deviceGroupMoreAdapter = DeviceGroupMoreAdapter()

        binding?.rvGroup?.adapter = deviceGroupMoreAdapter
        // Submits whatever setGroupList stored before the view existed, or the empty default list.
        deviceGroupMoreAdapter?.submitList(groups)
        deviceGroupMoreAdapter?.setOnItemClickListener { _, _, position ->
            onItemClick.invoke(position)
        }

        // Both admin-only entries are hidden with GONE, so they take no space for non-admins.
        val isAdmin = UserDataManager.isDeviceAdmin()
        binding?.tvMyGroup?.visibility = if (isAdmin) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.tvDeviceContacts?.visibility = if (isAdmin) View.VISIBLE else View.GONE

        // dismissWith starts the next screen only after the popup has been dismissed.
        binding?.tvDeviceContacts?.click(750) {
            dismissWith {
                DeviceContactsActivity.start(context)
            }
        }

        binding?.tvMyGroup?.click(750) {
            dismissWith {
                context.startActivity(Intent(context, MyDeviceGroupsActivity::class.java))
            }
        }
    }
}
