/*
 * A property delegate over values of type T, built with a key. Loading the class runs the
 * companion initializer, which sets up MMKV with the application context from ContextUtils.
 */
package cn.tallavik.elderly.library.toolkit.cache

import android.annotation.SuppressLint
import cn.tallavik.elderly.library.toolkit.utils.ContextUtils
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Desc 缓存
 */
class SharedPref<T> @JvmOverloads constructor(
    key: String,
) : ReadWriteProperty<Any, T> {


    private val prefs by lazy { }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        throw NullPointerException()
    }

    @SuppressLint("ApplySharedPref")
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        throw NullPointerException()
    }

    companion object {
        /**
         * This runs once, when SharedPref is first loaded. The !! throws if sApplication or its
         * applicationContext is still null at that moment.
         */
        init {
            @SuppressLint("StaticFieldLeak")
            MMKV.initialize(ContextUtils.sApplication?.applicationContext!!)
        }
    }
}
