/*
 * A Fuel ResponseDeserializable that keeps a Gson, yet no overload returns a value: the reader
 * overload throws, and the string, byte-array and stream overloads return null.
 */
package cn.tallavik.elderly.library.network

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader
import kotlin.jvm.internal.Intrinsics

class ApiGetDeserializer(internal val gson: Gson) : ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        // The reified template cannot be called directly
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }

    override fun deserialize(content: String): Any? {
        return null
    }

    override fun deserialize(bytes: ByteArray): Any? {
        return null
    }

    override fun deserialize(inputStream: InputStream): Any? {
        return null
    }
}
