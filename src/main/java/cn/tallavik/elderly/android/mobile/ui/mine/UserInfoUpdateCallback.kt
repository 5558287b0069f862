/*
 * Applies a successful profile change to the user info held by UserViewModel. Both branches change
 * the current userInfoLiveData object in place and persist it through UserDataManager.mmkv under
 * key_user_info. They then reassign it to notify observers and post it on the default EventBus.
 * classId only picks which field is copied from the response and which toast text is shown.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.content.Context
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.UserAvatarModel
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import org.greenrobot.eventbus.EventBus

/**
 * Applies a successful avatar change (classId 0) or nickname change (otherwise)
 * to the cached user info and broadcasts the updated info.
 */
class UserInfoUpdateCallback(private val context: Context,private val viewModel: UserViewModel,private val classId:Int) : (Any?) -> Unit {
  override fun invoke(value: Any?): Unit {
    val resultData = value as ResultData<*>?
    when(classId) {
      0 -> {
        S.toastSuccess(context, resultData?.desc ?: "头像修改成功")
        val userInfo = viewModel.userInfoLiveData.value
        // A null data payload sets the avatar to null rather than keeping the old URL.
        userInfo?.avatar = (resultData?.data as UserAvatarModel?)?.avatarUrl
        UserDataManager.mmkv.encode("key_user_info", userInfo)
        // Assigning the same changed object back is what notifies observers.
        viewModel.userInfoLiveData.value = userInfo
        if (userInfo != null) {
          EventBus.getDefault().post(userInfo)
        }
      }
      else -> {
        S.toastSuccess(context, "名称修改成功")
        val userInfo = viewModel.userInfoLiveData.value
        userInfo?.nickName = (resultData?.data as GroupMemberInfo?)?.nickname
        UserDataManager.mmkv.encode("key_user_info", userInfo)
        viewModel.userInfoLiveData.value = userInfo
        if (userInfo != null) {
          EventBus.getDefault().post(userInfo)
        }
      }
    }
  }
}
