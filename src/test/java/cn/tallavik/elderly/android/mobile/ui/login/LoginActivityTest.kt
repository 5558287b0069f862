package cn.tallavik.elderly.android.mobile.ui.login

import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.library.data.manager.UserDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S3: SMS-code login through the app's LoginViewModel. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun smsLoginStoresTokenAndUser() {
        AppHost.login("13800000002")
        assertFalse(UserDataManager.mmkv.decodeString("key_user_token").isNullOrEmpty())
        assertEquals("13800000002", UserDataManager.getUserInfo()?.phoneNumber)
    }
}
