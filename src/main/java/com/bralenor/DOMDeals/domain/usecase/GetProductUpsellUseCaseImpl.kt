/*
 * Loads a product upsell's details by passing the deals provider an input that sets only the store
 * id and upsell code. The call runs on the network dispatcher, and the provider's DomainResult is
 * returned as is.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domdeals.domain.model.ProductUpsellDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductUpsellUseCaseImpl(
    private val dealsProvider: DealsProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetProductUpsellUseCase {
    override suspend fun getProductUpsell(
        storeId: String,
        productUpsellCode: String
    ): DomainResult<ProductUpsellDetail> {
        // Unlike the deals list, this input leaves service method, tiles component and image types
        // null, and no stored-store lookup happens here.
        return withContext(networkDispatcher) {
            dealsProvider.getProductUpsell(
                DealsProviderInput(
                    storeId = storeId,
                    productUpsellCode = productUpsellCode,
                    serviceMethod = null,
                    tilesComponent = null,
                    componentImagesTypes = null
                )
            )
        }
    }
}
