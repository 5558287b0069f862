/*
 * Wraps EventSubscribeProvider so callers get event subscription results through FetchCallback
 * instead of the SDK's RequestCallback. Observers registered here receive lists of changed events,
 * and publishEvent sends one event out. Each method that takes a callback maps the three
 * RequestCallback outcomes the same way: an exception becomes code -1 with the throwable's
 * message, a failure keeps the provider's code with fixed text, and a success passes the value
 * through. A null callback makes the result silently dropped.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.event.model.Event
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest
import com.netease.nimlib.sdk.event.model.EventSubscribeResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.EventSubscribeProvider

/**
 * 事件订阅
 */
object EventSubscribeRepo {

    /**
     * The provider keeps this observer until removeEventSubscribeObserver is called with the same
     * instance.
     */
    @JvmStatic
    fun addEventSubscribeObserver(observer: Observer<MutableList<Event>?>) {
        EventSubscribeProvider.registerEventChangeListener(observer)
    }

    /**
     * Success carries no data here: the callback gets the provider's Void value, which is always
     * null.
     */
    @JvmStatic
    fun batchUnSubscribeEvent(
        requests: EventSubscribeRequest,
        callback: FetchCallback<Void?>?
    ) {
        EventSubscribeProvider.batchUnSubscribeEvent(
            requests,
            object : RequestCallback<Void?> {
                override fun onException(apiResult: Throwable?) {
                    // An exception carries no code, so -1 marks it; the message is null when the
                    // throwable or its message is null.
                    callback?.onError(-1, apiResult?.message)
                }

                override fun onFailed(code: Int) {
                    // Only the numeric code comes from the provider; the text is the same for
                    // every failure.
                    callback?.onError(code, "on failed")
                }

                override fun onSuccess(param: Void?) {
                    callback?.onSuccess(param)
                }
            })
    }

    @JvmStatic
    fun publishEvent(event: Event) {
        // No callback is passed, so the caller learns nothing here about whether publishing
        // worked.
        EventSubscribeProvider.publishEvent(event)
    }

    /**
     * The result list reaches the callback as the provider returned it, including when it is empty
     * or null.
     */
    @JvmStatic
    fun querySubscribeEventByType(
        request: EventSubscribeRequest,
        callback: FetchCallback<MutableList<EventSubscribeResult>?>?
    ) {
        EventSubscribeProvider.querySubscribeEventByType(
            request,
            object : RequestCallback<List<EventSubscribeResult>?> {
                override fun onException(apiResult: Throwable?) {
                    callback?.onError(-1, apiResult?.message)
                }

                override fun onFailed(code: Int) {
                    callback?.onError(code, "on failed")
                }

                override fun onSuccess(list: List<EventSubscribeResult>?) {
                    callback?.onSuccess(list)
                }
            })
    }

    @JvmStatic
    fun removeEventSubscribeObserver(observer: Observer<MutableList<Event>?>) {
        // Removal only works with the observer instance that was registered; a different instance
        // leaves the old listener active.
        EventSubscribeProvider.unregisterEventChangeListener(observer)
    }

    /**
     * On success the provider's string list is forwarded unchanged, with no filtering or copying
     * in this method.
     */
    @JvmStatic
    fun subscribeEvent(
        request: EventSubscribeRequest,
        callback: FetchCallback<MutableList<String>?>?
    ) {
        EventSubscribeProvider.subscribeEvent(
            request,
            object : RequestCallback<List<String>?> {
                override fun onException(apiResult: Throwable?) {
                    callback?.onError(-1, apiResult?.message)
                }

                override fun onFailed(code: Int) {
                    callback?.onError(code, "on failed")
                }

                override fun onSuccess(successList: List<String>?) {
                    callback?.onSuccess(successList)
                }
            }
        )
    }

    @JvmStatic
    fun unsubscribeEvent(
        request: EventSubscribeRequest,
        callback: FetchCallback<MutableList<String>?>?
    ) {
        EventSubscribeProvider.unsubscribeEvent(
            request,
            object : RequestCallback<List<String>?> {
                override fun onException(apiResult: Throwable?) {
                    callback?.onError(-1, apiResult?.message)
                }

                override fun onFailed(code: Int) {
                    callback?.onError(code, "on failed")
                }

                override fun onSuccess(successList: List<String>?) {
                    callback?.onSuccess(successList)
                }
            }
        )
    }

    /**
     * Overload with a null callback: the provider still unsubscribes, but its outcome goes
     * unreported.
     */
    @JvmStatic
    fun unsubscribeEvent(request: EventSubscribeRequest) {
        EventSubscribeProvider.unsubscribeEvent(request, null)
    }
}
