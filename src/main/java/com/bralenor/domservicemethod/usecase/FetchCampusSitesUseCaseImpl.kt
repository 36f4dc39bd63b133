/*
 * Fetches the campus sites for one region by handing the regionId to CampusBaseProvider on a
 * background dispatcher. The provider's DomainResult goes back to the caller unchanged, with no
 * mapping or filtering.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusSite
import com.bralenor.domservicemethod.provider.CampusBaseProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchCampusSitesUseCaseImpl(
    val provider: CampusBaseProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FetchCampusSitesUseCase {
    override suspend fun execute(regionId: Int): DomainResult<List<CampusSite>> =
        withContext(ioDispatcher) {
            provider.fetchCampusSites(regionId = regionId)
        }
}
