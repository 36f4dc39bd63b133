/*
 * Loads saved addresses from ServiceMethodProvider on the injected dispatcher, which defaults to
 * Dispatchers.IO. The provider's result is then converted into a DomainResult, with
 * SavedAddressMapper turning the query data into SavedAddress objects.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domservicemethod.data.provider.ServiceMethodProvider
import com.bralenor.domservicemethod.domain.mapper.SavedAddressMapper
import com.bralenor.domservicemethod.domain.model.SavedAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * dispatcher comes first but has a default, so a caller that omits it must pass mapper and
 * provider by name.
 */
class GetSavedAddressListUseCaseImpl(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mapper: SavedAddressMapper,
    private val provider: ServiceMethodProvider
) : GetSavedAddressListUseCase {

    override suspend fun execute(): DomainResult<List<SavedAddress>> = withContext(dispatcher) {
        provider.fetchSavedAddresses().toDomainResult { queryData ->
            mapper.map(queryData)
        }
    }

}
