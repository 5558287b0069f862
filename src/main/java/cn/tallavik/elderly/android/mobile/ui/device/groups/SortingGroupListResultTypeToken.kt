/*
 * Captures ResultData<List<Group>> as a full generic type for Gson, which erasure would otherwise
 * lose; SortingGroupListDeserializer uses it.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class SortingGroupListResultTypeToken : TypeToken<ResultData<List<Group>>>()
