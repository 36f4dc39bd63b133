/*
 * Declares the suspending reads a caller makes against the CDN: app configuration, its version
 * file, the news feed cards and the loyalty FAQs, each result nullable.
 */
package com.bralenor.news.network

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ
import com.bralenor.news.model.NewsFeedCard

interface CDNMobileDataSource {
    suspend fun getConfig(appVersion: String): ApplicationConfiguration?

    suspend fun getConfigVersion(appVersion: String): ApplicationConfigVersion?

    suspend fun getNewsFeedFile(newsFeedPath: String): List<NewsFeedCard>?

    /** The loyalty programme's questions and answers in the given language ("en", "es"). */
    suspend fun getLoyaltyFaqs(language: String): List<LoyaltyFAQ>?
}
