/*
 * Creates an Analytics.Builder for a page name and runs an optional configuration lambda on it.
 * The companion object is the default that DigitalWalletAnalytics.Dependency delegates to. Because
 * it uses apply, it returns the new builder, not the lambda's result.
 */
package com.bralenor.digitalwallet.data.analytics

import com.bralenor.analytics.Analytics

interface DigitalWalletAnalyticsContext {
    fun configure(
        pageName: String,
        configuration: Analytics.Builder.() -> Analytics.Builder = { this }
    ): Analytics.Builder

    companion object : DigitalWalletAnalyticsContext {
        override fun configure(
            pageName: String,
            configuration: Analytics.Builder.() -> Analytics.Builder
        ): Analytics.Builder =
            Analytics.Builder(pageName).apply { configuration() }
    }
}
