/*
 * Captures Map<String, Any> as a full generic Type for Gson, which a class literal alone cannot
 * express.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import com.google.gson.reflect.TypeToken

class UpdateGeneralConfigPostTypeToken : TypeToken<Map<String,Any>>()
