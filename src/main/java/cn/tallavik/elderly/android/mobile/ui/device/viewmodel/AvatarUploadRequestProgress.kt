/*
 * Adapts upload request-progress byte counts into the UploadDsl progress callback, logging each
 * tick and adding a percentage.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.UploadDsl
import cn.tallavik.elderly.library.toolkit.S

/**
 * 设备头像上传请求进度
 * @param dsl 上传进度回调
 */
class AvatarUploadRequestProgress(private val dsl: UploadDsl<Any?>): (Long, Long) -> Unit {
     override fun invoke(current: Long, total: Long) {
          S.log("upload requestProgress " + current + " / " + total)
          val cp = current.toFloat()
          val tt = total.toFloat()
          // The percentage is cp / tt * 100, so 512 of 2048 gives 25.0. A total of 0 gives NaN or
          // Infinity instead of throwing, and nothing is called when progress is unset.
          dsl.progress?.invoke(cp, tt, cp / tt * 100F)
     }
}
