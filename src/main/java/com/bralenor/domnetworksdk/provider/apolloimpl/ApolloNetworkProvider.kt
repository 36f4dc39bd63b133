/*
 * Implements NetworkProvider on top of an ApolloClient: each operation is handed to handleMutation
 * or handleQuery together with a callback that reports every DOMError found to the shared
 * errorHandler, and the resulting NetworkResult is returned unchanged. The Apollo client and error
 * handler are injected, so one provider reports all failures to the same handler.
 */
package com.bralenor.domnetworksdk.provider.apolloimpl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.http.httpCache
import com.bralenor.domnetworksdk.handler.NetworkErrorHandler
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class ApolloNetworkProvider(
    private val apolloClient: ApolloClient,
    private val errorHandler: NetworkErrorHandler
) : NetworkProvider {
    /**
     * add, delete and update run identical code, so which server operation happens depends only on
     * the mutation the caller passes in.
     */
    override suspend fun <T : Mutation.Data> add(mutation: Mutation<T>, headers: Map<String, String>): NetworkResult<T> =
        apolloClient.handleMutation(mutation, headers) { errorHandler.register(it) }

    override suspend fun <T : Mutation.Data> delete(mutation: Mutation<T>, headers: Map<String, String>): NetworkResult<T> =
        apolloClient.handleMutation(mutation, headers) { errorHandler.register(it) }

    override suspend fun <T : Mutation.Data> update(mutation: Mutation<T>,  headers: Map<String, String>): NetworkResult<T> =
        apolloClient.handleMutation(mutation, headers) { errorHandler.register(it) }

    /**
     * enableHttpCache is forwarded to handleQuery, which turns it into a per-call do-not-store
     * header.
     */
    override suspend fun <T : Query.Data> fetch(query: Query<T>, headers: Map<String, String>, enableHttpCache: Boolean): NetworkResult<T> =
        apolloClient.handleQuery(query, headers, enableHttpCache) { errorHandler.register(it) }

    override fun clearAllHttpCache() {
        // Deletes the disk cache of the HTTP caching interceptor and recreates it
        apolloClient.httpCache.clearAll()
    }
}
