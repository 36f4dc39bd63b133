/*
 * Supplies a default map position by copying the latitude and longitude of the market
 * configuration's fallback location into a LatLng. The repository is read on every invoke, and the
 * values are not checked.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domtracker.domain.usecase.GetFallbackLocationUseCase

class GetFallbackLocationUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository
) : GetFallbackLocationUseCase {
    override fun invoke(): LatLng {
        val market = marketConfigRepository.fallbackLocation
        return LatLng(latitude = market.latitude, longitude = market.longitude)
    }
}
