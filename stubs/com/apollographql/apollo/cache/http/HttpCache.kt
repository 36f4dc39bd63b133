// Stand-in for com.apollographql.apollo:apollo-http-cache 4.x (not served): a small on-disk cache of
// query responses with the members the app calls (httpCache, httpExpireTimeout, ApolloClient.httpCache).
@file:JvmName("HttpCache")

package com.apollographql.apollo.cache.http

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.MutableExecutionOptions
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.api.http.valueOf
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.apollographql.apollo.network.http.HttpNetworkTransport
import java.io.File
import kotlinx.coroutines.flow.Flow
import okio.Buffer
import okio.ByteString.Companion.toByteString

private const val CACHE_DO_NOT_STORE = "X-APOLLO-CACHE-DO-NOT-STORE"
private const val CACHE_EXPIRE_TIMEOUT_HEADER = "X-APOLLO-EXPIRE-TIMEOUT"
private const val CACHE_OPERATION_TYPE_HEADER = "X-APOLLO-CACHE-OPERATION-TYPE"

interface ApolloHttpCache {
    fun clearAll()
}

/** Answers a query from a stored response younger than the expire timeout, else from the network. */
class CachingHttpInterceptor(private val directory: File, private val maxSize: Long) : HttpInterceptor, ApolloHttpCache {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // A query is always tried against the cache first, since no fetch-policy header is read,
        // unlike the library's network-first and cache-only choices.
        if (request.headers.valueOf(CACHE_OPERATION_TYPE_HEADER) != "query") return chain.proceed(request)
        val key = Buffer().writeUtf8(request.url).also { request.body?.writeTo(it) }.sha256().hex()
        val file = File(directory, key)
        val expireMillis = request.headers.valueOf(CACHE_EXPIRE_TIMEOUT_HEADER)?.toLongOrNull() ?: 0L
        synchronized(this) {
            if (file.exists() && (expireMillis <= 0 || System.currentTimeMillis() - file.lastModified() < expireMillis)) {
                // A hit comes back as status 200 with only the stored body; the library also
                // restores headers and marks the response as read from cache.
                return HttpResponse.Builder(200).body(file.readBytes().toByteString()).build()
            }
        }
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299 || request.headers.valueOf(CACHE_DO_NOT_STORE)?.lowercase() == "true") {
            return response
        }
        val bytes = response.body?.readByteString() ?: return response
        synchronized(this) {
            directory.mkdirs()
            file.writeBytes(bytes.toByteArray())
            trim()
        }
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(bytes).build()
    }

    private fun trim() {
        // Evicts the files written longest ago, as a read leaves their timestamp unchanged, while
        // the library's disk cache evicts by least recent use.
        val files = directory.listFiles().orEmpty().sortedBy { it.lastModified() }
        var size = files.sumOf { it.length() }
        for (old in files) {
            if (size <= maxSize) break
            size -= old.length()
            old.delete()
        }
    }

    @Synchronized
    override fun clearAll() {
        directory.listFiles()?.forEach { it.delete() }
    }
}

private object OperationTypeInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> =
        chain.proceed(
            request.newBuilder()
                .addHttpHeader(CACHE_OPERATION_TYPE_HEADER, if (request.operation is Query<*>) "query" else "mutation")
                .build()
        )
}

fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder =
    addHttpInterceptor(CachingHttpInterceptor(directory, maxSize)).addInterceptor(OperationTypeInterceptor)

fun <T> MutableExecutionOptions<T>.httpExpireTimeout(millis: Long): T =
    addHttpHeader(CACHE_EXPIRE_TIMEOUT_HEADER, millis.toString())

val ApolloClient.httpCache: ApolloHttpCache
    get() = (networkTransport as? HttpNetworkTransport)?.interceptors?.filterIsInstance<CachingHttpInterceptor>()?.firstOrNull()
        ?: error("Apollo: no http cache configured")
