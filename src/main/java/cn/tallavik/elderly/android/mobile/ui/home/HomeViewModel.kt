package cn.tallavik.elderly.android.mobile.ui.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.SingleLiveData
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.data.model.bean.MemberGroup
import cn.tallavik.elderly.library.data.model.bean.MyGroups
import cn.tallavik.elderly.library.data.model.enums.OnCallState
import cn.tallavik.elderly.library.network.Api

/**
 * Home screen data: the devices of the user, the groups of the current device, the members of one
 * group and the unread message count. The fields read by the home layouts are Java fields.
 */
class HomeViewModel : BaseViewModel() {

    val deviceListLiveData = MutableLiveData<MutableList<DeviceInfo>>()

    @JvmField
    val deviceGroupListLiveData = MutableLiveData<List<Group>>()

    @JvmField
    val unReadMessageCountLiveData = MutableLiveData<Int>()

    @JvmField
    val hasDevices = MediatorLiveData<Boolean>().apply {
        addSource(deviceListLiveData) { value = it.isNotEmpty() }
    }

    @JvmField
    val loading = MutableLiveData<Boolean>()

    val groupMemberListLiveData = MutableLiveData<MemberGroup?>()

    /** Calling member count and call state of the group, from the member list reply. */
    val onGroupCallingLiveData = MutableLiveData<Pair<Int, OnCallState?>>()

    /** A device that has just been bound (friend relation event): prompt to set its avatar and name. */
    val showUpdateDeviceInfoDialogLiveData = SingleLiveData<DeviceInfo>()

    /**
     * Loads the devices of the user. The device with uid [friendId] (a newly bound device), when
     * listed, or else the current device is marked selected.
     */
    fun fetchDeviceList(friendId: String?) {
        loading.value = true
        Api.get<List<DeviceInfo>>("devices/list") {
            ok { result ->
                loading.value = false
                val list = result.data.orEmpty().toMutableList()
                val selectedUid = friendId?.takeIf { id -> list.any { it.deviceUid == id } }
                    ?: UserDataManager.getCurrentDeviceId()
                list.forEach { it.isSelected = it.deviceUid == selectedUid }
                deviceListLiveData.value = list
                if (friendId != null) {
                    list.find { it.deviceUid == friendId }?.let { showUpdateDeviceInfoDialogLiveData.value = it }
                }
            }
            fail { err ->
                loading.value = false
                errorTip.value = err.desc
            }
        }
    }

    /** Groups of the current device, shown as the home tabs. */
    fun requestMyGroups() {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        params.add(Pair("manage", false))
        Api.get<MyGroups>("team/list", params) {
            ok { result ->
                deviceGroupListLiveData.value = result.data?.getList().orEmpty()
            }
            fail { err ->
                errorTip.value = err.desc
            }
        }
    }

    /** Total of unread messages of the user, for the message badge. */
    fun requestUnreadMessageCount() {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        Api.get<Int>("message/unreadCount", params) {
            ok { result ->
                unReadMessageCountLiveData.value = result.data ?: 0
            }
            fail { }
        }
    }

    /** Members of one group with their call state; null on failure (the page shows its error state). */
    fun getGroupMembers(teamId: String?) {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("currentDeviceUid", UserDataManager.getCurrentDeviceId()))
        params.add(Pair("teamId", teamId))
        params.add(Pair("manage", false))
        Api.get<MemberGroup>("team/members", params) {
            ok { result ->
                groupMemberListLiveData.value = result.data
                result.data?.let { onGroupCallingLiveData.value = Pair(it.onCallCount ?: 0, it.type) }
            }
            fail { err ->
                groupMemberListLiveData.value = null
                errorTip.value = err.desc
            }
        }
    }
}
