/*
 * Declares keyword search in one session, yielding RecordHitInfo or null.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.search.model.RecordHitInfo

interface ISearcher {
  fun search(keyword: String, sessionId: String): RecordHitInfo?
}
