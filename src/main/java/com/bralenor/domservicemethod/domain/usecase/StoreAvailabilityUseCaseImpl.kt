/*
 * Runs the provider's single-slot availability lookup on a replaceable dispatcher, which defaults
 * to Dispatchers.IO. Callers on the main thread therefore suspend instead of blocking.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.StoreAvailabilityProvider
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityUseCaseImpl(
    private val provider: StoreAvailabilityProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreAvailabilityUseCase {
    override suspend fun getStoreAvailability(
        storeId: String?,
        date: String?,
        time: String?
    ): DomainResult<FutureStoreAvailability> =
        withContext(networkDispatcher) {
            // Nulls become empty strings, so the provider always receives three non-null
            // arguments.
            provider.getStoreAvailability(storeId.orEmpty(), date.orEmpty(), time.orEmpty())
        }
}
