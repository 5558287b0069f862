/*
 * Forwards event subscription requests to the SDK's EventSubscribeService and attaches the
 * caller's RequestCallback to each returned call. Change-listener registration goes to the
 * separate observer service. Both services are obtained lazily on first use. Register and
 * unregister share one observeEventChanged call, with the boolean choosing which happens.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.event.EventSubscribeService
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver
import com.netease.nimlib.sdk.event.model.Event
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest
import com.netease.nimlib.sdk.event.model.EventSubscribeResult

object EventSubscribeProvider {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls share a single service
   * lookup.
   */
  private val subscribe by lazy {
    NIMClient.getService(EventSubscribeService::class.java)
  }
  private val subscribeObserver by lazy {
    NIMClient.getService(EventSubscribeServiceObserver::class.java)
  }

  fun batchUnSubscribeEvent(requests: EventSubscribeRequest, callback: RequestCallback<Void>?) {
    subscribe.batchUnSubscribeEvent(requests).setCallback(callback)
  }

  fun publishEvent(event: Event) {
    // No callback is attached, so the publish outcome is not reported to the caller.
    subscribe.publishEvent(event)
  }

  fun querySubscribeEventByType(
    request: EventSubscribeRequest,
    callback: RequestCallback<List<EventSubscribeResult>>?
  ) {
    // The SDK method is querySubscribeEvent; only this wrapper's name says "ByType".
    subscribe.querySubscribeEvent(request).setCallback(callback)
  }

  fun registerEventChangeListener(listener: Observer<List<Event>>) {
    // true registers the observer for event changes.
    subscribeObserver.observeEventChanged(listener, true)
  }

  fun subscribeEvent(request: EventSubscribeRequest, callback: RequestCallback<List<String>>?) {
    subscribe.subscribeEvent(request).setCallback(callback)
  }

  fun unregisterEventChangeListener(listener: Observer<List<Event>>) {
    // false removes an observer passed earlier to registerEventChangeListener.
    subscribeObserver.observeEventChanged(listener, false)
  }

  fun unsubscribeEvent(request: EventSubscribeRequest, callback: RequestCallback<List<String>>?) {
    subscribe.unSubscribeEvent(request).setCallback(callback)
  }
}
