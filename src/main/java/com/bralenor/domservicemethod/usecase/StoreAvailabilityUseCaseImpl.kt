/*
 * Delegates the single-slot availability lookup to the provider, running it on a network
 * dispatcher that defaults to IO.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.provider.StoreAvailabilityProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityUseCaseImpl(
    private val provider: StoreAvailabilityProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreAvailabilityUseCase {

    override suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String?,
    ): DomainResult<FutureStoreAvailability> {
        // Named arguments tie storeId, date and time to the provider's parameters, so the three
        // strings cannot be swapped by position; a null time is forwarded unchanged.
        return withContext(networkDispatcher) {
            provider.getStoreAvailability(
                storeId = storeId,
                date = date,
                time = time,
            )
        }
    }
}
