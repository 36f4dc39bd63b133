// Stand-in for the Kount SDK's analytics POST request and its request queue (not served; the SDK posts through
// Volley, which the app does not carry): an analytics service, so the queue keeps the requests and sends nothing.
package com.kount.api.analytics.network

import android.content.Context

/** A POST of [body] (JSON) to [url]. */
class NetworkRequest2(val body: String, val url: String)

/** The process's queue of analytics requests. */
class RequestQueue private constructor() {
    /** Requests that would have been posted, in order. */
    val requests = mutableListOf<NetworkRequest2>()

    fun add(request: NetworkRequest2): NetworkRequest2 {
        requests += request
        return request
    }

    companion object {
        private val INSTANCE = RequestQueue()

        fun get(context: Context?): RequestQueue = INSTANCE
    }
}
