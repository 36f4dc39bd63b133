package com.bralenor.domnetworksdk.interceptor

import com.apollographql.apollo.api.d0
import com.apollographql.apollo.api.e
import com.apollographql.apollo.api.f
import com.apollographql.apollo.interceptor.a
import com.apollographql.apollo.interceptor.b
import com.bralenor.domnetworksdk.interactor.TraceIdPublisher
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class TraceIdInterceptor(
    private val traceIdPublisher: TraceIdPublisher,
) : a {
    companion object {
        private const val TRACE_ID_LOG_TAG = "TraceIdInterceptor"
        const val TRACE_ID_EXTENSION_KEY = "traceId"
    }

    override fun <D : d0> intercept(
        request: e,
        chain: b,
    ): h<f<D>> {
        // Publishing hooks each emitted response, so the response flow is passed on unchanged.
        val response = chain.c(request)
        return response.onEach { f ->
            publishTraceIdIfPresent(f)
        }
    }

    private fun <D : d0> publishTraceIdIfPresent(response: f<D>) {
        // Responses without errors carry no trace id, so nothing is published.
        if (response.d.isNullOrEmpty()) return
        // Any failure here is logged and swallowed so reporting never breaks the request.
        try {
            // First non-blank trace id found among the errors' extensions
            val traceId =
                response.d
                    ?.firstNotNullOfOrNull { error ->
                        (error.d?.get(TRACE_ID_EXTENSION_KEY) as? String)?.takeIf { it.isNotBlank() }
                    }
            // Only publishes when some error had a non-blank traceId string; later errors' ids are
            // ignored.
            traceId
                ?.also { id ->
                    val consolidatedMessage =
                        response.d
                            ?.map { it.a }
                            ?.distinct()
                            ?.joinToString(separator = "\n")
                            .orEmpty()
                    traceIdPublisher.publish(id, consolidatedMessage)
                }
        } catch (error: Throwable) {
            Timber.tag(TRACE_ID_LOG_TAG).e(error, "Failed to publish GraphQL error traceId")
        }
    }
}
