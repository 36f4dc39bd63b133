/*
 * Fetches the national deals list for a store, with the service method taken from the stored
 * store's dispatch type. The stored store is read on the caller's context. Only the provider call
 * moves to the network dispatcher. The provider's DomainResult is returned unchanged.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domcommons.domain.models.tilesComponent.ComponentImagesTypes
import com.bralenor.domcommons.domain.models.tilesComponent.TilesComponent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDealsListUseCaseImpl(
    private val dealsProvider: DealsProvider,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetDealsListUseCase {

    override suspend fun execute(
        storeId: String
    ): DomainResult<List<Deals>> {

        // Carryout and delivery map to their matching service methods. A missing stored store or
        // any other dispatch type leaves serviceMethod null, so the input carries no service
        // method.
        val serviceMethod = when (storageInteractor.getStore()?.dispatchType){
            DispatchType.CARRYOUT -> ServiceMethod.CARRYOUT
            DispatchType.DELIVERY -> ServiceMethod.DELIVERY
            else -> null
        }

        // Runs the provider call on networkDispatcher, which is Dispatchers.IO unless injected, so
        // the fetch stays off the caller's dispatcher.
        return withContext(networkDispatcher) {
            dealsProvider.getDeals(
                DealsProviderInput(
                    storeId, serviceMethod = serviceMethod?.toDomain(),
                    tilesComponent = TilesComponent.NATIONAL_DEALS,
                    componentImagesTypes = ComponentImagesTypes.NATIONAL_DEAL_TILE
                )
            )
        }
    }
}
