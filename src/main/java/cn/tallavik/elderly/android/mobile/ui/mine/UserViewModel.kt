package cn.tallavik.elderly.android.mobile.ui.mine

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.SingleLiveData
import cn.tallavik.elderly.library.data.model.bean.UserInfo

class UserViewModel : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * Set to true by a successful token refresh and false by a failed one, which also clears user
     * data.
     */
    val tokenLiveData = SingleLiveData<Boolean>()

    val logoutLiveData = SingleLiveData<Boolean>() //退出登录监听

    val deregisterAccountLiveData = SingleLiveData<Boolean>() //注销账号

    init {
        MutableLiveData(0)
        SingleLiveData<Boolean>()
        // Starts from the stored user info so observers get it at once; the value may be null.
        userInfoLiveData.value = UserDataManager.getUserInfo()
    }

}
