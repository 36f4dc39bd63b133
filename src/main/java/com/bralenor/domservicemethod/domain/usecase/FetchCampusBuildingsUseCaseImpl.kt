/*
 * Loads a site's campus buildings from CampusBaseProvider on a background dispatcher and returns
 * the provider's DomainResult unchanged.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.CampusBaseProvider
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCampusBuildingsUseCaseImpl(
    val provider: CampusBaseProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FetchCampusBuildingsUseCase {

    override suspend fun execute(siteId: Int): DomainResult<List<CampusBuilding>> =
        withContext(ioDispatcher) {
            provider.fetchCampusBuildings(siteId)
        }
}
