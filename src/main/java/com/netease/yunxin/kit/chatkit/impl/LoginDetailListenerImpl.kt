/*
 * Supplies empty bodies for all four V2NIMLoginDetailListener callbacks. An internal subclass can
 * react to just one, such as connection status, while failures, disconnects and data-sync updates
 * are ignored.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMConnectStatus
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType

internal open class LoginDetailListenerImpl : V2NIMLoginDetailListener {
  override fun onConnectFailed(error: V2NIMError?) {
  }

  override fun onDisconnected(error: V2NIMError?) {
  }

  override fun onConnectStatus(status: V2NIMConnectStatus?) {
  }

  override fun onDataSync(
    dataSyncType: V2NIMDataSyncType?,
    dataSyncState: V2NIMDataSyncState?,
    v2nimError: V2NIMError?
  ) {
  }
}
