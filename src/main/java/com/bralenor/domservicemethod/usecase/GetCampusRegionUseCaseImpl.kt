/*
 * Retrieves campus regions by switching to the network dispatcher and calling
 * CampusRegionProvider. The provider's DomainResult goes straight back to the caller without any
 * mapping.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.provider.CampusRegionProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCampusRegionUseCaseImpl(
    private val campusRegionProvider: CampusRegionProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetCampusRegionUseCase {
    override suspend fun getCampusRegion(): DomainResult<List<CampusRegion>> =
        withContext(networkDispatcher) {
            campusRegionProvider.getCampusRegion()
        }
}
