/*
 * Loads a product builder by collecting the store id, the disclosure feature flag, and optional
 * cart and deal filters, then calling the provider on the network dispatcher. On success it copies
 * the returned builder with the flag set; any other result is passed through unchanged.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.model.ProductBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBuilderDetailsUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val caALSACDisclosureFeatureFlagUseCase: CAALSACDisclosureFeatureFlagUseCase,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetBuilderDetailsUseCase {
    override suspend fun execute(builderDetailsParams: BuilderDetailsParams): DomainResult<ProductBuilder> {
        // A missing store or store id becomes an empty string; the request still goes ahead.
        val storeId = getInfoStoreUseCase.get()?.id.orEmpty()

        // The flag is read before the network call but applied only to a successful result.
        val showCaALSACDisclosure = caALSACDisclosureFeatureFlagUseCase.isFeatureFlagEnabled()

        // A cart filter needs both a product instance id and a stored cart id; if either is null,
        // cartFilter is null.
        val cartFilter = builderDetailsParams.productInstanceId?.let { productId ->
            storageInteractor.getCartId()?.let {
                CartFilter(it, productId)
            }
        }

        // Both the deal code and the slot code must be set; a deal code on its own yields no deal
        // filter.
        val dealFilter = if (builderDetailsParams.dealCode != null
            && builderDetailsParams.dealSlotCode != null
        ) {
            DealFilter(builderDetailsParams.dealCode, builderDetailsParams.dealSlotCode)
        } else {
            null
        }

        // Only the provider call runs on networkDispatcher, which defaults to Dispatchers.IO and
        // can be replaced through the constructor.
        return withContext(networkDispatcher) {
            provider.getBuilder(
                storeId = storeId,
                productCode = builderDetailsParams.productCode,
                quantity = builderDetailsParams.quantity,
                sizeCode = builderDetailsParams.size,
                baseCode = builderDetailsParams.base,
                cartFilter = cartFilter,
                dealFilter = dealFilter,
                selectedOptions = builderDetailsParams.options,
                selectedCookingInstructions = builderDetailsParams.cookingInstructions,
                selectedSideOptions = builderDetailsParams.sides,
                selectedFlightOptions = builderDetailsParams.selectedFlightOptions
            )
        }.let {
            // The builder is copied, not changed in place, so only the returned result carries the
            // flag.
            if (it is DomainResult.Success) {
                DomainResult.Success(it.data.copy(isCAALSACDisclosureEnabled = showCaALSACDisclosure))
            } else {
                it
            }
        }
    }
}
