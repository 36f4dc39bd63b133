/*
 * Fetches a single store on an injectable dispatcher, forwarding either an id or a search input to
 * the matching store provider overload.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.store.StoreProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoreUseCaseImpl(
    private val storeProvider: StoreProvider,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetStoreUseCase {

    /**
     * The id here is non-null, so the provider's nullable-id overload always gets an id to put in
     * the by-id query.
     */
    override suspend fun execute(storeId: String): DomainResult<StoreData> =
        withContext(coroutineDispatcher) { storeProvider.fetchStore(storeId) }

    /**
     * The provider resolves this input through its proximity search and keeps only the first
     * store.
     */
    override suspend fun execute(storeInput: StoreInputData): DomainResult<StoreData> =
        withContext(coroutineDispatcher) { storeProvider.fetchStore(storeInput) }
}
