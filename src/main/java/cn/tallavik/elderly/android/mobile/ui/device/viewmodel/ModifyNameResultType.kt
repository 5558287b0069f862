/*
 * Captures ResultData<GroupMemberInfo> as a runtime Type so Gson can build the nested payload
 * class.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class ModifyNameResultType: TypeToken<ResultData<GroupMemberInfo>>()
