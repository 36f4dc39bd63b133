/*
 * Fetches upsell options by resolving the current store id and then calling the product provider
 * on a network dispatcher. The dispatcher defaults to Dispatchers.IO and can be replaced through
 * the constructor.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.productBuilder.data.UpsellResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUpsellProductOptionsUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetUpsellProductOptionsUseCase {

    override suspend fun execute(
        productCode: String?,
        virtualDealCode: String?,
        baseCode: String?,
        sizeCode: String?,
        selectedOptions: List<SelectedOption>?
    ): DomainResult<List<UpsellResponse>> {
        // When no store info is available, the id falls back to an empty string; this lookup runs
        // on the caller's dispatcher, before the switch.
        val storeId = getInfoStoreUseCase.get()?.id ?: ""
        return withContext(networkDispatcher) {
            // A null product code is sent as an empty string, while the other codes and the
            // selections are passed through, nulls included.
            provider.upsellProductOptions(
                storeId,
                productCode.orEmpty(),
                virtualDealCode,
                baseCode,
                sizeCode,
                selectedOptions
            )
        }
    }
}
