/*
 * Captures ResultData<UserAvatarModel> as a runtime Type, which Gson needs because generic
 * arguments are erased.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.UserAvatarModel
import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class AvatarUploadResultType: TypeToken<ResultData<UserAvatarModel>>()
