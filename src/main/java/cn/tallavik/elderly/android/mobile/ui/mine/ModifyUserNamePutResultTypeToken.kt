/*
 * Captures ResultData<GroupMemberInfo> as a generic Type for Gson, used by
 * ModifyUserNamePutDeserializer to read the name-change response.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class ModifyUserNamePutResultTypeToken : TypeToken<ResultData<GroupMemberInfo>>()
