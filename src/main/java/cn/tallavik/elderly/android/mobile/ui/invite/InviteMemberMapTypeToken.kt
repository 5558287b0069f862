/*
 * Captures the generic Map<String, Any> type so Gson can serialize the invite parameters.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import com.google.gson.reflect.TypeToken

class InviteMemberMapTypeToken: TypeToken<Map<String,Any>>()
