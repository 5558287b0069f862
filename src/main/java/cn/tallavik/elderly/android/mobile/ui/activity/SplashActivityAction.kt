/*
 * Dispatches the splash screen's one-argument callbacks on classId: 0 handles the license-list
 * result, 1 routes on token validity, 2 opens an agreement page, and any other id handles the
 * device-config result by choosing between login and a token refresh. Each branch casts p1 to the
 * type its source delivers, so an id paired with the wrong source fails with a cast error. The
 * token branch, and the login path of the last branch, finish the splash activity after starting
 * the next screen.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.content.Intent
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.android.mobile.ui.mine.AccountStateCallback
import cn.tallavik.elderly.android.mobile.ui.mine.RefreshUserTokenPostDeserializer
import cn.tallavik.elderly.android.mobile.ui.mine.RefreshUserTokenPostListener
import cn.tallavik.elderly.android.mobile.ui.mine.RefreshUserTokenPostTypeToken
import cn.tallavik.elderly.android.mobile.ui.privacy.AgreementPolicyActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.LicenseInfo
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.im.IMKitCallback
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

class SplashActivityAction(
    private val activity: SplashActivity,
    private val classId: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val resultData = p1 as ResultData<*>
                // Below S no keep-on-screen poll runs the privacy check, so it runs here.
                if (activity.isKeepOnAtomicBool.compareAndSet(true, false) && activity.splashScreen == null) {
                    activity.checkAgreePrivacy()
                }
            }
            1 -> {
                val token = p1 as Boolean
                S.log("dev-> token是否有效：${token}")
                // True opens HomeActivity, while false shows a re-login toast and opens login;
                // both finish the splash so Back does not return to it.
                if (token) {
                    val homeIntent = Intent(activity, HomeActivity::class.java)
                    activity.startActivity(homeIntent)
                    activity.finish()
                } else {
                    S.toastError(activity, "请重新登录")
                    LoginActivity.start(activity)
                    activity.finish()
                }
            }
            2 -> {
                val license = p1 as LicenseInfo?
                //前往协议
                AgreementPolicyActivity.start(activity, license)
            }
            else -> {
                // The device-config result (success or error) is not used here.
                val loginViewModel = activity.loginViewModel
                // A missing or empty stored token means no one is logged in, so login opens
                // without any network call.
                if ((UserDataManager.mmkv.decodeString("key_user_token") ?: "").isEmpty()) {    //是否登录
                    S.innerLog("dev-> 需要重新登录")
                    LoginActivity.start(activity)
                    activity.finish()
                } else {
                    S.innerLog("dev-> 已经登录，刷新Token")
                    //用户信息
                    UserDataManager.getUserInfo()?.let {
                        // The IM login uses the cached user info and is skipped when none is
                        // stored; its callback does nothing.
                        IMKit.login(it.imAccId, it.imToken, IMKitCallback {
                            //重新登录
                        })
                    }
                    val userViewModel = activity.userViewModel
                    //刷新Token
                    val params = LinkedHashMap<String, Any>()
                    val apiDSL = ApiDSL<Any>()
                    apiDSL.ok(AccountStateCallback(userViewModel, 2))
                    apiDSL.fail(AccountStateCallback(userViewModel, 3))
                    val request = Api.genBaseUrl("user/refresh", null).httpPost()
                        .header(Api.generateHeader())
                    val body = Api.gson.toJson(params, RefreshUserTokenPostTypeToken().type)
                    request.body(body)
                        .response(RefreshUserTokenPostDeserializer(Gson()), RefreshUserTokenPostListener(apiDSL))
                }
            }
        }
    }

}
