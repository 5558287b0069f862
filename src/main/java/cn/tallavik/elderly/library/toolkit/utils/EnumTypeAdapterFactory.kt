/*
 * Gson factory that handles enum types only. It returns null for every other type, so Gson falls
 * through to its other adapters. For each enum it maps every constant to its @SerializedName value
 * or, if there is none, to its name, tagged as STRING.
 */
package cn.tallavik.elderly.library.toolkit.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * gson枚举适配工厂: every enum constant is written as its @SerializedName value (or its name) and
 * read back from it through [EnumTypeAdapter].
 */
class EnumTypeAdapterFactory : TypeAdapterFactory {

    class ValueType(val value: Any, val type: BasicType)

    enum class BasicType { INT, STRING, LONG, DOUBLE, BOOLEAN }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!rawType.isEnum) return null
        // LinkedHashMap keeps the constants in declaration order.
        val maps = LinkedHashMap<Any, ValueType>()
        rawType.enumConstants?.forEach { constant ->
            val name = (constant as Enum<*>).name
            // getField with the constant's name finds the enum's own field, where @SerializedName
            // sits; for example, ADMIN annotated "admin" maps to "admin".
            val serializedName = rawType.getField(name).getAnnotation(SerializedName::class.java)?.value
            maps[constant] = ValueType(serializedName ?: name, BasicType.STRING)
        }
        return EnumTypeAdapter(maps) as TypeAdapter<T>
    }
}
