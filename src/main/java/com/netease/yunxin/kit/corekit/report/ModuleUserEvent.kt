/*
 * Wraps another event for a module and user, delegating id and priority and adding the user id and
 * network type.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleUserEvent(
  val moduleInfo: ModuleInfo,
  private val userId: String ? ,
  private val event: Event
) : Event{

  val appKey : String? get() = moduleInfo.appKey

  /**
   * Read once at construction, not when toMap runs.
   */
  private val networkType = NetworkTypeProvider.getNetworkType()

  override val eventId: String get() = event.eventId

  override val priority: EventPriority get() = event.priority


  override fun toMap(): Map<String, Any> {
    return buildMap<String, Any> {
      putIfNotEmpty( "userId" ,  userId )
      put( "networkType" ,  networkType )
      // Module info is added last, so its keys override same-named keys from the wrapped event.
      putAll(event.toMap())
      putAll(moduleInfo.toMap())
    }
  }
}
