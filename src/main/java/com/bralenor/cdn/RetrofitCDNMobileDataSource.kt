/*
 * Implements the data source with a Gson-backed Retrofit service, built once per instance, and
 * returns the body of each response after passing its Deferred through getResult.
 */
package com.bralenor.cdn

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import okhttp3.OkHttpClient

class RetrofitCDNMobileDataSource(rootUrl: String, okHttpClient: OkHttpClient) : CDNMobileDataSource {

    private val service = createServiceGson(rootUrl, okHttpClient, CDNMobileService::class.java)

    /**
     * The nullable body is returned as is, matching the interface's nullable result.
     */
    override suspend fun getConfig(appVersion: String): ApplicationConfiguration? =
        this.service.getConfigAsync(appVersion).getResult().body

    override suspend fun getConfigVersion(appVersion: String): ApplicationConfigVersion? =
        this.service.getConfigVersionAsync(appVersion).getResult().body
}
