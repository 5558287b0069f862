/*
 * TypeToken capturing MutableMap<String, Any?> so Gson keeps generic map types.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import com.google.gson.reflect.TypeToken

class UserViewModelDeregisterAccountPostDefault1 : TypeToken<MutableMap<String, Any?>>()
