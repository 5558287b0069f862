/*
 * Holds file-type lookup tables: a list of image MIME types, plus two maps sharing the same five
 * short keys, one giving a MIME type and one a drawable icon.
 */
package cn.tallavik.elderly.library.toolkit.utils

import cn.tallavik.elderly.library.toolkit.R

object MimeTypeUtils {
    @JvmField
    val list = listOf(
        "image/png", "image/jpeg", "image/jpg",
        "image/bmp", "image/x-ms-bmp", "image/vnd.wap.wbmp", "image/gif","image/webp"
    )
    /**
     * Keys mirror iconMap, so each key here also has an icon.
     */
    @JvmField
    val docMap = mapOf(
        "txt" to "text/plain",
        "pdf" to "application/pdf",
        "doc" to "application/msword",
        "excel" to "application/vnd.ms-excel",
        "ppt" to "application/vnd.ms-powerpoint",
    )
    @JvmField
    val iconMap = mapOf(
        "txt" to R.drawable.icon_chat_file_txt,
        "pdf" to R.drawable.icon_chat_file_pdf,
        "doc" to R.drawable.icon_chat_file_word,
        "excel" to R.drawable.icon_chat_file_excel,
        "ppt" to R.drawable.icon_chat_file_ppt,
    )
}
