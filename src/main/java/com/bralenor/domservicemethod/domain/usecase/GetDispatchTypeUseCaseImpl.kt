/*
 * Builds the list of dispatch choices on the injected dispatcher, which defaults to
 * Dispatchers.IO. No failure result is built here: the list is wrapped in DomainResult.Success,
 * and any exception from the repository propagates out of execute.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDispatchTypeUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetDispatchTypeUseCase {

    override suspend fun execute(): DomainResult<List<DispatchTypeData>> = withContext(
        ioDispatcher
    ) {
        // The list always holds two entries, DELIVERY with no options and then CARRYOUT. Each
        // configured carryout name is matched to an enum constant ignoring case, so "in_store"
        // gives IN_STORE. Several unknown names each become IN_STORE, so the carryout options can
        // contain duplicates.
        DomainResult.Success(
            listOf(
                DispatchTypeData(
                    dispatchType = DispatchType.DELIVERY,
                    deliveryOptions = emptyList()
                ),
                DispatchTypeData(
                    dispatchType = DispatchType.CARRYOUT,
                    deliveryOptions = marketConfigRepository.availableCarryoutServiceMethods()
                        .map { serviceMethod ->
                            // Unrecognised names fall back to in-store carryout
                            ServiceMethod.values().firstOrNull { method ->
                                method.name.equals(serviceMethod, true)
                            } ?: ServiceMethod.IN_STORE
                        }
                )
            )
        )
    }
}
