/*
 * Searches for stores through StoreProvider on the IO dispatcher and narrows a successful
 * StoreWithAddressData response to its stores list.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domservicemethod.data.provider.StoreProvider
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCarryoutStoresUseCaseImpl(
    private val storeProvider: StoreProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetCarryoutStoresUseCase {
    override suspend fun execute(
        input: StoreInputData,
    ): DomainResult<List<StoreData>> = withContext(ioDispatcher) {
        storeProvider
            .fetchStores(input)
            .toDomainResult { data: StoreWithAddressData ->
                data.stores
            }
    }
}
