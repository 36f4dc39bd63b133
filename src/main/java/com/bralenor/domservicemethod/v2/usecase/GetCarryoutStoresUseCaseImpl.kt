/*
 * Runs the store provider's proximity search for a given input on an injectable dispatcher and
 * returns its result unchanged.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.store.StoreProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCarryoutStoresUseCaseImpl(
    private val storeProvider: StoreProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetCarryoutStoresUseCase {

    /**
     * withContext moves the provider call onto ioDispatcher, which is Dispatchers.IO unless
     * another is injected, and suspends the caller until the result comes back.
     */
    override suspend fun execute(input: StoreInputData): DomainResult<List<StoreData>> =
        withContext(ioDispatcher) {
            storeProvider.fetchStores(input)
        }
}
