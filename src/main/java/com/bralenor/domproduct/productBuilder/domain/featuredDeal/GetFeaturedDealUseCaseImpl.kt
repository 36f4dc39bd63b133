/*
 * Builds the featured-deal request from the current store: reads the store info, derives an id and
 * a service method from its dispatch type, then calls the provider on the injected dispatcher and
 * returns its DomainResult unchanged.
 */
package com.bralenor.domproduct.productBuilder.domain.featuredDeal

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.model.FeaturedDealProviderInput
import com.bralenor.domproduct.data.provider.FeaturedDealProvider
import com.bralenor.domproduct.domain.model.FeaturedDeal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetFeaturedDealUseCaseImpl(
    private val featuredDealProvider: FeaturedDealProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetFeaturedDealUseCase {

    override suspend fun execute(): DomainResult<FeaturedDeal> {
        // The store lookup runs on the caller's context, before the dispatcher switch below.
        val storeInfoLocal = getInfoStoreUseCase.get()
        val storeId = storeInfoLocal?.id ?: ""
        // Only CARRYOUT and DELIVERY map across; any other dispatch type, or missing store info,
        // leaves serviceMethod null.
        val serviceMethod = when (storeInfoLocal?.dispatchType) {
            DispatchType.CARRYOUT -> ServiceMethod.CARRYOUT
            DispatchType.DELIVERY -> ServiceMethod.DELIVERY
            else -> null
        }
        // Only the provider call moves to the injected dispatcher, which is Dispatchers.IO unless
        // another is supplied.
        return withContext(dispatcher) {
            featuredDealProvider.fetchFeaturedDeal(
                FeaturedDealProviderInput(
                    storeId = storeId,
                    serviceMethod = serviceMethod
                )
            )
        }
    }

}
