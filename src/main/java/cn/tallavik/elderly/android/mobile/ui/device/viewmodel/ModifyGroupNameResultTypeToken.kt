package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.TeamInfo
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

// 结果类型令牌
class ModifyGroupNameResultTypeToken : TypeToken<ResultData<TeamInfo>>()
