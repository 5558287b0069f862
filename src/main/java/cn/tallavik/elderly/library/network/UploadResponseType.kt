/*
 * Gson type token whose target is Any, not a concrete model.
 */
package cn.tallavik.elderly.library.network

import com.google.gson.reflect.TypeToken

class UploadResponseType : TypeToken<Any>()
