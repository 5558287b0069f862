/*
 * Returns the _data column of the first row that a content query gives for a Uri. It returns null
 * when the query gives no cursor or no rows.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri

object FileUtils {

    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val column = "_data"
        val projection = arrayOf(column)
        var cursor: Cursor? = null

        try {
            // A null uri throws here. A missing column throws at getColumnIndexOrThrow. The cursor
            // is closed in finally on every path, including the early return.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }
}
