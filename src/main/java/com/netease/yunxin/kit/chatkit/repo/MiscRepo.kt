/*
 * Forwards cache size queries and cache clearing to MiscProvider by lists of DirCacheFileType, and
 * hands the caller's callback to it directly.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.misc.DirCacheFileType
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.MiscProvider

/**
 * 缓存
 */
object MiscRepo {

    fun clearCacheSize(fileType: List<DirCacheFileType>, callback: FetchCallback<Void?>?) {
        MiscProvider.clearDirCache(fileType, callback)
    }

    /**
     * Clears audio, image, thumbnail and video caches together, with a null callback, so neither
     * completion nor errors are reported.
     */
    fun clearMessageCache() {
        MiscProvider.clearDirCache(
            listOf(
                DirCacheFileType.AUDIO,
                DirCacheFileType.IMAGE,
                DirCacheFileType.THUMB,
                DirCacheFileType.VIDEO
            ),
            null
        )
    }

    fun getCacheSize(fileType: List<DirCacheFileType>, callback: FetchCallback<Long?>?) {
        MiscProvider.getDirCacheSize(fileType, callback)
    }
}
