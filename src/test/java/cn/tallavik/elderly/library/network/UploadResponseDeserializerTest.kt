/*
 * Runs one JSON answer through UploadResponseDeserializer, built from Gson and a TypeToken for
 * ResultData<GroupMemberInfo>, and reads the nickname straight off data; code and msg in the
 * sample are not asserted.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.StringReader

/** An upload's answer: its data comes as the model that the caller names. */
class UploadResponseDeserializerTest {

    @Test
    fun dataComesAsTheCallersModel() {
        val result = UploadResponseDeserializer(Gson(), object : TypeToken<ResultData<GroupMemberInfo>>() {})
            .deserialize(StringReader("""{"code":100001,"msg":"ok","data":{"uid":10002,"nickname":"王小红"}}"""))
        assertEquals("王小红", result!!.data!!.nickname)
    }
}
