package com.bralenor.news.network

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.news.model.NewsFeedCard

/**
 * A null result means no usable feed or config; the view model treats it as a failed load.
 */
interface CDNMobileDataSource {
    suspend fun getConfig(appVersion: String): ApplicationConfiguration?

    suspend fun getConfigVersion(appVersion: String): ApplicationConfigVersion?

    suspend fun getNewsFeedFile(newsFeedPath: String): List<NewsFeedCard>?
}
