/*
 * Retrofit endpoints, relative to the base URL the service is built with, that return each CDN
 * resource as a Deferred response for the caller to await.
 */
package com.bralenor.news.network

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CDNMobileService {
    /**
     * appVersion fills one path segment, so a version's config and its config_version.cfg sit in
     * the same folder.
     */
    @GET("android/main/config/{appVersion}/google.cfg")
    fun getConfigAsync(@Path("appVersion") appVersion: String): Deferred<Response<ApplicationConfiguration>>

    @GET("android/main/config/{appVersion}/config_version.cfg")
    fun getConfigVersionAsync(@Path("appVersion") appVersion: String): Deferred<Response<ApplicationConfigVersion>>

    /**
     * The body is read as a raw JsonObject because the cards sit under a key inside it, and
     * RetrofitCDNMobileDataSource unwraps them.
     */
    @GET("{newsFeedPath}/newsfeed_v_1.7.json")
    fun getNewsFeedFileAsync(@Path("newsFeedPath") newsFeedPath: String): Deferred<Response<JsonObject>>

    /**
     * Gson maps the top-level JSON array of faq_<language>.json straight into the list.
     */
    @GET("android/main/config/loyalty/faq_{language}.json")
    fun getLoyaltyFaqsAsync(@Path("language") language: String): Deferred<Response<List<LoyaltyFAQ>>>
}
