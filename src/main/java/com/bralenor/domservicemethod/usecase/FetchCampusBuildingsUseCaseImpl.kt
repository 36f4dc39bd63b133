/*
 * Fetches the campus buildings for one site by handing the siteId to CampusBaseProvider on a
 * background dispatcher. The provider's DomainResult goes back to the caller unchanged, with no
 * mapping or filtering.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.provider.CampusBaseProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchCampusBuildingsUseCaseImpl(
    val provider: CampusBaseProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FetchCampusBuildingsUseCase {
    override suspend fun execute(siteId: Int): DomainResult<List<CampusBuilding>> =
        withContext(ioDispatcher) {
            provider.fetchCampusBuildings(siteId = siteId)
        }
}
