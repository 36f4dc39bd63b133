/*
 * Supplies the legal options by passing the market configuration repository's list straight
 * through, with no filtering or caching.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

class GetAvailableLegalOptionsUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository
) : GetAvailableLegalOptionsUseCase {
    override fun execute(): List<String> {
        return marketConfigRepository.availableLegalOptions()
    }
}
