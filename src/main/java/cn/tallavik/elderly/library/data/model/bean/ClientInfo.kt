/*
 * Holds one client record as a Parcelable Gson bean whose property names differ from several JSON
 * keys, so reading goes by the @SerializedName keys; for example, clientId is filled from
 * "tenantId" and clientName from "companyName".
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientInfo(
    @SerializedName("tenantId")
    var clientId: String?,
    @SerializedName("appCode")
    var appCode: String?,
    @SerializedName("appSecret")
    val clientSecret: String?,
    @SerializedName("companyName")
    val clientName: String?,
    @SerializedName("appLogo")
    val clientLogo: String?,
    val clientType: Int?,
    val scope: String?,
    val accessTokenValidity: String?,
    var begin: Long?,
    val expire: Long?,
    val enable: Int?,
    var clientDefault: Int?,
    var userCount: Int?
) : Parcelable
