/*
 * A stateless singleton that only logs the response-download progress of an avatar upload; unlike
 * the request-progress class, it forwards nothing to a callback.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.toolkit.S

/**
 * 设备头像上传响应进度
 */
object AvatarUploadResponseProgress: (Long, Long) -> Unit {
     override fun invoke(current: Long, total: Long) {
          S.log("upload responseProgress " + current + " / " + total)
     }
}
