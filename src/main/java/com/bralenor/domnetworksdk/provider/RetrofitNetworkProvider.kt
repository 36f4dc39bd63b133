package com.bralenor.domnetworksdk.provider

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Plain REST calls to a full URL; a failed call or a non-2xx answer gives null.
 */
interface RetrofitNetworkProvider {
    suspend fun post(url: String, headers: Map<String, String>, body: RequestBody): ResponseBody?
    suspend fun get(url: String, headers: Map<String, String>, body: RequestBody): ResponseBody?
}
