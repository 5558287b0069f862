/*
 * Routes user-profile reads, self-profile updates and block-list operations to the IM SDK's
 * V2NIMUserService, turning its success and failure lambdas into FetchCallback calls or, in the
 * suspend variants, into ResultInfo values. When a V2IUserInfoDelegate is set, user lookup, cloud
 * fetch and profile update go to it instead, while block-list calls always go to the service. The
 * delegate is one mutable field shared by all callers, so it must be set before the calls meant to
 * use it, and removeUserDelegate restores the service path.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserListener
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.V2IUserInfoDelegate
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object V2UserInfoProvider {
  private const val TAG = "UserInfoProvider"

  /**
   * Resolved once, when the object is first accessed, so every call shares this service instance.
   */
  private val userService: V2NIMUserService = NIMClient.getService(V2NIMUserService::class.java)

  /**
   * Checked again on each routed call, so setting or clearing it takes effect from the next call
   * onward.
   */
  private var userDelegate: V2IUserInfoDelegate? = null

  @JvmStatic
  fun setUserDelegate(delegate: V2IUserInfoDelegate) {
    this.userDelegate = delegate
  }

  @JvmStatic
  fun removeUserDelegate() {
    this.userDelegate = null
  }

  @JvmStatic
  fun addUserListener(listener: V2NIMUserListener) {
    userService.addUserListener(listener)
  }

  @JvmStatic
  fun removeUserListener(listener: V2NIMUserListener) {
    userService.removeUserListener(listener)
  }

  @JvmStatic
  fun getUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?) {
    if (userDelegate != null) {
      // The delegate receives the caller's callback as is, including null.
      userDelegate!!.getUserInfo(accountIds, callback)
    } else {
      // With a null callback the service result is dropped, since both lambdas use safe calls.
      userService.getUserList(
        accountIds,
        { data ->
          callback?.onSuccess(data)
        },
        { e ->
          callback?.onError(e.code, e.desc)
        }
      )
    }
  }

  @JvmStatic
  fun getUserListFromCloud(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?) {
    if (userDelegate != null) {
      // The cloud fetch maps to the delegate's fetchUserInfo, not to getUserInfo.
      userDelegate!!.fetchUserInfo(accountIds, callback)
    } else {
      userService.getUserListFromCloud(
        accountIds,
        { data ->
          callback?.onSuccess(data)
        },
        { e ->
          callback?.onError(e.code, e.desc)
        }
      )
    }
  }

  suspend fun getUserList(accounts: List<String>): ResultInfo<List<V2NIMUser>> {
    // The coroutine stays suspended until one of the callbacks resumes it; if neither fires, the
    // caller never returns.
    return suspendCoroutine { continuation ->
      if (userDelegate != null) {
        userDelegate!!.getUserInfo(accounts, object : FetchCallback<List<V2NIMUser>> {
          override fun onError(errorCode: Int, errorMsg: String?) {
            // A null delegate message becomes an empty string, so ErrorMsg always receives a
            // non-null text on this path.
            val error = ErrorMsg(errorCode, errorMsg ?: "")
            continuation.resume(ResultInfo(success = false, msg = error))
          }

          override fun onSuccess(param: List<V2NIMUser>?) {
            continuation.resume(ResultInfo(data = param))
          }
        })
      } else {
        userService.getUserList(
          accounts,
          { data ->
            continuation.resume(ResultInfo(data = data))
          },
          { e ->
            val error = ErrorMsg(e.code, e.desc)
            // Failures are returned as a ResultInfo with success false rather than thrown, so
            // callers must check the result.
            continuation.resume(ResultInfo(success = false, msg = error))
          }
        )
      }
    }
  }

  suspend fun updateSelfUserProfile(params: V2NIMUserUpdateParams): ResultInfo<Void> {
    return suspendCoroutine { continuation ->
      if (userDelegate != null) {
        userDelegate!!.updateUserInfo(params, object : FetchCallback<Void> {
          override fun onError(errorCode: Int, errorMsg: String?) {
            val error = ErrorMsg(errorCode, errorMsg ?: "")
            continuation.resume(ResultInfo(success = false, msg = error))
          }

          override fun onSuccess(param: Void?) {
            // A delegate success always yields data = null, whatever param carries.
            continuation.resume(ResultInfo(data = null))
          }
        })
      } else {
        userService.updateSelfUserProfile(
          params,
          { data ->
            continuation.resume(ResultInfo(data = data))
          },
          { e ->
            val error = ErrorMsg(e.code, e.desc)
            // Same failure mapping as getUserList, built from the service error's code and desc.
            continuation.resume(ResultInfo(success = false, msg = error))
          }
        )
      }
    }
  }

  @JvmStatic
  fun updateSelfUserProfile(updateParams: V2NIMUserUpdateParams, callback: FetchCallback<Void>?) {
    if (userDelegate != null) {
      // The Java-callable variant routes the same way as the suspend updateSelfUserProfile above.
      userDelegate!!.updateUserInfo(updateParams, callback)
    } else {
      userService.updateSelfUserProfile(
        updateParams,
        { data ->
          callback?.onSuccess(data)
        },
        { e ->
          callback?.onError(e.code, e.desc)
        }
      )
    }
  }

  /** 添加黑名单 */
  fun addUserToBlockList(accountId: String, callback: FetchCallback<Void>?) {
    // Block-list changes bypass the delegate even when one is set.
    userService.addUserToBlockList(accountId,
      { data ->
        callback?.onSuccess(data)
      },
      { e ->
        callback?.onError(e.code, e.desc)
      })
  }

  /** 移除黑名单 */
  fun removeUserFromBlockList(accountId: String, callback: FetchCallback<Void>?) {
    userService.removeUserFromBlockList(
      accountId,
      { data ->
        callback?.onSuccess(data)
      },
      { e ->
        callback?.onError(e.code, e.desc)
      }
    )
  }

  /** 获取当前黑名单 */
  @JvmStatic
  fun getBlockList(callback: FetchCallback<List<String>>?) {
    // The service error is forwarded as its code and desc, matching the other callback-style
    // methods.
    userService.getBlockList(
      { data ->
        callback?.onSuccess(data)
      },
      { e ->
        callback?.onError(e.code, e.desc)
      }
    )
  }

  /**
   * The suspend overload is told apart by having no parameters and is not marked JvmStatic, so it
   * is meant for Kotlin coroutine callers.
   */
  suspend fun getBlockList(): ResultInfo<List<String>> {
    return suspendCoroutine { continuation ->
      userService.getBlockList(
        { data ->
          continuation.resume(ResultInfo(data = data))
        },
        { e ->
          continuation.resume(ResultInfo(
            success = false,
            msg = ErrorMsg(e.code, e.desc)
          ))
        }
      )
    }
  }
}
