/*
 * Adapts ApolloClient calls into NetworkResult values: each helper builds an ApolloCall for the
 * operation and lets getResult apply headers, execute and classify errors. The cast to
 * NetworkResult<T> is unchecked because the operation is taken as Mutation<*> or Query<*>.
 */
package com.bralenor.domnetworksdk.provider.apolloimpl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.provider.NetworkResult

@Suppress("UNCHECKED_CAST")
suspend fun <T> ApolloClient.handleMutation(
    mutation: Mutation<*>,
    headers: Map<String, String>,
    onError: (DOMError) -> Unit
): NetworkResult<T> = mutation(mutation)
    .getResult(headers, onError) as NetworkResult<T>

/**
 * With enableHttpCache false the header value is "true"; with true it is "false".
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ApolloClient.handleQuery(
    query: Query<*>,
    headers: Map<String, String>,
    enableHttpCache: Boolean,
    onError: (DOMError) -> Unit
): NetworkResult<T> = query(query)
    // Keeps the response out of the HTTP cache when caching is disabled
    .addHttpHeader("X-APOLLO-CACHE-DO-NOT-STORE", (enableHttpCache.not()).toString())
    .getResult(headers, onError) as NetworkResult<T>
