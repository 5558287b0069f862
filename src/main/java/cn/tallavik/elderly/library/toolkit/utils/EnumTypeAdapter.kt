/*
 * Maps enum constants to JSON values and back, using a table that pairs each constant with its
 * JSON value and basic type. Reading compares text, while writing emits the JSON type that the
 * table declares.
 */
package cn.tallavik.elderly.library.toolkit.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * gson类型适配，自定义枚举解析
 */
class EnumTypeAdapter(private val maps: LinkedHashMap<Any, EnumTypeAdapterFactory.ValueType>) :
    TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        val token = reader.peek()
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Numeric tokens come back as their text. This means a DOUBLE value 1.0 (text "1.0") does
        // not match a JSON token 1.
        val stringValue = reader.nextString()
        var enumValue: Any? = null
        // There is no break, so the last matching entry in insertion order wins. When nothing
        // matches, the result is null.
        for (entry in maps.entries) {
            val key = entry.key
            val value = entry.value
            if (value.value.toString() == stringValue) {
                enumValue = key
            }
        }
        return enumValue
    }

    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) {
            out.nullValue()
        } else {
            val type = maps[value]
            // A constant missing from the map throws here. Each stored value must also be of its
            // declared type, or the cast below fails.
            val jsonValue = type!!.value
            when (type.type) {
                EnumTypeAdapterFactory.BasicType.INT -> out.value(jsonValue as Int)
                EnumTypeAdapterFactory.BasicType.STRING -> out.value(jsonValue as String)
                EnumTypeAdapterFactory.BasicType.LONG -> out.value(jsonValue as Long)
                EnumTypeAdapterFactory.BasicType.DOUBLE -> out.value(jsonValue as Double)
                EnumTypeAdapterFactory.BasicType.BOOLEAN -> out.value(jsonValue as Boolean)
            }
        }
    }
}
