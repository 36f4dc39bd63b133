/*
 * Builds a one-entry header map whose value is the locale held by the market configuration
 * repository, keyed by the header name from the sibling constants file.
 */
package com.bralenor.domtogglesdk.domain.provider.impl

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProvider

class DpzLanguageHeaderProviderImpl(
    val marketConfigRepository: MarketConfigRepository,
) : DpzLanguageHeaderProvider {
    override suspend fun getDpzLanguageHeader(): Map<String, String> {
        // The map always has exactly one entry, and the locale is passed through as is, with no
        // reformatting.
        return marketConfigRepository.locale.let {
            mapOf(HEADER_NAME to (it))
        }
    }
}
