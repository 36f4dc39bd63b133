/*
 * Loads dispatch type data from the dispatch type provider on an injectable dispatcher and returns
 * the provider's result as is.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeData
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDispatchTypeUseCaseImpl(
    private val provider: DispatchTypeProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetDispatchTypeUseCase {

    /**
     * The dispatcher defaults to Dispatchers.IO. Injecting another one, such as a test dispatcher,
     * changes where the provider runs.
     */
    override suspend fun execute(): DomainResult<List<DispatchTypeData>> = withContext(ioDispatcher) {
        provider.fetchDispatchTypeData()
    }
}
