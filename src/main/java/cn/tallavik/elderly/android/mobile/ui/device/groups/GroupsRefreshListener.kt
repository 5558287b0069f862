/*
 * Turns a pull-to-refresh into a group reload on the host activity, picking the host's type from
 * classId.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GroupsRefreshListener(
    private val activity: AppBaseActivity<*>,
    private val classId:Int
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Zero casts the host to MyDeviceGroupsActivity and any other value casts it to
        // DeviceGroupsSortingActivity, so a wrong pairing throws ClassCastException.
        when(classId){
            0 -> (activity as MyDeviceGroupsActivity).requestMyGroups()
            else -> (activity as DeviceGroupsSortingActivity).requestMyGroups()
        }
    }
}
