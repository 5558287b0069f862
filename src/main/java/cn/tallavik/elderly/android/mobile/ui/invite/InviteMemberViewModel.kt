/*
 * Holds the invite screen's state and sends the invite-by-phone request. inviteMember builds a
 * JSON body from the current device id and the phone number. It registers two
 * InviteMemberResultCallback instances as the ok and fail handlers and posts the request with
 * Fuel. InviteMemberRequestCallback routes the reply to those handlers, which set memberInvite or
 * the inherited errorTip.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

class InviteMemberViewModel  : BaseViewModel() {
    /**
     * Set only when a successful reply carries a payload.
     */
    val memberInvite = MutableLiveData<ScanQRCodeResult>()

    /**
     * Invites the owner of the phone number to the current device. A reply without a payload is
     * shown as a client-side failure (InviteMemberResultCallback).
     */
    fun inviteMember(bean: InviteMemberBean) {
        val params = mutableMapOf<String, Any>()
        params["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        params["user_phone"] = bean.user_phone
        val dsl = ApiDSL<ScanQRCodeResult>()
        dsl.ok(InviteMemberResultCallback(this, 0))
        dsl.fail(InviteMemberResultCallback(this, 1))
        // The explicit map type makes Gson write the entries as one JSON object keyed by the
        // parameter names.
        val json = Api.gson.toJson(params, InviteMemberMapTypeToken().type)
        Fuel.trace(SerializedLogMessage(json))
        // The callback runs when the response arrives, so this call returns before either LiveData
        // changes.
        Api.genBaseUrl(BasePostToken.POST_INVITE_MEMBER_TOKEN).httpPost().header(Api.generateHeader()).body(json)
            .response(InviteMemberResultDeserializer(Gson()), InviteMemberRequestCallback(dsl))
    }
}
