/*
 * Base for paged replies, holding page number, page size, total count and a next-page flag, each
 * mapped from the JSON key of the same name.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class PageBaseInfo (
    @SerializedName("pageNumber")
    private val pageNumber: Int = 1,
    @SerializedName("pageSize")
    val pageSize: Int = 20,
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    @SerializedName("hasNextPage")
    private val hasNextPage: Boolean = false
) : Parcelable {

    /**
     * True only for page 1, which is also the default when no pageNumber is supplied.
     */
    fun isFirstPage(): Boolean = pageNumber == 1
    fun getHasNextPage(): Boolean = hasNextPage
    fun getPageNumber(): Int = pageNumber
}
