/*
 * Declares a hook that turns an untyped creation map into a result map.
 */
package com.netease.yunxin.kit.chatkit.listener

interface ITeamCustom {
  /**
   * 创建讨论组
   */
  fun customCreateTeam(createInfo: Map<String,Any?>): Map<String, Any?>
}
