/*
 * Passes each Apollo response through unchanged, and for a response with errors also publishes a
 * trace id to a TraceIdPublisher. The id is the first non-blank string found under the traceId
 * extension key of the errors. The published message joins the distinct error messages with
 * newlines. Failures while publishing are logged and not rethrown, so responses still reach the
 * collector.
 */
package com.bralenor.domnetworksdk.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.bralenor.domnetworksdk.interactor.TraceIdPublisher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class TraceIdInterceptor(
    private val traceIdPublisher: TraceIdPublisher,
) : ApolloInterceptor {
    companion object {
        private const val TRACE_ID_LOG_TAG = "TraceIdInterceptor"
        const val TRACE_ID_EXTENSION_KEY = "traceId"
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        val responses = chain.proceed(request)
        return responses.onEach { response ->
            publishTraceIdIfPresent(response)
        }
    }

    private fun <D : Operation.Data> publishTraceIdIfPresent(response: ApolloResponse<D>) {
        // Responses whose error list is null or empty publish nothing.
        if (response.errors.isNullOrEmpty()) return
        try {
            // First non-blank trace id found among the errors' extensions
            val traceId =
                response.errors
                    ?.firstNotNullOfOrNull { error ->
                        (error.extensions?.get(TRACE_ID_EXTENSION_KEY) as? String)?.takeIf { it.isNotBlank() }
                    }
            // When no error carries a usable id, nothing is published.
            traceId
                ?.also { id ->
                    val consolidatedMessage =
                        response.errors
                            ?.map { it.message }
                            ?.distinct()
                            ?.joinToString(separator = "\n")
                            .orEmpty()
                    // Duplicate messages collapse, so messages a, a, b publish as "a" and "b" on
                    // two lines.
                    traceIdPublisher.publish(id, consolidatedMessage)
                }
        } catch (error: Throwable) {
            // Catching Throwable keeps a publisher failure from breaking the response flow.
            Timber.tag(TRACE_ID_LOG_TAG).e(error, "Failed to publish GraphQL error traceId")
        }
    }
}
