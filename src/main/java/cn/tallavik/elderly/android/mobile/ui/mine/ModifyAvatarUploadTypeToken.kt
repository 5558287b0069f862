/*
 * Captures ResultData<UserAvatarModel> as a full generic Type for Gson, which a plain class
 * literal cannot express.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.data.model.bean.UserAvatarModel
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class ModifyAvatarUploadTypeToken : TypeToken<ResultData<UserAvatarModel>>()
