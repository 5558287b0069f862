/*
 * Holds a login response read by Gson: the access token, plus an optional binding flag and body.
 */
package cn.tallavik.elderly.library.data.model.bean

import com.google.gson.annotations.SerializedName

data class LoginResultModel(
    @SerializedName("binding")
    var binding: Boolean? = null,
    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("bindingBody")
    var bindingBody: BindingBody? = null
)
