/*
 * Looks up carryout stores by passing the input to StoreProvider.fetchStores on an IO dispatcher.
 * The provider result is then converted into a DomainResult that carries only the list of stores.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import com.bralenor.domservicemethod.provider.StoreProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCarryoutStoresUseCaseImpl(
    private val storeProvider: StoreProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetCarryoutStoresUseCase {

    override suspend fun execute(input: StoreInputData): DomainResult<List<StoreData>> =
        withContext(ioDispatcher) {
            storeProvider.fetchStores(input).toDomainResult { data: StoreWithAddressData -> data.stores }
        }
}
