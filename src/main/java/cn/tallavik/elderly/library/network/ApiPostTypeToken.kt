/*
 * A Gson TypeToken subclass with Any as its captured type.
 */
package cn.tallavik.elderly.library.network

import com.google.gson.reflect.TypeToken

class ApiPostTypeToken : TypeToken<Any>()
