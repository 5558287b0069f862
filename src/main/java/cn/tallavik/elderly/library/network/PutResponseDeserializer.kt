/*
 * Adapts Fuel's ResponseDeserializable for results typed as Any and holds a Gson instance; the
 * stream, string and byte-array overloads return null, while the reader overload throws on every
 * call.
 */
package cn.tallavik.elderly.library.network

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader
import kotlin.jvm.internal.Intrinsics

class PutResponseDeserializer(private val gson: Gson) : ResponseDeserializable<Any> {
    /**
     * Returning null here lets Fuel try another overload instead of taking this one as the result.
     */
    override fun deserialize(inputStream: InputStream): Any? = null

    override fun deserialize(content: String): Any? = null

    override fun deserialize(bytes: ByteArray): Any? = null

    // The target type is only known where the reified call is inlined
    override fun deserialize(reader: Reader): Any? {
        // Throws on every call, so no response read through this overload becomes a parsed value.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }

}
