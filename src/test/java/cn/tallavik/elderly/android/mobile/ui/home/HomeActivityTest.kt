/*
 * Tests HomeActivity end to end under Robolectric against the in-process BackendServer. It covers
 * the device and group display, device switching, tile selection, navigation, offline and
 * unreachable starts, live backend events, calls, and binding a device by QR code. Each test first
 * changes the backend state if needed (withoutDevices, bigFamily or direct JSON edits), then logs
 * in, starts home, and polls with AppHost.idleUntil for visible texts, started intents or backend
 * state. These changes must come before home starts, because home fetches its data when it is set
 * up. scanFromAlbum chains home, the scanner and an album result, and image draws the QR picture
 * that it feeds in.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.android.mobile.ui.device.DeviceInfoActivity
import cn.tallavik.elderly.android.mobile.ui.device.DeviceSettingsActivity
import cn.tallavik.elderly.android.mobile.ui.message.MessageCenterActivity
import cn.tallavik.elderly.android.mobile.ui.mine.MineSettingsActivity
import cn.tallavik.elderly.android.mobile.ui.device.add.DeviceNewAddActivity
import cn.tallavik.elderly.library.data.model.bean.DeviceBindEvent
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.io.File

/** The home screen after a login, switching device and group, selecting, navigating, binding a device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {

    /**
     * A fresh backend before each test undoes the JSON edits and bigFamily's restart from earlier
     * tests.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /** Starts home as the splash does after a login. */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

    /** Takes user 10004 out of every group, so the user has no device. */
    private fun withoutDevices() {
        // Only device 20002's teams are edited, in the live state, and before login so home's
        // first fetch sees the change.
        val d = BackendServer.state().device("20002")
        for (t in d.getAsJsonArray("teams")) {
            // Each team's member array is replaced by a filtered copy instead of being changed
            // while it is iterated.
            t.asJsonObject.add("members", JsonArray().apply {
                t.asJsonObject.getAsJsonArray("members").filter { it.asLong != 10004L }.forEach { add(it) }
            })
        }
    }

    /** Restarts the backend with six more relatives in 家人 (爷爷的通话机 and 8 relatives: 9 tiles). */
    private fun bigFamily() {
        // Reads the seed file relative to the working directory and edits the first team of the
        // first device.
        val data = com.google.gson.JsonParser.parseString(File("stubs/standin/backend/backend-data.json").readText()).asJsonObject
        val family = data.getAsJsonArray("devices")[0].asJsonObject.getAsJsonArray("teams")[0].asJsonObject.getAsJsonArray("members")
        // The ids 10005 to 10010 give six users. Each gets a phone of 139 followed by its id, a
        // nickname and an IM token, and is appended to that team's members.
        for (id in 10005..10010) {
            data.getAsJsonArray("users").add(JsonObject().apply {
                addProperty("userId", id); addProperty("phone", "139$id"); addProperty("nickName", "亲友$id"); addProperty("imToken", "im-$id")
            })
            family.add(id)
        }
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The property points only this startBackend at the file. The finally block clears it, so
        // later starts use the normal seed even if the start throws.
        System.setProperty(BackendServer.DATA_SETTING, file.path)
        try { AppHost.startBackend() } finally { System.clearProperty(BackendServer.DATA_SETTING) }
    }

    /** A PNG image holding [text] as a QR code, or a blank image when [text] is null. */
    private fun image(text: String?): File {
        // The bitmap starts all white, so with a null text the picture contains no code.
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            // The matrix has the bitmap's size, and every set module becomes one black pixel.
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bmp.setPixel(x, y, Color.BLACK)
        }
        // The nanoTime suffix keeps names distinct when one test makes several pictures.
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "qr-${System.nanoTime()}.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    /** Empty home → add device → camera → scanner → album pick of [picture]; returns the scanner. */
    private fun scanFromAlbum(activity: HomeActivity, picture: File): QRCodeScanActivity {
        // The camera permission is granted before the add click, because the flow under test goes
        // on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Maps the .png extension so a file Uri of the picture resolves to an image MIME type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        activity.findViewById<View>(R.id.ivDeviceAdd).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QRCodeScanActivity::class.java.name, started.component?.className)
        // The scanner is built from the exact intent home started, so it receives home's extras.
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, started).setup().get()
        findText(scan, "相册").performClick()
        // Answers the scanner's pending activity-for-result request with RESULT_OK and the
        // picture's file Uri, as a gallery pick would.
        val request = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        return scan
    }

    /**
     * On failure, the error lists every visible text to make the missing one easy to diagnose.
     */
    private fun findText(activity: Activity, text: String): View =
        AppHost.findText(activity.window.decorView, text) ?: error("no \"$text\" in ${AppHost.texts(activity)}")

    /** Clicks the list item (the child of a RecyclerView) that shows [text]. */
    private fun clickItem(activity: Activity, text: String) {
        var v: View = findText(activity, text)
        // Climbs parents until the parent is a RecyclerView. If no RecyclerView is an ancestor,
        // the cast fails at the view root.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.performClick()
    }

    @Test
    fun homeShowsCurrentDeviceGroupsMembersAndUnreadBadge() {
        AppHost.login("13800000001")
        val activity = home()
        // The device name, the group tab and two member names must all be visible before the badge
        // is checked.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("爷爷的通话机", "家人", "王小明", "王小红")) })
        val texts = AppHost.texts(activity)
        // Only the groups the user is in are tabs of the home screen.
        assertTrue(texts.toString(), "邻居" !in texts)
        // The badge is taken as the second child of the message icon's parent, so it depends on
        // that layout order.
        val badge = (activity.findViewById<View>(R.id.ivMessage).parent as ViewGroup).getChildAt(1) as TextView
        assertTrue(AppHost.idleUntil { badge.isShown && badge.text.toString() == "3" }) // the seed's unread messages of 10001
    }

    @Test
    fun userWithoutDeviceSeesEmptyState() {
        // Must run before login, so the user's device list comes back empty.
        withoutDevices()
        AppHost.login("13800000004")
        val activity = home()
        assertTrue(AppHost.idleUntil { "还没有设备，点击添加设备" in AppHost.texts(activity) })
        assertTrue(activity.findViewById<View>(R.id.ivDeviceAdd).isShown)
    }

    @Test
    fun bindingDeviceFromAlbumImageAsksAgreementsThenShowsBoundDevice() {
        withoutDevices()
        AppHost.login("13800000004")
        val activity = home()
        // The result is not asserted. This only waits until the add entry is shown before
        // scanFromAlbum clicks it.
        AppHost.idleUntil { activity.findViewById<View>(R.id.ivDeviceAdd).isShown }
        // A RELATION_PASSIVE code for device 20003 with from=0.
        val qr = "twh://qr?type=RELATION_PASSIVE&device=20003&from=0&t=1"
        val scan = scanFromAlbum(activity, image(qr))
        assertTrue(AppHost.idleUntil { scan.isFinishing })
        // An unbound device: the user becomes its admin after reading the agreements.
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda stores it in next while
        // polling.
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(next.toString(), DeviceNewAddActivity::class.java.name, next!!.component?.className)
        // The untyped getParcelableExtra is deprecated, and the suppression covers only this
        // lookup.
        @Suppress("DEPRECATION")
        val event = next!!.getParcelableExtra<DeviceBindEvent>(DeviceNewAddActivity.KEY_BIND_DEVICE_EVENT)!!
        // Scanning an unbound device answers with SYSTEM_AGREEMENT, which sends the user to the
        // agreements page.
        assertEquals(MessageStatus.SYSTEM_AGREEMENT.code, event.data?.statusCode)
        // "同意" on the agreements page sends the confirmation; the device confirms, home follows.
        var reply: Int? = null
        // Calls scanQRCode with the event's url and content, which is the request agreeing on that
        // page sends.
        AppConfigModel().scanQRCode(event.url, event.data?.content) { reply = it.data?.statusCode }
        assertTrue(AppHost.idleUntil { reply != null })
        assertEquals(MessageStatus.VERIFY_BIND.code, reply)
        // The success text starts with the bound device's name. Only the prefix is matched.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).any { it.startsWith("已成功绑定“外公的通话机”") } })
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("前往修改", "忽略", "外公的通话机")))
        // The user, 10004, is now the admin of device 20003 in the backend.
        assertEquals("10004", BackendServer.state().device("20003").get("admin").asString)
    }

    @Test
    fun imageWithoutQrCodeGivesFailureToast() {
        withoutDevices()
        AppHost.login("13800000004")
        val activity = home()
        AppHost.idleUntil { activity.findViewById<View>(R.id.ivDeviceAdd).isShown }
        val scan = scanFromAlbum(activity, image(null))
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "未识别到二维码" })
        // After a failed decode the scanner stays open, so the user can pick again.
        assertTrue(!scan.isFinishing)
    }

    @Test
    fun scanningBoundDeviceAsksItsAdminAndUnknownCodeIsRefused() {
        withoutDevices()
        AppHost.login("13800000004")
        // Collects (code, statusCode) pairs from both calls. Replies may arrive in either order,
        // so the checks look them up by code.
        val results = mutableListOf<Pair<Int, Int?>>()
        val model = AppConfigModel()
        // Device 20001 already has an admin, so this scan should reach the admin rather than bind.
        model.scanQRCode("twh://qr?type=RELATION_PASSIVE&device=20001&from=10001&t=1") { results += it.code to it.data?.statusCode }
        model.scanQRCode("hello") { results += it.code to it.data?.statusCode }
        assertTrue(AppHost.idleUntil { results.size == 2 })
        // A device with an admin: the admin is asked (message centre), the user waits.
        assertEquals(100001 to MessageStatus.VERIFY_ACTIVE_APPLY.code, results.first { it.first == 100001 })
        // Only that the unknown code gets some code other than 100001 is checked.
        assertTrue(results.any { it.first != 100001 })
    }

    @Test
    fun switchingDeviceMovesHeaderGroupsAndMembersAndIsRemembered() {
        AppHost.login("13800000001")
        val activity = home()
        assertTrue(AppHost.idleUntil { "王小红" in AppHost.texts(activity) })
        // Clicking the header name opens the device list.
        activity.findViewById<View>(R.id.tvUserName).performClick()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("奶奶的通话机") })
        clickItem(activity, "奶奶的通话机")
        assertTrue(AppHost.idleUntil {
            activity.findViewById<TextView>(R.id.tvUserName).text.toString() == "奶奶的通话机" && "子女" in AppHost.texts(activity)
        })
        // The choice is stored as the current device id.
        assertEquals("20002", UserDataManager.getCurrentDeviceId())
        // A new start of home opens on the remembered device.
        val again = home()
        assertTrue(AppHost.idleUntil { again.findViewById<TextView>(R.id.tvUserName).text.toString() == "奶奶的通话机" })
    }

    @Test
    fun tappingMemberTilesTogglesSelectionCount() {
        AppHost.login("13800000001")
        val activity = home()
        assertTrue(AppHost.idleUntil { "王小红" in AppHost.texts(activity) })
        clickItem(activity, "王小红")
        assertTrue(AppHost.idleUntil { "已选（1）" in AppHost.texts(activity) })
        // A second click on the same tile clears its selection, taking the count from 1 back to 0.
        clickItem(activity, "王小红")
        assertTrue(AppHost.idleUntil { "已选（0）" in AppHost.texts(activity) })
    }

    @Test
    fun homeControlsOpenMessagesMineAndDeviceScreens() {
        AppHost.login("13800000001")
        val activity = home()
        assertTrue(AppHost.idleUntil { "王小红" in AppHost.texts(activity) })
        // Clicks the view, idles 300 ms and returns the class of the next started activity, or
        // null if none started.
        fun opens(id: Int): String? {
            activity.findViewById<View>(id).performClick()
            AppHost.idle(300)
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(MessageCenterActivity::class.java.name, opens(R.id.ivMessage))
        assertEquals(MineSettingsActivity::class.java.name, opens(R.id.iv_settings))
        assertEquals(DeviceSettingsActivity::class.java.name, opens(R.id.ivMore))
        assertEquals(DeviceInfoActivity::class.java.name, opens(R.id.tv_current_device_tag))
    }

    @Test
    fun switchingGroupTabShowsItsMembersAndResetsSelection() {
        // Adds user 10001 to device 20001's second team before login, so 邻居 becomes a tab.
        BackendServer.state().device("20001").getAsJsonArray("teams")[1].asJsonObject.getAsJsonArray("members").add(10001)
        AppHost.login("13800000001")
        val activity = home()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("家人", "邻居", "王小红")) })
        clickItem(activity, "王小红")
        assertTrue(AppHost.idleUntil { "已选（1）" in AppHost.texts(activity) })
        // Clicking the tab text switches the pager, and the test polls for the change.
        findText(activity, "邻居").performClick()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        assertTrue(AppHost.idleUntil { pager.currentItem == 1 && "李阿姨" in AppHost.texts(activity) })
        // Switching groups clears the selection and shows a toast that says so.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已重置已选成员" })
    }

    @Test
    fun switchingGroupFromAllGroupsPopupShowsItsPage() {
        BackendServer.state().device("20001").getAsJsonArray("teams")[1].asJsonObject.getAsJsonArray("members").add(10001)
        AppHost.login("13800000001")
        val activity = home()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("家人", "邻居", "王小红")) })
        activity.findViewById<View>(R.id.ivAllGroup).performClick()
        // The popup's list is looked up through the decor view. It may be null until shown, which
        // is why the poll checks for null.
        val list = activity.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGroup)
        assertTrue(AppHost.idleUntil { list != null && list.isShown && list.childCount == 2 })
        // The second row is the second group, so the pager must move to item 1.
        list.getChildAt(1).performClick()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        assertTrue(AppHost.idleUntil { pager.currentItem == 1 && "李阿姨" in AppHost.texts(activity) })
        assertTrue(!list.isShown)
    }

    @Test
    fun offlineStartShowsRetryLayoutAndRetryReloadsOnceOnline() {
        AppHost.login("13800000001")
        val app = RuntimeEnvironment.getApplication()
        // The network-state permission lets the app query ConnectivityManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Removing all networks before home starts makes the start see no connection.
        shadowOf(connectivity).clearAllNetworks()
        val activity = home()
        val error = activity.findViewById<View>(R.id.layoutNetworkError)
        // Checked without polling, because the offline layout is already shown when setup returns.
        assertTrue(error.isShown && "网络连接不可用，请检查网络设置" in AppHost.texts(activity))
        // Still offline: retrying keeps the layout.
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        AppHost.idle(300)
        assertTrue(error.isShown)
        // Registers a connected Wi-Fi network with the internet capability, then calls onAvailable
        // on every registered callback, as the system would on reconnect.
        val network = ShadowNetwork.newInstance(1)
        shadowOf(connectivity).addNetwork(network,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        assertTrue(AppHost.idleUntil { !error.isShown && AppHost.texts(activity).containsAll(listOf("爷爷的通话机", "王小红")) })
    }

    @Test
    fun unreachableBackendGivesTheNetworkTip() {
        AppHost.login("13800000001")
        // Set after login, so only home's requests go to the closed port 1.
        System.setProperty(BackendServer.SETTING, "http://127.0.0.1:1")
        home()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "请求异常，请检查网络设置" })
    }

    /**
     * A relative's call with the device runs in 家人: 立即加入 joins it and opens the room. Once both people
     * hung up, the device's call has ended: home offers a new call to it.
     */
    @Test
    fun joinNowEntersTheGroupsOngoingCall() {
        // Set on device 20001 before login, so home loads it together with the device.
        BackendServer.state().device("20001").addProperty("audioConfig", "IMMEDIATELY")
        AppHost.login("13800000001")
        val activity = home()
        // Waiting for the member tiles means the call event reaches a loaded page.
        assertTrue(AppHost.idleUntil { activity.currentFragment?.membersAdapter?.items?.isNotEmpty() == true })
        // The call starts while home is open: its members' call states arrive as SYSTEM_TEAM_ON_CALL.
        BackendServer.placeCall(JsonObject().apply { addProperty("from", "10002"); addProperty("to", "20001"); addProperty("teamId", "30001") })
        assertTrue(AppHost.idleUntil { "2 人正在通话" in AppHost.texts(activity) })
        findText(activity, "立即加入").performClick()
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(ChatRoomActivity::class.java.name, next!!.component?.className)
        // The relay room's channelName equals the team id.
        val room = BackendServer.state().relay.rooms().first { it.channelName == "30001" }
        // The room holds the caller, the device and the user who joined.
        assertEquals(setOf("10002", "20001", "10001"), room.members.keys)
        // Both people leave by signalling as their own accounts. The relay then has no rooms, and
        // home offers a new call again.
        for (account in listOf("10002", "10001")) {
            BackendServer.state().relay.signalAs(account, JsonObject().apply { addProperty("op", "leave"); addProperty("channelId", room.channelId) })
        }
        assertTrue(AppHost.idleUntil { "立即加入" !in AppHost.texts(activity) && activity.binding.layoutHome.ivMicrophone.isShown })
        assertTrue(BackendServer.state().relay.rooms().isEmpty())
    }

    /** Live updates: the admin of 奶奶的通话机 (13800000002) changes it from her phone while home is open. */
    @Test
    fun changesByTheDevicesAdminReachTheOpenHome() {
        AppHost.login("13800000001")
        // Writes the current device to MMKV before home starts, so home opens on device 20002
        // instead of the default.
        UserDataManager.getMmkv().encode("key_user_current_device", DeviceInfo("奶奶的通话机", "", "", 0, "", "20002", true))
        val activity = home()
        val header = activity.findViewById<TextView>(R.id.tvUserName)
        assertTrue(AppHost.idleUntil { header.text.toString() == "奶奶的通话机" && "子女" in AppHost.texts(activity) })
        // A session of the device admin's account, used to send backend requests as that admin.
        val admin = AppHost.session("13800000002")
        // Renaming the device: SYSTEM_PROFILE_UPDATE renames the header.
        AppHost.post(admin, "devices/modifyName", """{"currentDeviceUid":"20002","nickname":"奶奶的新通话机"}""")
        assertTrue(AppHost.idleUntil { header.text.toString() == "奶奶的新通话机" })
        // A group with the user created, then dismissed: the team events add and remove its tab.
        val team = AppHost.post(admin, "team/create", """{"currentDeviceUid":"20002","teamName":"周末","uids":[10001]}""")!!
        assertTrue(AppHost.idleUntil { "周末" in AppHost.texts(activity) })
        // The created team's id is read from teamInfo in the response, so the dismiss can name it.
        val teamId = team.getAsJsonObject("teamInfo").get("teamId").asString
        AppHost.post(admin, "team/dismiss", """{"currentDeviceUid":"20002","teamId":"$teamId"}""")
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).let { "周末" !in it && "子女" in it } })
        // A second group named 子女, dismissed: only its own tab goes.
        val named = { AppHost.texts(activity).count { it == "子女" } }
        val before = named()
        val twin = AppHost.post(admin, "team/create", """{"currentDeviceUid":"20002","teamName":"子女","uids":[10001]}""")!!
        assertTrue(AppHost.idleUntil { named() == before + 1 })
        AppHost.post(admin, "team/dismiss", """{"currentDeviceUid":"20002","teamId":"${twin.getAsJsonObject("teamInfo").get("teamId").asString}"}""")
        // After the twin is dismissed, the seeded team 30003 must still have a fragment. This
        // shows that the removal went by team id, not by name.
        assertTrue(AppHost.idleUntil { named() == before && activity.pagerAdapter?.fragments?.any { it.teamId == "30003" } == true })
        // A relative invited to 子女 and then removed from the device: the member events add and drop the tile.
        AppHost.post(admin, "team/invite", """{"currentDeviceUid":"20002","teamId":"30003","uids":["10004"]}""")
        assertTrue(AppHost.idleUntil { "张叔叔" in AppHost.texts(activity) })
        // team/remove with only a uid removes the user from the device.
        AppHost.post(admin, "team/remove", """{"currentDeviceUid":"20002","uid":"10004"}""")
        assertTrue(AppHost.idleUntil { "张叔叔" !in AppHost.texts(activity) })
        // The user removed from the device: SYSTEM_KICK_OUT refetches the devices, home falls back to the other one.
        AppHost.post(admin, "team/remove", """{"currentDeviceUid":"20002","uid":"10001"}""")
        assertTrue(AppHost.idleUntil { header.text.toString() == "爷爷的通话机" && "家人" in AppHost.texts(activity) })
    }

    /** Refusals: with no tile ticked the whole group is called (9 tiles, over the limit of 8), then 9 ticked. */
    @Test
    fun callingNoneTickedInABigGroupOrMoreThanEightIsRefused() {
        // Restarts the backend on the enlarged seed. It must come before login.
        bigFamily()
        AppHost.login("13800000001")
        val activity = home()
        // Nine tiles: the device and eight relatives.
        assertTrue(AppHost.idleUntil { activity.currentFragment?.membersAdapter?.items?.size == 9 })
        // The expected tip is read from resources, so the check does not depend on its text.
        val tip = activity.getString(R.string.string_please_select_member)
        // With nothing ticked the whole group of nine would be called, which is over the limit of
        // 8, so the tip appears.
        activity.binding.layoutHome.ivMicrophone.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == tip })
        // Resets toasts, so the next check cannot match the first tip.
        ShadowToast.reset()
        val list = activity.currentFragment!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFamilyGroup)
        for (i in 0 until 9) {
            // Scrolls each position into view and idles, so its holder exists before it is
            // clicked.
            list.scrollToPosition(i)
            AppHost.idle(100)
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        assertTrue(AppHost.idleUntil { "已选（9）" in AppHost.texts(activity) })
        activity.binding.layoutHome.ivCamera.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == tip })
        // The extra wait gives any late activity start or room time to show up before the final
        // check.
        AppHost.idle(500)
        assertTrue(shadowOf(activity).nextStartedActivity == null && BackendServer.state().relay.rooms().isEmpty())
    }
}
