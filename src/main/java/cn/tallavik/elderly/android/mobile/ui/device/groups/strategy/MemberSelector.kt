/*
 * Sets the contract for each member-picking strategy: handle a tapped contact, refresh the done
 * button, and finish by passing an Action to the caller's callback. Being sealed, it can only be
 * implemented in this package and module.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups.strategy

import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsGroupAdapter
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo

sealed interface MemberSelector {
    
    /**
     * 更新已选择人员数量
     * @param enable 是否激活按钮
     */
    fun updateSelectedCount(enable: Boolean)
    
    /**
     * 处理成员选择完成操作
     * @param membersSelected 已选成员
     * @param confirm 是否需要二次确认
     * @param function 对应选择成员的操作
     */
    fun selectDone(
        membersSelected: List<GroupMemberInfo>,
        confirm: Boolean,
        function: (Action) -> Unit
    )
    
    /**
     * Positions are the group and child indexes in the expandable contact list.
     */
    fun onItemSelectEvent(adapter: DeviceContactsGroupAdapter, groupPosition: Int, childPosition: Int)
    
    /**
     * Tells the selectDone callback which operation the user finished.
     */
    sealed class Action {
        
        /**
         * 转移管理员操作
         */
        data object ActionTransferAdmin : Action()
        
        /**
         * 添加/移除群成员操作
         */
        data object ActionAddRemove : Action()
    }
}
