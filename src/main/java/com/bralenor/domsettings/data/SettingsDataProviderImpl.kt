/*
 * Implements the settings data operations by handing each one to an injected collaborator.
 * Sign-out goes to the user session provider. The support, privacy and accessibility URLs are
 * built from fixed paths by marketSpecConfig. Legal and disclosure content is fetched as a GraphQL
 * query through the network provider. The URL properties are recomputed on every read rather than
 * stored.
 */
package com.bralenor.domsettings.data

import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class SettingsDataProviderImpl(
    private val networkProvider: NetworkProvider,
    private val userSessionProvider: UserSessionProvider,
    private val marketSpecConfig: MarketSpecConfig,
    private val marketConfigRepository: MarketConfigRepository
) : SettingsDataProvider {
    override suspend fun clearUserSession() {
        userSessionProvider.signOut()
    }

    override suspend fun getCustomerSupportPageURL(): String {
        return marketSpecConfig.getURLFromEnv("/content/customer-support")
    }

    /**
     * Unlike the other URLs, this one is not built by marketSpecConfig, so it stays the same
     * whatever that config resolves.
     */
    override val legalUrl: String
        // legal content is served from a fixed asset page
        get() = "https://cache.example/mobile/android/main/assets/en/legal.html"

    override val privacyPolicyUrl: String
        get() = marketSpecConfig.getURLFromEnv("/content/privacy")

    override val accessibilityPolicyUrl: String
        get() = marketSpecConfig.getURLFromEnv("/content/accessibility-policy")

    /**
     * The NetworkResult is returned as is, so callers must handle both success and failure.
     */
    override suspend fun getLegalAndDisclosureContentV2(): NetworkResult<LegalAndDisclosureV2Query.Data> {
        return networkProvider.fetch(
            LegalAndDisclosureV2Query()
        )
    }
}
