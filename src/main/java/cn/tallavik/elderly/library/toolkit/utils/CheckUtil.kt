/*
 * Checks whether a string is a six-digit code.
 */
package cn.tallavik.elderly.library.toolkit.utils

import java.util.regex.Pattern

object CheckUtil {

    fun regexCode(code: String?): Boolean {
        // The whole input must be exactly six digits: "123456" matches, while "12345" and
        // "1234567" do not.
        return Pattern.compile("^\\d{6}$").matcher(code).matches()
    }
}
