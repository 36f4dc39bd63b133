/*
 * Implements the REST provider on top of the Retrofit service, sending both calls through one
 * wrapper that reduces each response to its body or null.
 */
package com.bralenor.domnetworksdk.provider

import java.io.IOException
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class RetrofitNetworkProviderImp(
    private val retrofitService: RetrofitService,
) : RetrofitNetworkProvider {
    override suspend fun post(url: String, headers: Map<String, String>, body: RequestBody): ResponseBody? =
        bodyOrNull { retrofitService.post(url, headers, body) }

    /**
     * A GET carries no body (OkHttp refuses one), so body is not sent.
     */
    override suspend fun get(url: String, headers: Map<String, String>, body: RequestBody): ResponseBody? =
        bodyOrNull { retrofitService.get(url, headers) }

    /**
     * A non-2xx status gives null, and an IOException is logged and gives null; any other
     * exception, coroutine cancellation included, reaches the caller.
     */
    private suspend fun bodyOrNull(call: suspend () -> Response<ResponseBody>): ResponseBody? =
        try {
            call().let { if (it.isSuccessful) it.body() else null }
        } catch (exception: IOException) {
            Timber.e(exception, "REST call failed")
            null
        }
}
