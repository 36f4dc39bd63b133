/*
 * Fetches campus regions from CampusRegionProvider, switching to networkDispatcher first so the
 * caller's dispatcher is not blocked.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.CampusRegionProvider
import com.bralenor.domservicemethod.domain.model.CampusRegion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCampusRegionUseCaseImpl(
    private val campusRegionProvider: CampusRegionProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetCampusRegionUseCase {

    override suspend fun getCampusRegion(): DomainResult<List<CampusRegion>> {
        return withContext(networkDispatcher) {
            // The provider's DomainResult, success or failure, is returned without mapping.
            campusRegionProvider.getCampusRegion()
        }
    }
}
