/*
 * A null-safe string check that is true only for a non-null string with at least one character.
 */
package cn.tallavik.elderly.library.toolkit.ext

object TextExUtils {
    @JvmStatic
    fun isNotNullOrEmpty(str: String?): Boolean {
        if (str == null) {
            return false
        }
        return str.isNotEmpty()
    }
}
