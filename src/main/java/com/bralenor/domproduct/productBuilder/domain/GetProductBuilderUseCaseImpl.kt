/*
 * Loads a product builder from the provider for the current store. It first resolves the store id
 * and builds the optional cart and deal filters on the calling context. Then it runs the provider
 * request on the network dispatcher, which defaults to IO and can be swapped.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.model.ProductBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductBuilderUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetProductBuilderUseCase {

    override suspend fun builder(
        productCode: String,
        quantity: Int?,
        sizeCode: String?,
        baseCode: String?,
        selectedOptions: List<SelectedOption>?,
        selectedCookingInstructions: List<CookingOption>?,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>>,
        productInstanceId: String?,
        dealCode: String?,
        slotCode: String?,
    ): DomainResult<ProductBuilder> {
        // With no current store or no id, this becomes an empty string and the request still goes
        // out.
        val storeId = getInfoStoreUseCase.get()?.id.orEmpty()
        // A cart filter needs both a product instance id and a stored cart id. If either is
        // missing, no cart filter is sent.
        val cartFilter = productInstanceId?.let { cartItemId ->
            storageInteractor.getCartId()?.let {
                CartFilter(it, cartItemId)
            }
        }
        // A deal filter is built only when both the deal code and the slot code are present. A
        // deal code without a slot is dropped.
        val dealFilter = dealCode?.let { code ->
            slotCode?.let { slot ->
                DealFilter(
                    code,
                    slot,
                )
            }
        }

        // Only the provider call is moved to the network dispatcher. Its result is returned to the
        // caller unchanged.
        return withContext(networkDispatcher) {
            provider.getBuilder(
                storeId,
                productCode,
                quantity,
                sizeCode,
                baseCode,
                cartFilter,
                dealFilter,
                selectedOptions,
                selectedCookingInstructions,
                selectedSideOptions,
            )
        }
    }
}
