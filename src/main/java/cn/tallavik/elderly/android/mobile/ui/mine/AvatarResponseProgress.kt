/*
 * Stateless singleton callback that only logs response progress as read / total bytes and passes
 * nothing on.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.toolkit.S

object AvatarResponseProgress : (Long, Long) -> Unit {
    override fun invoke(read: Long, total: Long) {
        S.log("upload responseProgress $read / $total")
    }

}
