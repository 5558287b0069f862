/*
 * Provides no-op versions of every V2NIMTeamListener callback, covering team sync, team lifecycle,
 * join actions and member changes, so a subclass overrides only what it needs. Unlike the other
 * adapters in this package it has no internal modifier, so code outside the module can extend it
 * as well.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember

open class TeamListenerImpl : V2NIMTeamListener {
  override fun onSyncStarted() {
  }

  override fun onSyncFinished() {
  }

  override fun onSyncFailed(error: V2NIMError?) {
  }

  override fun onTeamCreated(team: V2NIMTeam?) {
  }

  override fun onTeamDismissed(team: V2NIMTeam?) {
  }

  override fun onTeamInfoUpdated(team: V2NIMTeam?) {
  }

  override fun onTeamJoined(team: V2NIMTeam?) {
  }

  /**
   * isKicked tells a kick apart from a voluntary exit, and the default ignores both.
   */
  override fun onTeamLeft(team: V2NIMTeam?, isKicked: Boolean) {
  }

  override fun onReceiveTeamJoinActionInfo(joinActionInfo: V2NIMTeamJoinActionInfo?) {
  }

  override fun onTeamMemberInfoUpdated(teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  override fun onTeamMemberJoined(teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  override fun onTeamMemberKicked(operatorAccountId: String?, teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  override fun onTeamMemberLeft(teamMembers: MutableList<V2NIMTeamMember>?) {
  }
}
