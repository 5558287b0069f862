package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import kotlinx.parcelize.Parcelize

/**
 * @description 许可信息
 */
@Parcelize
data class LicenseInfo(
    /**
     * ID
     */
    val id: Int,
    /**
     * 应用
     */
    val app: String,
    /**
     * 标题
     */
    val title: String,
    /**
     * 链接
     */
    val url: String,
    val type: AgreementType
) : Parcelable
