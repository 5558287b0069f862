/*
 * Records one API call as a high-priority report event: the start time is fixed at construction,
 * setResult stamps the end and duration, and toMap flattens everything into a property map, with
 * parameters sent as a JSON string.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson

class ApiEvent(private val methodName: String) : Event {


    override val priority: EventPriority get() = EventPriority.HIGH

    override val eventId: String get() = "XKit_API_Event"

    private val params: MutableMap<String, Any> = mutableMapOf()
    /**
     * Taken once when the event is created, so the duration spans construction to setResult.
     */
    private val startTime: Long = System.currentTimeMillis()
    private var endTime: Long = 0
    private var duration: Long = 0
    private var code: Int = 0
    private var msg: String? = null

    private var privateParams: String? = null

    var userId: String? = null

    var id1: String? = null

    var id2: String? = null

    var extension: String? = null

    /**
     * A null value is ignored, so the key keeps any value it already had.
     */
    fun addParam(key: String, value: Any?): ApiEvent {
        value?.let { params[key] = it }
        return this
    }


    fun setParamsForce(params: String) {
        privateParams = params
    }

    fun setParams(params: Map<String, Any>): ApiEvent {
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    /**
     * Duration is end minus start, e.g. created at 1000 ms and finished at 1250 ms gives 250;
     * without this call endTime and duration stay 0.
     */
    fun setResult(code: Int, msg: String? = null): ApiEvent {
        this.code = code
        this.msg = msg
        endTime = System.currentTimeMillis()
        duration = endTime - startTime
        return this
    }

    override fun toMap(): Map<String, Any> {
        val eventProperties = mutableMapOf<String, Any>()
        eventProperties["code"] = code
        eventProperties["startTime"] = startTime
        eventProperties["endTime"] = endTime
        eventProperties["duration"] = duration
        eventProperties["timeStamp"] = startTime
        eventProperties["methodName"] = methodName
        eventProperties.putIfNotNull ( "userId" ,  userId )
        eventProperties.putIfNotNull ( "id1" ,  id1 )
        eventProperties.putIfNotNull ( "id2" ,  id2 )
        eventProperties.putIfNotNull ( "extension" ,  extension )
        eventProperties.putIfNotNull ( "message" ,  msg )
        // A non-empty pre-serialized string wins; the map is serialized with Gson only when that
        // string is null or empty and the map has entries.
        if (!privateParams.isNullOrEmpty()) {
            eventProperties["params"] = privateParams!! //已经Json过的参数
        } else if (params.isNotEmpty()) {
            eventProperties["params"] = Gson().toJson(params) //未Json参数，转译Json
        }
        return eventProperties
    }

}
