/*
 * Searches contacts, teams and conversations for a text by running a name field through one shared
 * SearchEngine, and wraps each match in a search-info object that records the hit and which field
 * matched. searchFriend and searchTeam first load the full contact or team list through suspend
 * wrappers around ContactRepo and TeamRepo callbacks; the ...ByName methods search a list the
 * caller passes in. Every method searches in a new coroutine on the Default or IO dispatcher, then
 * starts another coroutine on Main to report through onSuccess. No method here calls onError, so a
 * failed fetch reaches the caller as an empty result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.ConversationSearchInfo
import com.netease.yunxin.kit.chatkit.model.FriendSearchInfo
import com.netease.yunxin.kit.chatkit.model.HitType
import com.netease.yunxin.kit.chatkit.model.TeamSearchInfo
import com.netease.yunxin.kit.chatkit.model.TeamSearchResult
import com.netease.yunxin.kit.chatkit.utils.SearchEngine
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend
import com.netease.yunxin.kit.corekit.im2.utils.IMKitUtils
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

object SearchRepo {

  private const val LIB_TAG = "SearchKit"
  private const val TAG = "SearchRepo"

  /**
   * This one engine instance is used by every search method in this object.
   */
  private val searchEngine = SearchEngine()

  /**
   * Turns the callback-based contact fetch into a suspend call. An error resumes with an empty
   * list, and a null success value also becomes an empty list, so searchFriend always gets a list
   * to iterate.
   */
  private suspend fun getSearchContactList():List<UserWithFriend>  = suspendCoroutine  { continuation ->
    ContactRepo.getContactList(false, object : FetchCallback<List<UserWithFriend>>{
      override fun onError(errorCode: Int, errorMsg: String?) {
        continuation.resume(emptyList())

      }

      override fun onSuccess(param: List<UserWithFriend>?) {
        continuation.resume(param ?: emptyList())
      }
    })
  }

  /**
   * Does the same for the team list: errors and null results both resume with an empty list.
   */
  private suspend fun getTeamList():List<V2NIMTeam> = suspendCoroutine  { continuation ->
    TeamRepo.getTeamList( object : FetchCallback<List<V2NIMTeam>> {
      override fun onError(errorCode: Int, errorMsg: String?) {
        continuation.resume(emptyList())
      }

      override fun onSuccess(param: List<V2NIMTeam>?) {
        continuation.resume(param ?: emptyList())
      }

    })
  }


  /**
   * Matches only the conversation name. The callback may be null; in that case the search still
   * runs and its result is discarded.
   */
  @JvmStatic
  fun searchConversationByName(
    text: String,
    conversationList: List<V2NIMConversation>,
    callback: FetchCallback<List<ConversationSearchInfo>>?
  ){
    ALog.d(LIB_TAG, TAG, "searchConversation:$text")
    CoroutineScope(Dispatchers.Default).launch {
      val resultList = mutableListOf<ConversationSearchInfo>()
      conversationList.forEach { conversation ->
        if (conversation.name == null) {
          return@forEach
        }
        val hitInfo = searchEngine.searchText(conversation.name, text)
        if (hitInfo != null) {
          resultList.add(ConversationSearchInfo(conversation).apply {
            this.hitInfo = hitInfo
            this.hitType = HitType.ConversationName
          })
        }
      }
      ALog.d(LIB_TAG, TAG, "searchConversation,result:${resultList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback?.onSuccess(resultList)
      }
    }
  }

  /**
   * Checks each contact's fields in priority order: alias, then user name, then account. The first
   * field that hits is recorded, and return@forEach moves on to the next contact, so each contact
   * appears at most once. Example: searching "Bob" for a contact with alias "Bob" and name "Bobby"
   * gives one entry with HitType.Alias.
   */
  @JvmStatic
  fun searchFriend(text: String, callback: FetchCallback<List<FriendSearchInfo>>) {
    ALog.d(LIB_TAG, TAG, "searchFriend:$text")
    CoroutineScope(Dispatchers.IO).launch {
      val list = getSearchContactList()
      val resultList = mutableListOf<FriendSearchInfo>()

      list.forEach { friend ->
        if (friend.alias != null) {
          val aliasHitInfo = searchEngine.searchText(friend.alias!!, text)
          if (aliasHitInfo != null) {
            resultList.add(FriendSearchInfo(friend).apply {
              this.hitInfo = aliasHitInfo
              this.hitType = HitType.Alias
            })
            return@forEach
          }
        }

        // This step runs only when there was no alias or the alias did not match.
        if (friend.userInfo?.name != null) {
          val nameHitInfo = searchEngine.searchText(friend.userInfo!!.name!!, text)
          if (nameHitInfo != null) {
            resultList.add(FriendSearchInfo(friend).apply {
              this.hitInfo = nameHitInfo
              this.hitType = HitType.UserName
            })
            return@forEach
          }
        }

        // The account is searched last and without a null check.
        val accountHitInfo =
          searchEngine.searchText(friend.account, text)
        if (accountHitInfo != null) {
          resultList.add(FriendSearchInfo(friend).apply {
            this.hitInfo = accountHitInfo
            this.hitType = HitType.Account
          })
        }
      }
      ALog.d(LIB_TAG, TAG, "searchFriend,result:${resultList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(resultList)
      }
    }
  }

  /**
   * Unlike searchFriend, this method matches only friend.name in the caller's list and labels
   * every hit as UserName.
   */
  @JvmStatic
  fun searchFriendByName(
    text: String,
    friendList: List<UserWithFriend>,
    callback: FetchCallback<List<FriendSearchInfo>>
  ) {
    ALog.d(LIB_TAG, TAG, "searchFriend:$text")
    CoroutineScope(Dispatchers.Default).launch {
      val resultList = mutableListOf<FriendSearchInfo>()
      friendList.forEach { friend ->
        val hitInfo =
          searchEngine.searchText(friend.name, text)
        if (hitInfo != null) {
          resultList.add(FriendSearchInfo(friend).apply {
            this.hitInfo = hitInfo
            this.hitType = HitType.UserName
          })
        }
      }
      ALog.d(LIB_TAG, TAG, "searchFriend,result:${resultList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(resultList)
      }
    }
  }

  /**
   * Matching teams are split by IMKitUtils.isTeamGroup. Teams for which it returns true go to the
   * group list, and all others go to the team list.
   */
  @JvmStatic
  fun searchTeam(text: String, callback: FetchCallback<TeamSearchResult>) {
    ALog.d(LIB_TAG, TAG, "searchTeam:$text")
    CoroutineScope(Dispatchers.IO).launch {
      val list = getTeamList()
      val teamResultList = mutableListOf<TeamSearchInfo>()
      val groupResultList = mutableListOf<TeamSearchInfo>()
      list.forEach { team ->
        val hitInfo = searchEngine.searchText(team.name, text)
        if (hitInfo != null) {
          val searchInfo = TeamSearchInfo(team).apply {
            this.hitInfo = hitInfo
            this.hitType = HitType.TeamName
          }
          if (IMKitUtils.isTeamGroup(team)) {
            groupResultList.add(searchInfo)
          } else {
            teamResultList.add(searchInfo)
          }
        }
      }

      // The constructor takes the team list first and the group list second, matching the order
      // the log line reads them back.
      val resultInfo = TeamSearchResult(teamResultList, groupResultList)
      ALog.d(LIB_TAG, TAG, "searchTeam,result:${resultInfo.teamList.size},${resultInfo.groupList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(resultInfo)
      }
    }
  }

  /**
   * Searches a caller-supplied team list by name without splitting by group type. A null callback
   * drops the result.
   */
  @JvmStatic
  fun searchTeamByName(
    text: String,
    myTeamList: List<V2NIMTeam>,
    callback: FetchCallback<List<TeamSearchInfo>>?
  ) {
    ALog.d(LIB_TAG, TAG, "searchTeam:$text")
    CoroutineScope(Dispatchers.Default).launch {
      val resultList = mutableListOf<TeamSearchInfo>()
      myTeamList.forEach { team ->
        val hitInfo = searchEngine.searchText(team.name, text)
        if (hitInfo != null) {
          resultList.add(TeamSearchInfo(team).apply {
            this.hitInfo = hitInfo
            this.hitType = HitType.TeamName
          })
        }
      }
      ALog.d(LIB_TAG, TAG, "searchTeam,result:${resultList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback?.onSuccess(resultList)
      }
    }
  }
}
