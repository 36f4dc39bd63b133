/*
 * Forwards both store lookups to StoreProvider, running each call on the injected dispatcher
 * (Dispatchers.IO by default), and returns the provider's DomainResult unchanged.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.StoreProvider
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoreUseCaseImpl(
    private val storeProvider: StoreProvider,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetStoreUseCase {

    /**
     * Kotlin chooses between the two execute overloads by argument type: a String id goes to
     * fetchStore, and a StoreInputData goes to fetchStores.
     */
    override suspend fun execute(storeId: String): DomainResult<StoreData> =
        withContext(coroutineDispatcher) {
            storeProvider.fetchStore(storeId)
        }

    override suspend fun execute(storeInput: StoreInputData): DomainResult<StoreWithAddressData> =
        withContext(coroutineDispatcher) {
            storeProvider.fetchStores(storeInput)
        }

}
