package cn.tallavik.elderly.android.mobile.ui.device.groups

import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.GroupCreateViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** G3 create a group and G4 manage it, through GroupCreateActivity's view model, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupCreateActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    private fun loginOn(phone: String, deviceUid: String) {
        AppHost.login(phone)
        UserDataManager.mmkv.encode("key_user_current_device", DeviceInfo("设备", "", "", 0, "", deviceUid, true))
    }

    private fun team(name: String) = BackendServer.state().device("20001").getAsJsonArray("teams")
        .map { it.asJsonObject }.firstOrNull { it.get("teamName").asString == name }

    @Test
    fun createGroupAddsItWithCreatorAndMembers() {
        loginOn("13800000001", "20001")
        val vm = GroupCreateViewModel()
        vm.requestCreateGroup("散步队", arrayOf("10003"))
        assertTrue(AppHost.idleUntil { vm.groupHandleLiveData.value != null })
        assertEquals(true, vm.groupHandleLiveData.value?.first)
        assertEquals(listOf(10001L, 10003L), team("散步队")!!.getAsJsonArray("members").map { it.asLong })
    }

    @Test
    fun eleventhGroupIsRefused() {
        loginOn("13800000001", "20001")
        val vm = GroupCreateViewModel()
        for (i in 3..10) {
            vm.groupHandleLiveData.value = null
            vm.requestCreateGroup("群$i", arrayOf("10002"))
            assertTrue(AppHost.idleUntil { vm.groupHandleLiveData.value != null })
        }
        vm.requestCreateGroup("群11", arrayOf("10002"))
        assertTrue(AppHost.idleUntil { vm.errorTip.value != null })
        assertEquals("群组最多支持创建10个", vm.errorTip.value)
        assertNull(team("群11"))
    }

    @Test
    fun manageGroupRenamesInvitesKicksAndDissolves() {
        loginOn("13800000001", "20001")
        val vm = GroupCreateViewModel()
        vm.requestModifyGroupName(30001, "一家人")
        assertTrue(AppHost.idleUntil { vm.groupInfoUpdateLiveData.value != null })
        assertEquals("一家人", vm.groupInfoUpdateLiveData.value)
        assertEquals("30001", team("一家人")!!.get("teamId").asString)

        var invited: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch { invited = vm.requestInviteGroupMember("30001", arrayOf("10003")) }
        assertTrue(AppHost.idleUntil { invited != null })
        assertEquals(listOf(10001L, 10002L, 10003L), team("一家人")!!.getAsJsonArray("members").map { it.asLong })

        var kicked: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch { kicked = vm.requestKickGroupMember("30001", arrayOf("10002")) }
        assertTrue(AppHost.idleUntil { kicked != null })
        assertEquals(listOf(10001L, 10003L), team("一家人")!!.getAsJsonArray("members").map { it.asLong })

        vm.requestDeleteGroup(30001)
        assertTrue(AppHost.idleUntil { vm.groupHandleLiveData.value != null })
        assertNull(team("一家人"))
    }

    @Test
    fun memberWhoIsNeitherOwnerNorAdminCannotDissolve() {
        loginOn("13800000002", "20001")
        val vm = GroupCreateViewModel()
        vm.requestDeleteGroup(30001)
        assertTrue(AppHost.idleUntil { vm.errorTip.value != null })
        assertEquals("只有群主或设备管理员可以管理群组", vm.errorTip.value)
        assertTrue(team("家人") != null)
    }
}
