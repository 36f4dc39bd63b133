package com.bralenor.domnetworksdk.provider

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

/**
 * Runs GraphQL operations; add, delete and update send mutations, fetch sends queries. A query's
 * response is kept in the HTTP cache only when enableHttpCache is set.
 */
interface NetworkProvider {
    suspend fun <T : Mutation.Data> add(mutation: Mutation<T>, headers: Map<String, String> = emptyMap()): NetworkResult<T>
    suspend fun <T : Mutation.Data> delete(mutation: Mutation<T>, headers: Map<String, String> = emptyMap()): NetworkResult<T>
    suspend fun <T : Mutation.Data> update(mutation: Mutation<T>, headers: Map<String, String> = emptyMap()): NetworkResult<T>
    suspend fun <T : Query.Data> fetch(
        query: Query<T>,
        headers: Map<String, String> = emptyMap(),
        enableHttpCache: Boolean = false,
    ): NetworkResult<T>
    fun clearAllHttpCache()
}
