/*
 * Implements CDNMobileDataSource over a CDNMobileService built from rootUrl and the given
 * OkHttpClient. Each method passes the service's Deferred through getResult and reads body and
 * successful from what comes back. The config calls hand back the body as it is, the FAQ call only
 * when successful, and the news feed call also pulls the card array out of its wrapper object.
 */
package com.bralenor.news.network

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ
import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.news.model.NewsFeedCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient

class RetrofitCDNMobileDataSource(rootUrl: String, okHttpClient: OkHttpClient) : CDNMobileDataSource {

    /**
     * Built once per instance and shared by all four methods.
     */
    private val service: CDNMobileService = createServiceGson(rootUrl, okHttpClient, CDNMobileService::class.java)

    override suspend fun getConfig(appVersion: String): ApplicationConfiguration? {
        return service.getConfigAsync(appVersion).getResult().body
    }

    override suspend fun getConfigVersion(appVersion: String): ApplicationConfigVersion? {
        return service.getConfigVersionAsync(appVersion).getResult().body
    }

    override suspend fun getNewsFeedFile(newsFeedPath: String): List<NewsFeedCard>? {
        val response = service.getNewsFeedFileAsync(newsFeedPath).getResult()
        response.body?.let {
            // A missing body, an unsuccessful response or a body without the "feed" key all fall
            // through to null.
            if (response.successful && it.has(JSON_KEY_FEED)) {
                val newsFeedCards = it.getAsJsonArray(JSON_KEY_FEED)
                // The anonymous TypeToken subclass keeps the generic List<NewsFeedCard> type,
                // which a class literal would erase, so Gson builds NewsFeedCard elements.
                val type = object : TypeToken<List<NewsFeedCard>>() {

                }.type
                // The array is written back to a string and parsed again; for example {"feed": []}
                // yields an empty list, not null.
                return Gson().fromJson(newsFeedCards.toString(), type)
            }
        }

        return null
    }

    /** Null for an unsuccessful response or a missing body. */
    override suspend fun getLoyaltyFaqs(language: String): List<LoyaltyFAQ>? {
        val response = service.getLoyaltyFaqsAsync(language).getResult()
        return if (response.successful) response.body else null
    }

    companion object {
        const val JSON_KEY_FEED = "feed"
    }
}
