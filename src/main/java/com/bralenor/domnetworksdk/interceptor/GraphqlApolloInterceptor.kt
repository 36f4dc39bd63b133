/*
 * Times every GraphQL response passing through the Apollo interceptor chain and reports it as a
 * network-call timing event, named by the base url plus the operation name, while passing
 * responses through unchanged.
 */
package com.bralenor.domnetworksdk.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.raygun.raygun4android.RaygunRUMEventType
import com.raygun.raygun4android.rum.RUM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GraphqlApolloInterceptor(private val url: String) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // The clock starts when intercept is called, not when the returned flow is collected, so
        // any delay before collection counts toward the duration.
        val startTime = System.currentTimeMillis()
        return chain.proceed(request)
            .onEach {
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                RUM.instance.sendRUMTimingEvent(
                    RaygunRUMEventType.NETWORK_CALL,
                    "$url/${request.operation.name()}",
                    duration
                )
            }
    }
}
