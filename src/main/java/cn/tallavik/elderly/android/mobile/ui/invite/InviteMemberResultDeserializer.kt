/*
 * Parses an invite response body into ResultData<ScanQRCodeResult> with the Gson it is given. Only
 * the Reader overload does any work. The String, ByteArray and InputStream overloads return null.
 * A body that does not match the shape comes back from Gson as an exception or a partly filled
 * object.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader
import java.lang.reflect.Type

class InviteMemberResultDeserializer(private val gson: Gson) :
    ResponseDeserializable<ResultData<ScanQRCodeResult>> {
    override fun deserialize(content: String): ResultData<ScanQRCodeResult>? = null
    override fun deserialize(bytes: ByteArray): ResultData<ScanQRCodeResult>? = null
    override fun deserialize(inputStream: InputStream): ResultData<ScanQRCodeResult>? = null
    override fun deserialize(reader: Reader): ResultData<ScanQRCodeResult>? {
        // The TypeToken subclass keeps the generic argument, which a plain class literal would
        // erase.
        val type: Type = InviteMemberResultTypeToken().type
        return gson.fromJson(reader,type)
    }
}
