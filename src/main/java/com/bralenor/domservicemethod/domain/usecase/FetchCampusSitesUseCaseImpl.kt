/*
 * Loads a region's campus sites from CampusBaseProvider on a background dispatcher and passes back
 * the provider's DomainResult unchanged.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.CampusBaseProvider
import com.bralenor.domservicemethod.domain.model.CampusSite
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCampusSitesUseCaseImpl(
    val provider: CampusBaseProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FetchCampusSitesUseCase {

    override suspend fun execute(regionId: Int): DomainResult<List<CampusSite>> =
        withContext(ioDispatcher) {
            provider.fetchCampusSites(regionId)
        }
}
