/*
 * Supplies a body string: the given text prefixed with "serialized ".
 */
package cn.tallavik.elderly.library.network

class PutJsonBodyLambda(private val text: String) : () -> String {
    override fun invoke(): String = "serialized $text"
}
