/*
 * Zero-argument function returning the stored text prefixed by "serialized ", e.g. "serialized {}"
 * for "{}".
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import kotlin.jvm.internal.Lambda

class UserViewModelDeregisterAccountPostDefault2(
    private val serialized: String,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "serialized $serialized"
}
