package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.google.gson.reflect.TypeToken

// 请求体类型令牌
class ModifyGroupNameBodyTypeToken : TypeToken<Map<String, Any>>()
