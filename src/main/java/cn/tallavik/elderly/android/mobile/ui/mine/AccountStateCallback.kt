/*
 * Turns one account request result into signals on UserViewModel's LiveData, choosing the
 * behaviour by classId. 0 marks deregistration done, 1 reports a failed logout, 2 and 3 report
 * token refresh success or failure, and any other id reports logout success. Branches 0, 3 and the
 * fallback also wipe stored user data and log out of IMKit.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S

/**
 * Handles the results of account deregistration, logout and token refresh.
 */
class AccountStateCallback(private val viewModel: UserViewModel,private val classId:Int) : (Any?) -> Unit {
  override fun invoke(value: Any?): Unit {
    val resultData = value as ResultData<*>?
    when(classId) {
      0 -> {
        viewModel.deregisterAccountLiveData.value = true
        UserDataManager.clearAllUserInfo()
        IMKit.logout()
      }
      1 -> {
        resultData!!
        viewModel.logoutLiveData.value = false
      }
      2 -> {
        S.log("dbg-> refreshUserToken ok ${resultData?.desc}")
        viewModel.tokenLiveData.value = true
      }
      3 -> {
        S.log("dbg-> refreshUserToken fail ${resultData!!}")
        viewModel.tokenLiveData.value = false
        UserDataManager.clearAllUserInfo()
        IMKit.logout()
      }
      else -> {
        viewModel.logoutLiveData.value = true
        UserDataManager.clearAllUserInfo()
        IMKit.logout()
      }
    }
  }
}
