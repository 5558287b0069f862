/*
 * Builds a module's init report from its info, adding a fixed report type, platform and the
 * current time.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleInitEvent(
  private val defaultAppKey : String ,
  private val moduleInfo : ModuleInfo
) : Event {

  override val eventId: String = "init"

  override val priority: EventPriority = EventPriority.NORMAL

  override fun toMap(): Map<String, Any> {
    return buildMap<String, Any> {
      putAll(moduleInfo.toMap())
      // Put after moduleInfo's map so it overrides that appKey; a null or empty key falls back to
      // defaultAppKey.
      put( "appKey" ,  moduleInfo.appKey.takeUnless { it.isNullOrEmpty() } ?: defaultAppKey )
      put( "reportType" ,  "init" )
      put( "platform" ,  "Android" )
      put( "timeStamp" ,  System.currentTimeMillis() )
    }
  }

}
