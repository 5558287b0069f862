/*
 * One page of group members, added to the fields PageBaseInfo provides.
 */
package cn.tallavik.elderly.library.data.model.bean

data class DeviceAdminModel(
   var list: List<GroupMemberInfo>
) : PageBaseInfo()
