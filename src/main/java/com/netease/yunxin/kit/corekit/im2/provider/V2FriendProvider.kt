/*
 * Wraps the NIM SDK's V2 friend service in a singleton that offers friend queries in two forms:
 * suspend functions that turn the SDK's success and failure callbacks into a ResultInfo, and
 * callback functions that forward results to an optional FetchCallback. Write operations and
 * listener registration have only the callback or pass-through form. Every method calls the same
 * service instance, so no setup call is needed before use. Failures reported by the SDK are never
 * thrown here; they surface as an ErrorMsg holding the SDK code and description, or as an onError
 * call.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.option.V2NIMFriendAddApplicationQueryOption
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendSetParams
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object V2FriendProvider {

  private const val TAG = "FriendProvider"

  /**
   * Resolved once, when the object is first accessed, and shared by every method below.
   */
  private val friendService = NIMClient.getService(V2NIMFriendService::class.java)

  /**
   * suspendCoroutine parks the caller until the SDK invokes one of the two lambdas. On success the
   * list becomes a successful ResultInfo. On failure the ResultInfo carries null data, false, and
   * the error code and description. Only this suspend function logs its outcome.
   */
  suspend fun getFriendList(): ResultInfo<List<V2NIMFriend>> = suspendCoroutine { continuation ->
    friendService.getFriendList(
        { friendList ->
          ALog.d(TAG, "getFriendList success: ${friendList.size}")
          continuation.resume(ResultInfo(friendList))
        },
        { error ->
          ALog.e(TAG, "getFriendList failed: ${error.code}, ${error.desc}")
          continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
        })
  }

  /**
   * Same bridging pattern without logging. A null accounts list is handed to the SDK unchanged, so
   * any null handling is the SDK's.
   */
  suspend fun getFriendByIds(accounts: List<String>?): ResultInfo<List<V2NIMFriend>> =
      suspendCoroutine { continuation ->
        friendService.getFriendByIds(
            accounts,
            { friendList -> continuation.resume(ResultInfo(friendList)) },
            { error ->
              continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
            })
      }

  /**
   * The Boolean map is passed through from the SDK as it arrives, with no filtering or reordering.
   */
  suspend fun checkFriend(accounts: List<String>?): ResultInfo<Map<String, Boolean>> =
      suspendCoroutine { continuation ->
        friendService.checkFriend(
            accounts,
            { friendMap -> continuation.resume(ResultInfo(friendMap)) },
            { error ->
              continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
            })
      }

  /**
   * The option, including null, goes straight to the SDK. The whole result object is returned
   * rather than just its list.
   */
  suspend fun getAddApplicationList(
      option: V2NIMFriendAddApplicationQueryOption?
  ): ResultInfo<V2NIMFriendAddApplicationResult> = suspendCoroutine { continuation ->
    friendService.getAddApplicationList(
        option,
        { applicationList -> continuation.resume(ResultInfo(applicationList)) },
        { error ->
          continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
        })
  }

  /**
   * The Int is boxed into ResultInfo as the SDK reports it. A count of zero is still a success,
   * not an error.
   */
  suspend fun getAddApplicationUnreadCount(): ResultInfo<Int> = suspendCoroutine { continuation ->
    friendService.getAddApplicationUnreadCount(
        { unreadCount -> continuation.resume(ResultInfo(unreadCount)) },
        { error ->
          continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
        })
  }

  /**
   * Callback twin of the suspend version, without logging. Because of the safe calls, a null
   * callback silently drops both success and failure.
   */
  fun getFriendList(callback: FetchCallback<List<V2NIMFriend>>?) {
    friendService.getFriendList(
        { friendList -> callback?.onSuccess(friendList) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun getFriendByIds(
      accounts: List<String>?,
      callback: FetchCallback<List<V2NIMFriend>>?,
  ) {
    friendService.getFriendByIds(
        accounts,
        { friendList -> callback?.onSuccess(friendList) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun checkFriend(accounts: List<String>?, callback: FetchCallback<Map<String, Boolean>>?) {
    friendService.checkFriend(
        accounts,
        { friendMap -> callback?.onSuccess(friendMap) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  fun getAddApplicationList(
      option: V2NIMFriendAddApplicationQueryOption?,
      callback: FetchCallback<V2NIMFriendAddApplicationResult>?,
  ) {
    friendService.getAddApplicationList(
        option,
        { applicationList -> callback?.onSuccess(applicationList) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun getAddApplicationUnreadCount(callback: FetchCallback<Int>?) {
    friendService.getAddApplicationUnreadCount(
        { unreadCount -> callback?.onSuccess(unreadCount) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  /**
   * For the Void? operations, the SDK's success argument is forwarded as is, so callers should
   * only rely on onSuccess being called, not on its value.
   */
  @JvmStatic
  fun setAddApplicationRead(callback: FetchCallback<Void?>?) {
    friendService.setAddApplicationRead(
        { callback?.onSuccess(it) }, { error -> callback?.onError(error.code, error.desc) })
  }

  /**
   * application is nullable here and reaches the SDK unchanged.
   */
  @JvmStatic
  fun acceptAddApplication(
      application: V2NIMFriendAddApplication?,
      callback: FetchCallback<Void?>?,
  ) {
    friendService.acceptAddApplication(
        application,
        { callback?.onSuccess(it) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  /**
   * application is non-null here, so Kotlin rejects null at compile time and Java callers hit a
   * runtime check before the SDK is reached. postscript may be null.
   */
  @JvmStatic
  fun rejectAddApplication(
      application: V2NIMFriendAddApplication,
      postscript: String?,
      callback: FetchCallback<Void?>?,
  ) {
    friendService.rejectAddApplication(
        application,
        postscript,
        { callback?.onSuccess(it) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  /**
   * accountId and params are both nullable and forwarded without validation. Any rejection comes
   * back through onError.
   */
  fun addFriend(accountId: String?, params: V2NIMFriendAddParams?, callback: FetchCallback<Void?>?) {
    friendService.addFriend(
        accountId,
        params,
        { callback?.onSuccess(it) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun setFriendInfo(
      accountId: String?,
      params: V2NIMFriendSetParams?,
      callback: FetchCallback<Void?>?,
  ) {
    friendService.setFriendInfo(
        accountId,
        params,
        { callback?.onSuccess(it) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun deleteFriend(
      accountId: String?,
      params: V2NIMFriendDeleteParams?,
      callback: FetchCallback<Void?>?,
  ) {
    friendService.deleteFriend(
        accountId,
        params,
        { callback?.onSuccess(it) },
        { error -> callback?.onError(error.code, error.desc) })
  }

  /**
   * The listener is registered directly on the SDK service, so its events bypass this object
   * entirely.
   */
  fun addFriendListener(listener: V2NIMFriendListener) {
    friendService.addFriendListener(listener)
  }

  /**
   * Passes the listener straight to the SDK for removal. Whether it matches the instance that was
   * added is decided there.
   */
  fun removeFriendListener(listener: V2NIMFriendListener) {
    friendService.removeFriendListener(listener)
  }
}
